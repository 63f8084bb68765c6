package com.prinodor.chat.sdk.model;

import com.fenberix.common.ConnectionState;

/**
 * Wraps one ConnectionState, assigned only in the constructor.
 */
public class PacketHolder {

    private ConnectionState packet;

    public PacketHolder(ConnectionState packet) {
        this.packet = packet;
    }

    /**
     * @return the packet
     */
    public ConnectionState getPacket() {
        return packet;
    }
}
