package com.prinodor.chat.sdk.model;

import com.fenberix.common.CallState;

/**
 * Wraps one CallState, assigned only in the constructor.
 */
public class ConfigHolder {

    private CallState config;

    public ConfigHolder(CallState config) {
        this.config = config;
    }
}
