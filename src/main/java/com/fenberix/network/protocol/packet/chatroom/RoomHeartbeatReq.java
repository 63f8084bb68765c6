/*
 * Carries a room heartbeat request under module 20480 code 1, not the 24576 used by room login. It
 * has a sequence number at tag 1 and the room id at tag 2. Both are unsigned 32-bit and held in
 * Long.
 */
package com.fenberix.network.protocol.packet.chatroom;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：短连接心跳 Description: 消息号：20480 消息码：1
 */
@TlvMsg(moduleId = 20480, msgCode = 1)
public class RoomHeartbeatReq extends SignalPacket {

    // 心跳序列号
    @TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
    private Long seqNo;

    // 心跳所在房间ID
    @TlvSignalField(tag = 2, unsigned = TlvUnsignedKind.UINT32)
    private Long roomId;

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public Long getSeqNo() {
        return seqNo;
    }

    /**
     * seqNo is unsigned 32-bit, so valid values run from 0 to 4294967295.
     */
    public void setSeqNo(Long seqNo) {
        this.seqNo = seqNo;
    }

    @Override
    public String toString() {
        // Unset fields print as null.
        return "RoomHeartbeatReq [seqNo=" + seqNo + ", roomId=" + roomId + "]";
    }

}
