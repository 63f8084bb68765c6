package com.prinodor.chat.sdk.model;

import com.fenberix.common.ConnectionState;

/**
 * Network state change, posted by ChatService's connectivity receiver.
 */
public class NetworkStateEvent {

    private ConnectionState state;

    public NetworkStateEvent(ConnectionState state) {
        this.state = state;
    }

    /**
     * @return the state
     */
    public ConnectionState getState() {
        return state;
    }
}
