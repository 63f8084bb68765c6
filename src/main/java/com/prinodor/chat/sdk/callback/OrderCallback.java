package com.prinodor.chat.sdk.callback;

import com.google.gson.Gson;
import com.fenberix.network.http.UploadResultListener;
import com.fenberix.network.protocol.packet.gift.OrderResp;

import de.greenrobot.event.EventBus;

/**
 * Same flow as the pay list callback, for OrderResp. Status 0 parses msg as JSON, and any other
 * status is passed through as the result.
 */
class OrderCallback implements UploadResultListener {
	final ChatService chatService;
	OrderCallback(ChatService chatservice) {    super(); chatService = chatservice; }

	@Override
	public void notify(int status, String msg) { 
		if (status == 0) {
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
			OrderResp orderResp2 = new OrderResp();
			orderResp2.setResult(status);
			orderResp2.setMsg(msg);
			EventBus.getDefault().post(orderResp2);
		}
	}
}
