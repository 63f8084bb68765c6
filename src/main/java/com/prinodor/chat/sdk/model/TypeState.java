/*
 * Pairs a type string with a ConnectionState as an immutable value object. Both fields are set
 * once in the constructor and read through getters, and toString joins them into one line.
 */
package com.prinodor.chat.sdk.model;

import com.fenberix.common.ConnectionState;

/**
 * 连接状态
 * 
 */
public class TypeState {

    private final String type;
    private final ConnectionState state;

    public TypeState(String type, ConnectionState state) {
        this.type = type;
        this.state = state;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @return the state
     */
    public ConnectionState getState() {
        return state;
    }

    /**
     * 自定义toString(方法)
     * 
     * @return String toString
     */
    @Override
    public String toString() {
        // This produces "type:" plus the type, then "|state:" plus the state's own text. A null
        // field is printed as "null", so type "a" with no state gives "type:a|state:null".
        StringBuilder str = new StringBuilder();
        str.append("type:").append(type);
        str.append("|state:").append(state);
        return str.toString();
    }

}
