/*
 * Delivers a login token string on tag 1 and a session id on tag 2 in a signal packet with module
 * 4096 and message code 4. Both fields start as null.
 */
package com.fenberix.network.protocol.packet.access;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：令牌下发 Description: 消息号：4096 消息码：4
 */
@TlvMsg(moduleId = 4096, msgCode = 4)
public class TokenResp extends SignalPacket {

	// 登录令牌
	@TlvSignalField(tag = 1)
	private String token;

	// 会话Id
	@TlvSignalField(tag = 2)
	private Long sessionId;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public Long getSessionId() {
		return sessionId;
	}

	public void setSessionId(Long sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * Prints both fields, the token included, with the word null for any field never set.
	 */
	@Override
	public String toString() {
		return "TokenResp [token=" + token + ", sessionId=" + sessionId + "]";
	}

}
