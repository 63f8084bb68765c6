/*
 * Builds request packets for registration, login, rooms, messages, gifts, currency, billboard and
 * payment, and hands each one to the default EventBus instead of sending it itself. Most methods
 * first check network availability; when offline they post a response of the matching type with
 * result -3 and build no request, so the caller still gets an event. Most TLV requests get a
 * header made from the next sequence number plus the module id and message code read from the
 * packet. Session values such as the user info, token and context are read from static fields of
 * YayaChatSdk. Those fields must be non-null before room, message and currency calls.
 */
package com.prinodor.chat.sdk.logic;

import android.content.Context;
import android.text.TextUtils;

import com.common.util.log.Logger;
import com.prinodor.chat.sdk.YayaChatSdk;
import com.fenberix.network.TlvUtil;
import com.fenberix.network.protocol.identity.NetworkUtil;
import com.fenberix.network.protocol.identity.PhoneUtil;
import com.fenberix.network.protocol.identity.SequenceUtil;
import com.fenberix.network.protocol.packet.chatroom.GetRoomUserNumberReq;
import com.fenberix.network.protocol.packet.chatroom.GetRoomUserNumberResp;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomReq;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomResp;
import com.fenberix.network.protocol.packet.chatroom.LogoutRoomReq;
import com.fenberix.network.protocol.packet.chatroom.QueryRoomsReq;
import com.fenberix.network.protocol.packet.chatroom.QueryRoomsResp;
import com.fenberix.network.protocol.packet.chatroom.SendRoomMsgReq;
import com.fenberix.network.protocol.packet.chatroom.SendRoomMsgResp;
import com.fenberix.network.protocol.packet.chatroom.UserData;
import com.fenberix.network.protocol.packet.gift.GetPayListReq;
import com.fenberix.network.protocol.packet.gift.OrderReq;
import com.fenberix.network.protocol.packet.gift.QueryItemsReq;
import com.fenberix.network.protocol.packet.gift.QueryItemsResp;
import com.fenberix.network.protocol.packet.gift.QueryRoomStarReq;
import com.fenberix.network.protocol.packet.gift.QueryRoomStarResp;
import com.fenberix.network.protocol.packet.gift.QueryUserCurrencyReq;
import com.fenberix.network.protocol.packet.gift.QueryUserCurrencyResp;
import com.fenberix.network.protocol.packet.gift.UserGiveGiftReq;
import com.fenberix.network.protocol.packet.login.AuthReq;
import com.fenberix.network.protocol.packet.login.AuthResp;
import com.fenberix.network.protocol.packet.login.BindCpUserInfoReq;
import com.fenberix.network.protocol.packet.login.BindCpUserInfoResp;
import com.fenberix.network.protocol.packet.login.RegisterReq;
import com.fenberix.network.protocol.packet.login.RegisterResp;
import com.fenberix.network.protocol.packet.login.ThirdAuthReq;
import com.fenberix.network.protocol.packet.login.ThirdAuthResp;
import com.fenberix.network.protocol.packet.rank.QueryAppBillboardReq;
import com.fenberix.network.protocol.packet.rank.QueryAppBillboardResp;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 语音逻辑类
 * 
 * 
 */
public class ChatLogic {

    /**
     * 注册账号
     * 
     * @param context 上下文
     */
    public void register(Context context) {
        // The network check here uses the SDK-wide context, not the argument. When offline, a
        // RegisterResp with result -3 is posted and the method returns before any request is
        // built.
        if (!NetworkUtil.isNetworkAvailable(YayaChatSdk.context)) {
            RegisterResp resp = new RegisterResp();
            resp.setResult(-3);
            resp.setMsg("亲，当前网络不可用.");
            EventBus.getDefault().post(resp);
            return;
        }

        // Device and app identity fields all come from PhoneUtil, most of them read through the
        // given context.
        RegisterReq regReq = new RegisterReq();
        regReq.setImei(PhoneUtil.getImei(context));
        regReq.setImsi(PhoneUtil.getImsi(context));
        regReq.setMac(PhoneUtil.getMac(context));
        regReq.setFactory(PhoneUtil.getFactory());
        regReq.setModel(PhoneUtil.getModel());
        regReq.setAppVersion(PhoneUtil.getAppVersion(context));
        regReq.setAppId(PhoneUtil.getAppId());
        regReq.setChannelId(PhoneUtil.getChannelId(context));
        regReq.setOsType(PhoneUtil.getOsType());
        regReq.setOsVersion(String.valueOf(PhoneUtil.getOsVersion()));
        regReq.setSdkVersion(PhoneUtil.getSdkVersion());
        regReq.setSdkAppId(PhoneUtil.getSdkAppId());
        // The header is derived from the request itself: TlvUtil reads its module id and message
        // code, and SequenceUtil.next supplies a new sequence number for each call.
        regReq.setHeader(TlvUtil.createHeader(SequenceUtil.next(), TlvUtil.getModuleId(regReq), TlvUtil.getMsgCode(regReq)));
        // Nothing is returned. The request leaves this class only as an EventBus event.
        EventBus.getDefault().post(regReq);
    }

    /**
     * 账号鉴权
     * 
     * @param context 上下文
     * @param fenberixId 用户帐号id
     * @param password 密码
     */
    public void auth(Context context, Long fenberixId, String password) {
        // 检查网络
        if (!NetworkUtil.isNetworkAvailable(context)) {
            // Unlike register, auth checks the network through the context argument.
            AuthResp resp = new AuthResp();
            resp.setResult(-3);
            resp.setMsg("亲，当前网络不可用.");
            EventBus.getDefault().post(resp);
            return;
        }

        // 准备鉴权数据数据
        AuthReq authReq = new AuthReq();
        // The id and password are stored exactly as given, with no null or range check.
        authReq.setFenberixId(fenberixId);
        authReq.setPassword(password);
        authReq.setImei(PhoneUtil.getImei(context));
        authReq.setImsi(PhoneUtil.getImsi(context));
        authReq.setMac(PhoneUtil.getMac(context));
        authReq.setAppId(PhoneUtil.getAppId());
        authReq.setOsType(PhoneUtil.getOsType());
        authReq.setAppVersion(PhoneUtil.getAppVersion(context));
        // The network type is sent as text, e.g. 1 becomes "1".
        authReq.setNetworkType(NetworkUtil.getNetworkType(context) + "");
        authReq.setHeader(TlvUtil.createHeader(SequenceUtil.next(), TlvUtil.getModuleId(authReq), TlvUtil.getMsgCode(authReq)));

        // 申请鉴权
        EventBus.getDefault().post(authReq);
    }

    /**
     * 第三方帐号登陆
     */
    public void thirdAuth(Context context, Long fenberixId, String tt, String thirdId, String thirdUserName) {
        if (!NetworkUtil.isNetworkAvailable(YayaChatSdk.context)) {
            ThirdAuthResp resp = new ThirdAuthResp();
            resp.setResult(-3);
            resp.setMsg("亲，当前网络不可用.");
            EventBus.getDefault().post(resp);
            return;
        }

        // 准备鉴权数据
        ThirdAuthReq thirdAuthReq = new ThirdAuthReq();
        thirdAuthReq.setFenberixId(fenberixId);
        // The tt argument is stored in the packet's T field, alongside the third-party id and user
        // name.
        thirdAuthReq.setT(tt);
        thirdAuthReq.setThirdId(thirdId);
        thirdAuthReq.setThirdUserName(thirdUserName);
        thirdAuthReq.setImei(PhoneUtil.getImei(context));
        thirdAuthReq.setImsi(PhoneUtil.getImsi(context));
        thirdAuthReq.setMac(PhoneUtil.getMac(context));
        thirdAuthReq.setAppId(PhoneUtil.getAppId());
        thirdAuthReq.setOsType(PhoneUtil.getOsType());
        thirdAuthReq.setNetworkType(NetworkUtil.getNetworkType(context) + "");
        thirdAuthReq.setHeader(TlvUtil.createHeader(SequenceUtil.next(), TlvUtil.getModuleId(thirdAuthReq), TlvUtil.getMsgCode(thirdAuthReq)));

        // 申请鉴权
        EventBus.getDefault().post(thirdAuthReq);
    }

    /**
     * 绑定CP用户信息
     * 
     * @param tt
     */
    public void bindCpUserInfo(Context context, String tt) {
        // 检查网络
        if (!NetworkUtil.isNetworkAvailable(context)) {
            BindCpUserInfoResp resp = new BindCpUserInfoResp();
            resp.setResult(-3);
            resp.setMsg("亲，当前网络不可用.");
            EventBus.getDefault().post(resp);
            return;
        }

        // The tt value is stored together with device and app details, the same way register
        // builds its request.
        BindCpUserInfoReq req = new BindCpUserInfoReq();
        req.setTt(tt);
        req.setAppId(PhoneUtil.getAppId());
        req.setImei(PhoneUtil.getImei(context));
        req.setImsi(PhoneUtil.getImsi(context));
        req.setMac(PhoneUtil.getMac(context));
        req.setChannelId(PhoneUtil.getChannelId(context));
        req.setAppVersion(PhoneUtil.getAppVersion(context));
        req.setOsType(PhoneUtil.getOsType());
        req.setOsVersion(String.valueOf(PhoneUtil.getOsVersion()));
        // Unlike register, the SDK app id and SDK app version are constant strings here, not
        // values read from PhoneUtil.
        req.setSdkAppId("YOUR_SDK_APP_ID");
        req.setSdkAppVersion("100");
        req.setDeviceId(PhoneUtil.getDeviceId(context));
        req.setHeader(TlvUtil.createHeader(SequenceUtil.next(), TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));

        EventBus.getDefault().post(req);
    }

    /**
     * 进入房间
     * 
     * @param roomId 房间ID
     * @param password 口令或密码，非必填
     */
    public void loginRoom(Long roomId, String password) {

        // Every value after this check except roomId and password comes from YayaChatSdk static
        // state or PhoneUtil.
        if (!NetworkUtil.isNetworkAvailable(YayaChatSdk.context)) {
            LoginRoomResp resp = new LoginRoomResp();
            resp.setResult(-3L);
            resp.setMsg("亲，当前网络不可用.");
            EventBus.getDefault().post(resp);
            return;
        }

        // 组装请求数据
        LoginRoomReq loginRoomReq = new LoginRoomReq();
        // YayaChatSdk.userInfo must be non-null, or this line throws NullPointerException. An
        // offline call returns above and never reaches it.
        loginRoomReq.setFenberixId(YayaChatSdk.userInfo.getFenberixId());
        loginRoomReq.setRoomId(roomId);
        loginRoomReq.setTicket(YayaChatSdk.token);
        loginRoomReq.setNickname(YayaChatSdk.getThirdUserName());
        // The account is the fenberixId in decimal text, e.g. 10086 becomes "10086".
        loginRoomReq.setAccount(YayaChatSdk.userInfo.getFenberixId() + "");
        // These are constants sent on every login: empty user data, version 1100 and terminal 1.
        loginRoomReq.setUserData(new byte[0]);
        loginRoomReq.setVersion(1100);
        loginRoomReq.setTerminal((byte) 1);
        loginRoomReq.setUsource(YayaChatSdk.usourceType);
        // appId 转成数字发送，非数字时不设置
        Long appId = null;
        // Long.parseLong(null) also throws NumberFormatException, so a null app id is skipped too.
        // For example, "123" sends 123L, while "abc" leaves appId unset.
        try {
            appId = Long.parseLong(PhoneUtil.getAppId());
        } catch (Exception e) {
        }
        if (appId != null) {
            loginRoomReq.setAppId(appId);
        }
        loginRoomReq.setPassword(password);
        // Mac, device id and network type are read through YayaChatSdk.context, not through a
        // caller-supplied context.
        loginRoomReq.setMac(PhoneUtil.getMac(YayaChatSdk.context));
        loginRoomReq.setDeviceId(PhoneUtil.getDeviceId(YayaChatSdk.context));
        loginRoomReq.setNetworkType(NetworkUtil.getNetworkType(YayaChatSdk.context) + "");

        loginRoomReq.setHeader(TlvUtil.createHeader(SequenceUtil.next(), TlvUtil.getModuleId(loginRoomReq), TlvUtil.getMsgCode(loginRoomReq)));
        EventBus.getDefault().post(loginRoomReq);
    }

    /**
     * 退出房间
     * 
     * @param roomId
     */
    public void logoutRoom(Long roomId) {

        // There is no network check, so the logout request is posted even when offline.
        // YayaChatSdk.userInfo must still be non-null.
        LogoutRoomReq logoutRoomReq = new LogoutRoomReq();
        logoutRoomReq.setFenberixId(YayaChatSdk.userInfo.getFenberixId());
        logoutRoomReq.setRoomId(roomId);
        logoutRoomReq.setHeader(TlvUtil.createHeader(SequenceUtil.next(), TlvUtil.getModuleId(logoutRoomReq), TlvUtil.getMsgCode(logoutRoomReq)));
        EventBus.getDefault().post(logoutRoomReq);
    }

    /**
     * 获取房间人数接口
     * 
     * @param roomId
     */
    public void getRoomUserNumber(Long roomId) {

        if (!NetworkUtil.isNetworkAvailable(YayaChatSdk.context)) {
            GetRoomUserNumberResp resp = new GetRoomUserNumberResp();
            resp.setResult(-3);
            resp.setMsg("亲，当前网络不可用.");
            EventBus.getDefault().post(resp);
            return;
        }

        // Only the room id and header are sent.
        GetRoomUserNumberReq getRoomUserNumberReq = new GetRoomUserNumberReq();
        getRoomUserNumberReq.setRoomId(roomId);
        getRoomUserNumberReq.setHeader(TlvUtil.createHeader(SequenceUtil.next(), TlvUtil.getModuleId(getRoomUserNumberReq), TlvUtil.getMsgCode(getRoomUserNumberReq)));

        EventBus.getDefault().post(getRoomUserNumberReq);
    }

    /**
     * 房间内消息分发
     * 
     * @param roomId
     * @param fenberixId
     * @param msgType
     * @param chatMsg
     * @param ext1
     * @param ext2
     */
    public void sendRoomMsg(Long roomId, Long fenberixId, Integer msgType, String chatMsg, byte[] ext1, byte[] ext2) {
        if (!NetworkUtil.isNetworkAvailable(YayaChatSdk.context)) {
            SendRoomMsgResp resp = new SendRoomMsgResp();
            resp.setResult(-3);
            resp.setMsg("亲，当前网络不可用.");
            EventBus.getDefault().post(resp);
            return;
        }

        // The sender id comes from the argument, while the display data below is always taken from
        // YayaChatSdk.userInfo.
        SendRoomMsgReq sendRoomMsgReq = new SendRoomMsgReq();
        sendRoomMsgReq.setRoomId(roomId);
        sendRoomMsgReq.setFenberixId(fenberixId);
        sendRoomMsgReq.setMsgType(msgType);
        // The message id is the current time in milliseconds as text, for example 1234567 becomes
        // "1234567", so two messages sent within one millisecond share an id.
        sendRoomMsgReq.setMsgId(System.currentTimeMillis() + "");
        sendRoomMsgReq.setText(chatMsg);
        UserData userData = new UserData();
        // TextUtils.isEmpty covers both null and "". Either case falls back to the fenberixId as the
        // display name.
        if (TextUtils.isEmpty(YayaChatSdk.userInfo.getNickName())) {
            userData.setNickName(YayaChatSdk.userInfo.getFenberixId() + "");
        } else {
            userData.setNickName(YayaChatSdk.userInfo.getNickName());
        }
        userData.setIconUrl(YayaChatSdk.userInfo.getIconUrl());
        // The slots shift by one: sender display data takes ext1, the caller's ext1 bytes go into
        // ext2, and the caller's ext2 bytes become the media data.
        sendRoomMsgReq.setExt1(userData);
        sendRoomMsgReq.setExt2(ext1);
        sendRoomMsgReq.setMediaData(ext2);
        EventBus.getDefault().post(sendRoomMsgReq);

    }

    /**
     * 查询送礼排行榜
     * 
     * @param roomId 房间号id
     */
    public void queryRoomStar(Long roomId) {

        if (!NetworkUtil.isNetworkAvailable(YayaChatSdk.context)) {
            QueryRoomStarResp resp = new QueryRoomStarResp();
            resp.setResult(-3);
            resp.setMsg("亲，当前网络不可用.");
            EventBus.getDefault().post(resp);
            return;
        }

        QueryRoomStarReq queryRoomStarReq = new QueryRoomStarReq();
        // Here the app id is sent as text, not parsed to a number as in loginRoom. A null result,
        // or an exception from getAppId, leaves it unset.
        String appId = null;
        try {
            appId = PhoneUtil.getAppId();
        } catch (Exception e) {
        }
        if (appId != null) {
            queryRoomStarReq.setAppId(appId);
        }
        queryRoomStarReq.setRoomId(roomId);
        queryRoomStarReq.setHeader(TlvUtil.createHeader(SequenceUtil.next(), TlvUtil.getModuleId(queryRoomStarReq), TlvUtil.getMsgCode(queryRoomStarReq)));
        EventBus.getDefault().post(queryRoomStarReq);
    }

    /**
     * 查询礼物信息
     * 
     * @param itemPage 分页展示第几页
     * @param itemPageSize 每页展示多少条数据
     */
    public void queryItems(Integer itemPage, Integer itemPageSize) {
        if (!NetworkUtil.isNetworkAvailable(YayaChatSdk.context)) {
            QueryItemsResp resp = new QueryItemsResp();
            resp.setResult(-3);
            resp.setMsg("亲，当前网络不可用.");
            EventBus.getDefault().post(resp);
            return;
        }

        // The page number and page size are passed on unchanged. No range check is made, so null
        // or zero values reach the request as given.
        QueryItemsReq queryItemsReq = new QueryItemsReq();
        queryItemsReq.setAppId(PhoneUtil.getAppId());
        queryItemsReq.setOsType(PhoneUtil.getOsType());
        queryItemsReq.setItemPage(itemPage);
        queryItemsReq.setItemPageSize(itemPageSize);

        queryItemsReq.setHeader(TlvUtil.createHeader(SequenceUtil.next(), TlvUtil.getModuleId(queryItemsReq), TlvUtil.getMsgCode(queryItemsReq)));

        EventBus.getDefault().post(queryItemsReq);

    }

    /**
     * 查询房间信息
     */
    public void queryRooms(Integer page, Integer pageIndex) {
        if (!NetworkUtil.isNetworkAvailable(YayaChatSdk.context)) {
            QueryRoomsResp resp = new QueryRoomsResp();
            resp.setResult(-3);
            resp.setMsg("亲，当前网络不可用.");
            EventBus.getDefault().post(resp);
            return;
        }

        // The app id, page and pageIndex are copied unchanged into the request.
        QueryRoomsReq queryRoomsReq = new QueryRoomsReq();
        queryRoomsReq.setAppId(PhoneUtil.getAppId());
        queryRoomsReq.setPage(page);
        queryRoomsReq.setPageIndex(pageIndex);

        queryRoomsReq.setHeader(TlvUtil.createHeader(SequenceUtil.next(), TlvUtil.getModuleId(queryRoomsReq), TlvUtil.getMsgCode(queryRoomsReq)));

        EventBus.getDefault().post(queryRoomsReq);

    }

    /**
     * 根据货币类型查询当前用户货币信息
     * 
     * @param types 货币类型
     */
    public void queryUserCurrency(List<String> types) {
        if (!NetworkUtil.isNetworkAvailable(YayaChatSdk.context)) {
            QueryUserCurrencyResp resp = new QueryUserCurrencyResp();
            resp.setResult(-3);
            resp.setMsg("亲，当前网络不可用.");
            EventBus.getDefault().post(resp);
            return;
        }

        QueryUserCurrencyReq queryUserCurrencyReq = new QueryUserCurrencyReq();
        // The currency types list is stored as given, so null or empty lists pass straight
        // through. The user id comes from YayaChatSdk.userInfo, which must be non-null.
        queryUserCurrencyReq.setFenberixId(YayaChatSdk.userInfo.getFenberixId());
        queryUserCurrencyReq.setType(types);

        queryUserCurrencyReq.setHeader(TlvUtil.createHeader(SequenceUtil.next(), TlvUtil.getModuleId(queryUserCurrencyReq), TlvUtil
                .getMsgCode(queryUserCurrencyReq)));
        // The log line uses the request's toString after the header has been set.
        Logger.info("ChatLogic", "queryUserCurrency QueryUserCurrencyReq :" + queryUserCurrencyReq);
        EventBus.getDefault().post(queryUserCurrencyReq);
    }

    /**
     * 用户礼物赠送
     * 
     * @param context
     * @param fenberixId 用户ID
     * @param nickname 用户昵称
     * @param recevierFenberixId 接收者ID
     * @param recevierNickname 接收者昵称
     * @param goodsId 物品ID
     * @param goodsName 物品名称
     * @param goodsVersion 物品版本
     * @param goodsType 物品类型
     * @param goodsPrice 物品单价
     * @param goodsItems 物品数量
     * @param goodsSign 物品签名
     * @param remark 备注
     * @param sourceId 账号类型
     * @param payPassword 支付密码
     * @param roomId 房间号
     * @param chatMsg 文字聊天消息
     * @param chatPicUrl 图片聊天消息
     * @param iconUrl 用户头像
     * @param giftPicUrl 礼物图片路径
     * @param giftCurrencyType 礼物货币类型
     * @param currency 货币符号
     * @param requestType 请求类型
     * @param ext 预留字段
     * @param ext2 预留字段2
     * @param receiveIconUrl 接受者头像
     * @param giftUrl 礼物动画资源
     * @param giftTimes 连续赠送礼物次数
     */
    public void userGiveGift(Context context, Long fenberixId, String nickname, Long recevierFenberixId, String recevierNickname, String goodsId, String goodsName, String goodsVersion,
            String goodsType, Integer goodsPrice, Integer goodsItems, String goodsSign, String remark, String sourceId, String payPassword, Long roomId, String chatMsg, String chatPicUrl,
            String iconUrl, String giftPicUrl, String giftCurrencyType, String currency, String requestType, String ext, String ext2, String receiveIconUrl, String giftUrl, Integer giftTimes) {
        Logger.info("ChatLogic", "yaya_chat_dy  chatlogic +  userGiveGift");
        // A null, zero or negative sender id ends the call silently: nothing is posted, not even
        // an error response. For example, fenberixId 0 returns here.
        if (fenberixId == null || fenberixId <= 0) {
            return;
        }

        // Device and app fields are gathered here from PhoneUtil and the context, then passed by
        // position. The order must match sendUserGiveGift's parameter list exactly, because many
        // neighbouring parameters are Strings and a swap would still compile.
        sendUserGiveGift(fenberixId, nickname, recevierFenberixId, recevierNickname, goodsId, goodsName, goodsVersion, goodsType, goodsPrice, goodsItems, goodsSign, remark,
                PhoneUtil.getChannelId(context), sourceId, PhoneUtil.getAppId(), PhoneUtil.getAppName(context), PhoneUtil.getAppVersion(context), PhoneUtil.getImsi(context), PhoneUtil
                        .getImei(context), PhoneUtil.getMac(context), payPassword, PhoneUtil.getFactory(), PhoneUtil.getModel(), roomId, chatMsg, chatPicUrl, PhoneUtil.getOsType(), iconUrl, giftPicUrl, giftCurrencyType, currency, requestType, ext,
                ext2, receiveIconUrl, giftUrl, giftTimes);

    }

    /**
     * 用户礼物赠送
     * 
     * @param fenberixId 用户ID
     * @param nickname 用户昵称
     * @param receverFenberixId 接收者ID
     * @param receverNickname 接收者昵称
     * @param goodsId 物品ID
     * @param goodsName 物品名称
     * @param goodsVersion 物品版本
     * @param goodsType 物品类型，为4或5时不设置接收者
     * @param goodsPrice 物品单价
     * @param goodsItems 物品数量
     * @param goodsSign 物品签名
     * @param remark 备注
     * @param channelId 渠道ID
     * @param sourceId 账号类型
     * @param appId 应用ID
     * @param appName 应用名称
     * @param appVersion 应用版本
     * @param imsi 手机信息
     * @param imei 手机信息
     * @param mac 手机信息
     * @param payPassword 支付密码
     * @param factory 手机信息
     * @param model 手机信息
     * @param roomId 房间号，小于等于0时不设置
     * @param chatMsg 文字聊天消息
     * @param chatPicUrl 图片聊天消息
     * @param osType 平台类型
     * @param iconUrl 用户头像
     * @param giftPicUrl 礼物图片路径
     * @param giftCurrencyType 礼物货币类型
     * @param currency 货币符号
     * @param requestType 请求类型
     * @param ext 预留字段
     * @param ext2 预留字段2
     * @param receiveIconUrl 接受者头像
     * @param giftUrl 礼物动画资源
     * @param giftTimes 连续赠送礼物次数
     */
    private void sendUserGiveGift(Long fenberixId, String nickname, Long receverFenberixId, String receverNickname, String goodsId, String goodsName, String goodsVersion, String goodsType,
            Integer goodsPrice, Integer goodsItems, String goodsSign, String remark, String channelId, String sourceId, String appId, String appName, String appVersion, String imsi, String imei,
            String mac, String payPassword, String factory, String model, Long roomId, String chatMsg, String chatPicUrl, String osType, String iconUrl, String giftPicUrl, String giftCurrencyType,
            String currency, String requestType, String ext, String ext2, String receiveIconUrl, String giftUrl, Integer giftTimes) {

        UserGiveGiftReq req = new UserGiveGiftReq();
        req.setFenberixId(fenberixId);
        req.setNickname(nickname);

        // A goodsType of "4" or "5" leaves the receiver id and name unset. Calling equals on the
        // literal also handles a null goodsType, which keeps the receiver.
        if (!"4".equals(goodsType) && !"5".equals(goodsType)) {
            req.setRecevierFenberixId(receverFenberixId);
            req.setRecevierNickname(receverNickname);

        }

        req.setGoodsId(goodsId);

        req.setGoodsName(goodsName);
        req.setGoodsVersion(goodsVersion);
        req.setGoodsType(goodsType);
        req.setGoodsPrice(goodsPrice);
        req.setGoodsItems(goodsItems);
        req.setGoodsSign(goodsSign);
        req.setRemark(remark);
        req.setChannelId(channelId);
        req.setSourceId(sourceId);
        req.setAppId(appId);
        req.setAppName(appName);
        req.setAppVersion(appVersion);
        req.setImsi(imsi);
        req.setImei(imei);
        req.setMac(mac);
        req.setPayPassword(payPassword);
        req.setFactory(factory);
        req.setModel(model);
        req.setRoomId(roomId);

        // roomId is set first and cleared here when it is zero or negative. For example, 0 or -1
        // sends no room, null stays null, and 12 stays 12.
        if (roomId != null && roomId <= 0) {
            req.setRoomId(null);
        }

        req.setChatMsg(chatMsg);
        req.setChatPicUrl(chatPicUrl);
        req.setOsType(osType);
        req.setIconUrl(iconUrl);
        req.setGiftPicUrl(giftPicUrl);
        req.setGiftCurrencyType(giftCurrencyType);
        req.setCurrency(currency);
        req.setRequestType(requestType);
        req.setExt(ext);
        req.setExt2(ext2);
        req.setReceiveIconUrl(receiveIconUrl);
        req.setGiftUrl(giftUrl);
        req.setGiftTimes(giftTimes);
        req.setHeader(TlvUtil.createHeader(SequenceUtil.next(), TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
        Logger.info("ChatLogic", "userGiveGift :" + req);
        EventBus.getDefault().post(req);
    }

    /**
     * 获取支付列表
     * 
     * @param context
     */
    public void getPayList(Context context) {
        // This request is posted without a network check and without a TLV header. Only the app
        // id, app version and OS type are filled in.
        GetPayListReq getPayListReq = new GetPayListReq();
        getPayListReq.setAppId(PhoneUtil.getAppId());
        getPayListReq.setAppVersion(PhoneUtil.getAppVersion(context));
        getPayListReq.setOsType(PhoneUtil.getOsType());
        Logger.info("ChatLogic", "getPayListReq GetPayListReq :" + getPayListReq);
        EventBus.getDefault().post(getPayListReq);
    }

    /**
     * 充值请求下单
     * 
     * @param userId 用户id
     * @param channelId 渠道号
     * @param payType 支付类型
     * @param payAmt 充值金额
     * @param notifyUrl 通知地址
     * @param isPhone
     * @param isFrame
     * @param goodsName 商品名称
     * @param orderId 订单号
     * @param remark 备注
     * @param pay_type_id
     */
    public void order(String userId, String channelId, String payType, String payAmt, String notifyUrl, String isPhone, String isFrame, String goodsName, String orderId, String remark,
            String pay_type_id) {

        // The order is built from the caller's values plus the app id and OS type. Like
        // getPayList, it posts without a network check or header.
        OrderReq orderReq = new OrderReq();

        orderReq.setAppId(PhoneUtil.getAppId());
        orderReq.setUserId(userId);
        orderReq.setChannelId(channelId);
        orderReq.setPayType(payType);
        orderReq.setPayAmt(payAmt);
        orderReq.setNotifyUrl(notifyUrl);
        orderReq.setIsPhone(isPhone);
        orderReq.setIsFrame(isFrame);
        orderReq.setGoodsName(goodsName);
        orderReq.setOrderId(orderId);
        orderReq.setRemark(remark);
        orderReq.setRemark(pay_type_id);
        orderReq.setOsType(PhoneUtil.getOsType());

        Logger.info("ChatLogic", "orderReq OrderReq :" + orderReq);
        EventBus.getDefault().post(orderReq);
    }

    /**
     * queryBillboard
     * 
     * @param appId
     * @param fenberixId
     * @param roomId
     */
    public void queryBillboard(String appId, long fenberixId, long roomId) {
        // 检查网络
        if (!NetworkUtil.isNetworkAvailable(YayaChatSdk.context)) {
            // The ids are primitive longs, so they can never be null. Zero is passed through as
            // is.
            QueryAppBillboardResp resp = new QueryAppBillboardResp();
            resp.setResult(-3);
            resp.setMsg("亲，当前网络不可用.");
            EventBus.getDefault().post(resp);
            return;
        }

        // 准备查询榜单数据
        QueryAppBillboardReq req = new QueryAppBillboardReq();
        // The app id comes from the caller here, not from PhoneUtil as in the other queries.
        req.setAppId(appId);
        req.setFenberixId(fenberixId);
        req.setRoomId(roomId);
        req.setHeader(TlvUtil.createHeader(SequenceUtil.next(), TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));

        Logger.info("ChatLogic", "queryBillBoard :" + req);
        EventBus.getDefault().post(req);
    }
}
