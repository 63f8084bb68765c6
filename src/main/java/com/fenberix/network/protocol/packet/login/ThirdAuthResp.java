package com.fenberix.network.protocol.packet.login;

import com.fenberix.network.protocol.annotation.TlvMsg;

/**
 * Title：第三方帐号鉴权应答 Description: 消息号：8192 消息码：6
 */
@TlvMsg(moduleId = 8192, msgCode = 6)
public class ThirdAuthResp extends AuthResp {
}
