/*
 * Turns the HTTP result of a pay-list request into a GetPayListResp event on the default EventBus.
 * Subscribers get a response object whether the call succeeded, failed, or returned a body that
 * cannot be parsed.
 */
package com.prinodor.chat.sdk.callback;

import com.google.gson.Gson;
import com.fenberix.network.http.UploadResultListener;
import com.fenberix.network.http.YYAsyncHttpClient;
import com.fenberix.network.protocol.packet.gift.GetPayListResp;

import de.greenrobot.event.EventBus;

class PayListCallback implements UploadResultListener {
	final ChatService chatService;
	PayListCallback(ChatService chatService) {
		this.chatService = chatService;
	}

	@Override
	public void notify(int status, String msg) { 
		// A successful status is parsed from JSON, and a parse exception falls back to result -1
		// with a fixed message. A failed status is copied into result, with msg passed through
		// unchanged.
		if (status == YYAsyncHttpClient.RESULT_SUCC) {
			GetPayListResp payListResp= null;
			try {
				Gson gson = new Gson();
				payListResp = gson.fromJson(msg, GetPayListResp.class);
			} catch (Exception e) {
				e.printStackTrace();
				payListResp = new GetPayListResp();
				payListResp.setResult(-1L);
				payListResp.setMsg("\u6570\u636E\u89E3\u6790\u9519\u8BEF.");
			}
			EventBus.getDefault().post(payListResp);
		} else {
			GetPayListResp payListResp = new GetPayListResp();
			payListResp.setResult(status);
			payListResp.setMsg(msg);
			EventBus.getDefault().post(payListResp);
		}
	}
}
