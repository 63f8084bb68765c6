package com.fenberix.network.protocol.packet.access;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.annotation.TlvMsg;

/**
 * Title：需要登录通知 Description: 消息号：4096 消息码：7
 */
@TlvMsg(moduleId = 4096, msgCode = 7)
public class NeedLoginNotify extends SignalPacket {


}
