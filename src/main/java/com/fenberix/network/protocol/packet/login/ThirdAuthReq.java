/*
 * Extends AuthReq into a third-party account authentication request, module 8192, message code 5,
 * answered by ThirdAuthResp with code 6. It inherits AuthReq's fields under tags 1 to 9 and adds
 * t, thirdId and thirdUserName under tags 10 to 12.
 */
package com.fenberix.network.protocol.packet.login;

import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：第三方帐号鉴权请求 Description: 消息号：8192 消息码：5
 */
@TlvMsg(moduleId = 8192, msgCode = 5)
public class ThirdAuthReq extends AuthReq {

	// 第三方令牌
	@TlvSignalField(tag = 10)
	private String t;

	// 第三方用户id
	@TlvSignalField(tag = 11)
	private String thirdId;

	// 第三方用户名
	@TlvSignalField(tag = 12)
	private String thirdUserName;

	public String getT() {
		return t;
	}

	public void setT(String t) {
		this.t = t;
	}

	public String getThirdId() {
		return thirdId;
	}

	public void setThirdId(String thirdId) {
		this.thirdId = thirdId;
	}

	public String getThirdUserName() {
		return thirdUserName;
	}

	public void setThirdUserName(String thirdUserName) {
		this.thirdUserName = thirdUserName;
	}

	@Override
	public String toString() {
		// The subclass's own three fields come first, and AuthReq's output is nested inside the
		// outer brackets.
		return "ThirdAuthReq [t=" + t + ", thirdId=" + thirdId + ", thirdUserName=" + thirdUserName
				+ ", " + super.toString() + "]";
	}

}
