package com.prinodor.chat.sdk.model;

/**
 * Empty base type; it holds no state and the constructor does nothing.
 */
public class SdkBase {
	
	public SdkBase(){
		
	}

}
