/*
 * Turns the HTTP result of an order request into an OrderResp event on the default EventBus, so
 * subscribers get a response object on success, on failure and on a body that cannot be parsed.
 */
package com.prinodor.chat.sdk.callback;

import com.google.gson.Gson;
import com.fenberix.network.http.UploadResultListener;
import com.fenberix.network.http.YYAsyncHttpClient;
import com.fenberix.network.protocol.packet.gift.OrderResp;

import de.greenrobot.event.EventBus;

class OrderCallback implements UploadResultListener {
	final ChatService chatService;
	OrderCallback(ChatService chatService) {
		this.chatService = chatService;
	}

	@Override
	public void notify(int status, String msg) { 
		// On success the body is parsed as JSON, and a parse exception posts result -1 with a
		// fixed message instead; any other status is copied into result with msg unchanged.
		if (status == YYAsyncHttpClient.RESULT_SUCC) {
			OrderResp orderResp= null;
			try {
				Gson gson = new Gson();
				orderResp = gson.fromJson(msg, OrderResp.class);
			} catch (Exception e) {
				e.printStackTrace();
				orderResp = new OrderResp();
				orderResp.setResult(-1L);
				orderResp.setMsg("\u6570\u636E\u89E3\u6790\u9519\u8BEF.");
			}
			EventBus.getDefault().post(orderResp);
		} else {
			OrderResp orderResp = new OrderResp();
			orderResp.setResult(status);
			orderResp.setMsg(msg);
			EventBus.getDefault().post(orderResp);
		}
	}
}
