package com.prinodor.chat.sdk.model;

/**
 * Posted by ChatService.start; its subscriber connects on an async thread.
 */
public class InitialLiveServiceEvent {
	
	public InitialLiveServiceEvent(){
		
	}

}
