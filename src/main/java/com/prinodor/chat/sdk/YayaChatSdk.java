/*
 * Singleton front end for a chat service: the constructor sets up logging, test mode, the TLV
 * registry and starts the service, then publishes itself for getInstance. Most methods forward to
 * ChatLogic, filling in the current room id, the logged-in user's id and the static context. State
 * is shared through static fields (context, appId, userInfo, currentRoomId), which other code
 * reads and onDestroy partly clears. autoLogin restores stored credentials or falls back to
 * registering.
 */
package com.prinodor.chat.sdk;

import android.content.Context;
import android.os.Handler;

import com.common.util.log.Logger;
import com.prinodor.chat.sdk.callback.ChatService;
import com.prinodor.chat.sdk.logic.ChatLogic;
import com.fenberix.config.ConfigManager;
import com.fenberix.network.TlvUtil;
import com.fenberix.network.tlv.TlvStore;
import com.fenberix.network.protocol.identity.PhoneUtil;
import com.prinodor.crypto.SecureCodec;
import com.fenberix.network.protocol.identity.ExceptionUtils;
import com.fenberix.network.protocol.identity.FileUtil;
import com.fenberix.network.protocol.identity.StringHelper;
import com.fenberix.network.protocol.packet.access.UserInfo;
import com.fenberix.network.protocol.packet.gift.QueryStarInfo;

import java.util.HashMap;
import java.util.List;

public class YayaChatSdk {

	private final String TAG = "YayaChatSdk";

	/**
	 * Set only at the end of the two-argument constructor and cleared by onDestroy, so getInstance
	 * returns null before construction and after destruction.
	 */
	private static YayaChatSdk mInstance;

	private Handler handler;

	public static Context context;

	public static String appId;
	public static String channelId ;
	public static String token ;
	public static String chatSecretKey ;

	/**
	 * Stays null if createRegistry throws, because the constructor only prints the exception.
	 */
	public static TlvStore tlvStore = null;

	/**
	 * Null means not logged in; sendRoomMsg, userGiveGift and orderReq log an error instead of
	 * sending, and getThirdUserName returns null.
	 */
	public static UserInfo userInfo = null;

	private ChatService chatService = new ChatService();
	/**
	 * Looked up by star id in userGiveGift to fill in the star's name and icon, with empty strings
	 * when no entry exists.
	 */
	public static HashMap<Long, QueryStarInfo> starsInfoMap = new HashMap< Long, QueryStarInfo>();

	private ChatLogic chatLogic = new ChatLogic();

	public YayaChatSdk() {
		
	}

	/**
	 * The test-host flag is applied to ConfigManager before the registry is built and the service
	 * starts.
	 */
	public YayaChatSdk(Context context, Handler handler, String appId, boolean isTestHost) {
		Logger.setEnabled(true);
		Logger.setTag("live_sdk");
		Logger.setLevel(0);
		
		YayaChatSdk.context = context;
		this.handler = handler;

		YayaChatSdk.appId = appId;

		ConfigManager.getInstance().setTestMode(isTestHost);
		try {
			tlvStore = TlvUtil.createRegistry();
			
		} catch (Exception e) {
			e.printStackTrace();

		}

		chatService.start(context, handler, isTestHost);

		mInstance = this;
		
	}

	public static YayaChatSdk getInstance() {
		return mInstance;
	}

	 
	/**
	 * Clears appId, context and the singleton, but leaves userInfo, the room fields and tlvStore
	 * untouched.
	 */
	public void onDestroy() {
		chatService.stop();
		appId = null;
		mInstance = null;
		context = null;
	}
	
	public void autoLogin(){
		Long userId = null;
		String btoken = null;
		try {
			// The stored file is expected to hold text that SecureCodec decrypts to userId|token,
			// so 42|abc leads to auth with user 42 and token abc.
			byte[] accessInfoStr = FileUtil.readFile(ConfigManager.getInstance().getAccessInfoPath(), ConfigManager.getInstance().getAccessInfoFileName());
			if(accessInfoStr != null && accessInfoStr.length > 0) {
				String data = new String(accessInfoStr);
				if(StringHelper.isNotEmpty(data)) {
					data = SecureCodec.decrypt(data);
					if(StringHelper.isNotEmpty(data)) {
						String[] idpwd = data.split("\\|");
						if(idpwd != null && idpwd.length > 1) {
							userId = Long.valueOf(idpwd[0]);
							btoken = idpwd[1];
						}
												
					}
				}
			}
		}catch(Exception e) {}
		
		// A user id of zero or less, or an empty token, also triggers registration instead of
		// authentication.
		if(userId != null && userId>0 && StringHelper.isNotEmpty(btoken)) {
			chatLogic.auth(context, userId, btoken);
		}else {
			chatLogic.register(context);
		}
	}
	
	/**
	 * Tries loading the native library by name first, then by absolute path under the app's data
	 * directory; if both fail, it only logs.
	 */
	private void loadLibrary(Context context) {
		if(context == null) {
			Logger.error(TAG, "loadLibrary context is null");
			return;
		}
		String libDir = context.getApplicationInfo().dataDir + "/lib";
		try {
			System.loadLibrary("fenberix_cdefg");
		}catch(UnsatisfiedLinkError e) {
			try {
				System.load(libDir+"/libyunva_cdefg.so");
			}catch(Exception ex) {
				Logger.info(TAG, "load "+libDir+"/libyunva_cdefg.so:"+ExceptionUtils.getStackTrace(ex));
			}
		}
	}
	

	/**
	 * 发送注册请求包
	 */
	public void register() {
		chatLogic.register(context);
	}

	/**
	 * 发送认证请求包
	 */
	public void login(Long fenberixId, String userToken) {
		chatLogic.auth(context, fenberixId, userToken);
	}

	/**
	 * 第三方认证请求
	 * 
	 * @param thirdId
	 * @param thirdToken
	 */
	public void thirdAuth(Long thirdId, String thirdToken, String userName, String thirdInfo) {
		chatLogic.thirdAuth(context, thirdId, thirdToken, userName, thirdInfo);
	}

	/**
	 * 发送绑定CP用户信息请求包，已在房间时先退出房间
	 *
	 * @param jsonStr
	 */
	public void bindCpUserInfoReq(String jsonStr) {
		if (chatService.isInRoom()) {
			logoutRoom();
		}
		// Waits one second on the calling thread between leaving the room and sending the bind
		// request.
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		chatLogic.bindCpUserInfo(context, jsonStr);
	}

	 
	/**
	 * Prefers the third-party user name and falls back to the numeric id as text when that name is
	 * null or empty.
	 */
	public static String getThirdUserName() {
		if (userInfo != null) {
			if(userInfo.getThirdUserName() != null && userInfo.getThirdUserName().length() > 0) {
				return userInfo.getThirdUserName();
			}
			return String.valueOf(userInfo.getFenberixId());
		}
		return null;
	}
	
	public static byte usourceType = 1;
	
	/**
	 * Zero is treated as having no room by queryBillBoard, which then sends nothing.
	 */
	public static long currentRoomId = 0;
	public static byte currentRoomType = -1;
	
	  
	public void loginRoom(Long roomId) {
		chatLogic.loginRoom(roomId, "");
	}
	 
	public void loginRoom(Long roomId, String roomPswd) {
		chatLogic.loginRoom(roomId, roomPswd);
	}

	/**
	 * 发送退出房间包
	 */
	public void logoutRoom() {
		chatLogic.logoutRoom( currentRoomId);
	}

	/**
	 * 发送查询房间人数包
	 */
	public void getRoomUserNumber() {
		chatLogic.getRoomUserNumber( currentRoomId);
	}

	/**
	 * 发送房间消息包
	 */
	public void sendRoomMsg( Integer contentType, String content, byte[] extra,
			byte[] fileContent) {
		if(userInfo!=null){
			chatLogic.sendRoomMsg( currentRoomId, YayaChatSdk.userInfo.getFenberixId(), contentType, content, extra, fileContent);
		}else{
			Logger.error(TAG, "is not login");
		}
	}

	/**
	 * 查询房间列表
	 * 
	 * @param pageIndex
	 * @param pageSize
	 */
	public void queryRooms( Integer pageIndex, Integer pageSize) {
		if (chatLogic != null) {
			chatLogic.queryRooms( pageIndex, pageSize);
		}
	}

	public void queryRoomStar(){
		chatLogic.queryRoomStar(currentRoomId);
	}
	

	/**
	 * 送礼物查询礼物列表
	 */
	public void queryGiftList(Integer pageIndex, Integer pageSize) {
		if (chatLogic != null) {
			chatLogic.queryItems(pageIndex, pageSize);
		}
	}

	/**
	 * 送礼物
	 */

	public void userGiveGift(Long starId, String starNameHide, String itemId, String itemName,
			String itemUrl, Integer itemCount, String giftLabel, String roomName, String timestamp,
			String moneyType, String prodId, String source, Integer costYyb, String sendType,
			String appId, String roomId, String channelId, String descrip,
			Integer giftFlag, String resv1, String resv2) {
		if(userInfo!=null){
			Logger.info(TAG,"yaya_chat_dy chatsdk +  userGiveGift");
			// The appId and roomId parameters shadow or sit beside the static fields; the static
			// currentRoomId is still passed alongside the given roomId.
			QueryStarInfo starInfo = starsInfoMap!=null?starsInfoMap.get(starId):null;
			chatLogic.userGiveGift(context, userInfo.getFenberixId(), getThirdUserName(), starId,  starInfo!=null?starInfo.getStarName():"",
					starNameHide, itemId, itemName, itemUrl, itemCount, costYyb, giftLabel, sendType, appId, roomId,
					currentRoomId, roomName, timestamp, userInfo.getIconUrl(), moneyType, prodId, source, channelId, resv1, resv2,starInfo!=null?starInfo.getIconUrl():"" ,descrip,giftFlag);
		}else{
			Logger.error(TAG, "is not login");
		}
	}
	
 
	public void queryUserCurrency(List<String> itemIds) {
		// Does nothing, with no log, when there is no user or the id list is null or empty.
		if(userInfo!=null && itemIds != null && itemIds .size() > 0) {
			chatLogic.queryUserCurrency(itemIds);
		}
	}

	/**
	 * 获取支付列表
	 */
	public void getPayListReq() {
		chatLogic.getPayList(context);
	}

	/**
	 * 发送获取订单号请求
	 */
	public void orderReq(String proId, String descp, String totalFee, String payType,
			String platform, String requestIp, String userIp, String userAgent, String notifyUrl) {
		if(userInfo!=null){
			chatLogic.order(String.valueOf(userInfo.getFenberixId()), channelId, proId, descp, totalFee,
					payType, platform, requestIp, userIp, userAgent, notifyUrl);
		}else{
			Logger.error(TAG, "is not login");
		}
	}

	/**
	 * 发送查询用户贡献榜请求
	 */
	public void queryBillBoard() {
		if (userInfo != null && currentRoomId != 0) {
			chatLogic.queryBillboard(PhoneUtil.getAppId(), userInfo.getFenberixId(), currentRoomId);
		}
	}
	
	//设置是否打印sdk日志
	public void setLogEnabled(boolean enable) {
		Logger.setEnabled(enable);	
	}
 
 
}
