/*
 * Wraps one CallState value, fixed at construction, in an event object.
 */
package com.prinodor.chat.sdk.model;

import com.fenberix.common.CallState;

public class CallStateEvent {

    private CallState state;

    public CallStateEvent(CallState state) {
        this.state = state;
    }
}
