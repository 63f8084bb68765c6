/*
 * Android Handler that turns delayed timeout messages into failure responses on the default
 * EventBus. Messages are told apart by the what codes defined on ChatService. Each of the three
 * handled codes builds a fresh response of the matching query type, so a subscriber waiting for
 * that query gets a reply even if none came from the network.
 */
package com.prinodor.chat.sdk.callback;

import android.os.Handler;
import android.os.Message;

import com.fenberix.network.protocol.packet.gift.QueryItemsResp;
import com.fenberix.network.protocol.packet.gift.QueryRoomStarResp;
import com.fenberix.network.protocol.packet.rank.QueryAppBillboardResp;

import de.greenrobot.event.EventBus;

class TimeoutHandler extends Handler {
	
	final ChatService chatService;
	TimeoutHandler(ChatService chatService) {
		this.chatService = chatService;
	}

	@Override
	public void handleMessage(Message message) {
		// The query timeouts map to item, room star and billboard responses. Each posts result
		// -5. Any other code is ignored.
		switch (message.what){
			case ChatService.queryItemsWhat:
				// Removing any other queued message with the same code before posting means one
				// timeout yields one response, even if several timeouts for this query were
				// scheduled.
				removeMessages(ChatService.queryItemsWhat);
				QueryItemsResp giftListResp = new QueryItemsResp();
				giftListResp.setResult(-5L);
				giftListResp.setMsg("网络缓慢或请求超时，请稍后再试！");
				EventBus.getDefault().post(giftListResp);
				break;
			case ChatService.queryRoomStarWhat:
				removeMessages(ChatService.queryRoomStarWhat);
				QueryRoomStarResp roomStarResp = new QueryRoomStarResp();
				roomStarResp.setResult(-5L);
				roomStarResp.setMsg("网络缓慢或请求超时，请稍后再试！");
				EventBus.getDefault().post(roomStarResp);
				break;
			case ChatService.queryBillboardWhat:
				removeMessages(ChatService.queryBillboardWhat);
				QueryAppBillboardResp appBillboardResp = new QueryAppBillboardResp();
				appBillboardResp.setResult(-5L);
				appBillboardResp.setMsg("网络缓慢或请求超时，请稍后再试！");
				EventBus.getDefault().post(appBillboardResp);
				break;
			default:
				break;
		}
	}

}
