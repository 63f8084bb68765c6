/*
 * Bundles a nickname on tag 1 and an icon URL on tag 2 into a signal packet marked TlvVoMsg,
 * which, unlike the TlvMsg packets, gives no module id or message code.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.annotation.TlvSignalField;
import com.fenberix.network.protocol.annotation.TlvVoMsg;

/**
 * 用户信息
 */
@TlvVoMsg
public class UserData extends SignalPacket {

	// 昵称
	@TlvSignalField(tag = 1)
	private String nickName;

	// 头像地址
	@TlvSignalField(tag = 2)
	private String iconUrl;

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	/**
	 * Prints both fields, with the word null for any left unset.
	 */
	@Override
	public String toString() {
		return "UserData [nickName=" + nickName + ", iconUrl=" + iconUrl + "]";
	}

}
