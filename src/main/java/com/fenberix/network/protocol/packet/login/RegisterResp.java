/*
 * Holds a registration response for module 8192, message code 2. result and msg sit under tags 208
 * and 209. It then carries fenberixId (UINT32, tag 1) and password (tag 2), the same names and
 * tags that AuthReq sends.
 */
package com.fenberix.network.protocol.packet.login;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：注册应答 Description: 消息号：8192 消息码：2
 */
@TlvMsg(moduleId = 8192, msgCode = 2)
public class RegisterResp extends SignalPacket {

	// 返回结果
	@TlvSignalField(tag = 208, unsigned = TlvUnsignedKind.UINT32)
	private Long result = 0L;

	// 返回消息
	@TlvSignalField(tag = 209)
	private String msg;

	// 用户ID
	@TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
	private Long fenberixId;

	// 密码
	@TlvSignalField(tag = 2)
	private String password;

	/**
	 * result defaults to 0L, and setResult takes a primitive long, so these accessors never leave
	 * it null.
	 */
	public Long getResult() {
		return result;
	}

	public void setResult(long result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String toString() {
		return "RegisterResp [result=" + result + ", msg=" + msg + ", fenberixId=" + fenberixId
				+ ", password=" + password + "]";
	}

}
