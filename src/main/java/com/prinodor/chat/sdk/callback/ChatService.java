/*
 * Connects an app's Handler to a TCP chat server through EventBus. Request events arriving on the
 * bus are written as packets on a single TcpConnection, and pay-list and order requests go out
 * over HTTP instead. Response and notify events become Handler messages with numeric what codes,
 * usually carrying Gson JSON or the server message. start registers this object and a connectivity
 * receiver, then connects on an async thread; lost network and TCP DISCONNECTED events lead to
 * reconnects, and each token response arms the heartbeat and, once logged in, sends a ReconnectReq
 * with the previous token and session. Login and room state kept in fields (fenberixId,
 * roomInstanceId, inRoom, plus YayaChatSdk's current room) is stamped onto later requests, and
 * stop unregisters and closes the connection.
 */
package com.prinodor.chat.sdk.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.common.util.log.Logger;
import com.google.gson.Gson;
import com.prinodor.chat.sdk.YayaChatSdk;
import com.prinodor.chat.sdk.logic.ChatLogic;
import com.prinodor.chat.sdk.model.InitialLiveServiceEvent;
import com.prinodor.chat.sdk.model.NetworkStateEvent;
import com.prinodor.chat.sdk.model.TypeState;
import com.fenberix.atp.storage.PolicyPrefs;
import com.fenberix.common.ConnectionState;
import com.fenberix.common.ErrorCodes;
import com.fenberix.config.ConfigManager;
import com.fenberix.network.TlvUtil;
import com.fenberix.network.cache.KeyValueCache;
import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.identity.FileUtil;
import com.fenberix.network.protocol.identity.UrlHelper;
import com.fenberix.network.protocol.identity.ExceptionUtils;
import com.fenberix.network.protocol.identity.HeartbeatTimers;
import com.fenberix.network.protocol.identity.IpUtil;
import com.fenberix.network.protocol.identity.NetworkUtil;
import com.prinodor.crypto.SecureCodec;
import com.fenberix.network.protocol.identity.SequenceUtil;
import com.fenberix.network.protocol.identity.StringHelper;
import com.fenberix.network.tcp.TcpConnection;
import com.fenberix.network.protocol.packet.access.HeartBeatReq;
import com.fenberix.network.protocol.packet.access.HeartBeatResp;
import com.fenberix.network.protocol.packet.access.NeedLoginNotify;
import com.fenberix.network.protocol.packet.access.ReconnectReq;
import com.fenberix.network.protocol.packet.access.ReconnectResp;
import com.fenberix.network.protocol.packet.access.TokenResp;
import com.fenberix.network.protocol.packet.access.UserInfo;
import com.fenberix.network.protocol.packet.chatroom.GetRoomUserNumberReq;
import com.fenberix.network.protocol.packet.chatroom.GetRoomUserNumberResp;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomReq;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomResp;
import com.fenberix.network.protocol.packet.chatroom.LogoutRoomReq;
import com.fenberix.network.protocol.packet.chatroom.LogoutRoomResp;
import com.fenberix.network.protocol.packet.chatroom.NeedLoginRoomNotify;
import com.fenberix.network.protocol.packet.chatroom.QueryRoomsReq;
import com.fenberix.network.protocol.packet.chatroom.QueryRoomsResp;
import com.fenberix.network.protocol.packet.chatroom.RoomHeartbeatReq;
import com.fenberix.network.protocol.packet.chatroom.RoomHeartbeatResp;
import com.fenberix.network.protocol.packet.chatroom.RoomKickNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomTextNotify;
import com.fenberix.network.protocol.packet.chatroom.SendRoomMsgReq;
import com.fenberix.network.protocol.packet.chatroom.SendRoomMsgResp;
import com.fenberix.network.protocol.packet.gift.GetPayListReq;
import com.fenberix.network.protocol.packet.gift.GetPayListResp;
import com.fenberix.network.protocol.packet.gift.OrderReq;
import com.fenberix.network.protocol.packet.gift.OrderResp;
import com.fenberix.network.protocol.packet.gift.QueryItemsReq;
import com.fenberix.network.protocol.packet.gift.QueryItemsResp;
import com.fenberix.network.protocol.packet.gift.QueryRoomStarInfo;
import com.fenberix.network.protocol.packet.gift.QueryRoomStarReq;
import com.fenberix.network.protocol.packet.gift.QueryRoomStarResp;
import com.fenberix.network.protocol.packet.gift.QueryStarInfo;
import com.fenberix.network.protocol.packet.gift.QueryUserCurrencyReq;
import com.fenberix.network.protocol.packet.gift.QueryUserCurrencyResp;
import com.fenberix.network.protocol.packet.gift.UserGiveGiftReq;
import com.fenberix.network.protocol.packet.gift.UserGiveGiftResp;
import com.fenberix.network.protocol.packet.login.AuthReq;
import com.fenberix.network.protocol.packet.login.AuthResp;
import com.fenberix.network.protocol.packet.login.BindCpUserInfoReq;
import com.fenberix.network.protocol.packet.login.BindCpUserInfoResp;
import com.fenberix.network.protocol.packet.login.RegisterReq;
import com.fenberix.network.protocol.packet.login.RegisterResp;
import com.fenberix.network.protocol.packet.rank.QueryAppBillboardReq;
import com.fenberix.network.protocol.packet.rank.QueryAppBillboardResp;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import com.fenberix.network.http.YYAsyncHttpClient;

/**
 * 接入层服务
 *
 */
public class ChatService {

    private final String logTag = "ChatService";
    // 上下文
    private Context context;
    /**
     * tcp连接
     */
    private TcpConnection tcpConnection = null;

    /**
     * tcp连接名
     */
    private final String connectionName = "chat";

    // 心跳定时器
    private Timer heartbeatTimer = null;

    /**
     * Kept apart from heartbeatTimer so room heartbeats can be rescheduled or dropped on room
     * login and logout without touching the login-level heartbeat.
     */
    private Timer roomHeartbeatTimer = null;

    // 消息回调
    private Handler callbackHandler = null;

    private final int heartbeatInterval = 5;
    // 登录间逻辑处理
    private ChatLogic loginHelper = new ChatLogic();

    // 是否在房间中
    private boolean inRoom = false;

    // 房间心跳
    private final int roomHeartbeatWhat = 0x65;
    // 心跳消息
    private final int heartbeatWhat = 0x64;

    // 保存token
    private String oldToken = null;
    // 会话号
    private Long oldSessionId = 0L;
    // 亚亚ID
    private long fenberixId = 0L;
    // 最后消息id
    private String lastMsgId = "";

    // 用户存储数据
    private PolicyPrefs userStore;
    // 房间实例号
    private int roomInstanceId;

    private String sessionKey;

    /**
     * Set only by a successful bind response and cleared by stop.
     */
    private String thirdUserId;
    // 超时检测
    static final int queryItemsWhat = 0x300;
    /**
     * Each query request posts its own what to timeoutHandler 30 seconds ahead, and the matching
     * response removes it, so the message fires only when no response arrived in time.
     */
    static final int queryRoomStarWhat = 0x301;
    static final int queryBillboardWhat = 0x302;
    /**
     * stop sets this to null, which is why every use below checks for null first.
     */
    private TimeoutHandler timeoutHandler = new TimeoutHandler(this);

    // 网络变化广播转为网络事件，注册时收到的粘性广播不算变化
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isInitialStickyBroadcast()) {
                // Availability is read again through NetworkUtil rather than from the intent, and
                // the resulting event reaches onNetworkStateEvent on a background thread.
                EventBus.getDefault().post(new NetworkStateEvent(NetworkUtil.isNetworkAvailable(context)
                    ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED));
            }
        }
    };

    /**
     * Does nothing; context and callbackHandler stay null until start, so handlers that send
     * messages skip that step before then.
     */
    public ChatService() {
    }

    /**
     * 启动服务
     * 
     * @param context
     *            上下文
     * @param callbackHandler
     *            回调
     */
    public void start(Context context, Handler callbackHandler, boolean needReconnect) {
        // Stored before the connect event is posted so the message 100 sent after connecting has a
        // target.
        this.callbackHandler = callbackHandler;
        this.context = context;
        if (context != null) {
            try {
                // A failure here is swallowed and leaves userStore null, which
                // onBindCpUserInfoResp checks.
                userStore = new PolicyPrefs(context);
            } catch (Exception e) {
            }
            // Registered only when a context is given, and stop unregisters only under the same
            // condition.
            context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

        try {
            // EventBus refuses to register the same subscriber twice, so a repeated start
            // unregisters first.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().register(this);
        // Posting InitialLiveServiceEvent hands connecting to an async thread, so start returns
        // without waiting for DNS or the socket.
        EventBus.getDefault().post(new InitialLiveServiceEvent());

    }

    /**
     * 关闭服务
     */
    public void stop() {
        // Unregistering first stops new events from arriving while the fields below are reset.
        EventBus.getDefault().unregister(this);
        if (context != null) {
            context.unregisterReceiver(networkReceiver);
        }
        thirdUserId = null;
        fenberixId = 0L;
        sessionKey = null;
        disconnect();
        timeoutHandler = null;
        oldSessionId = 0L;
        roomInstanceId = 0;
    }

    /**
     * 启动初始化sdk
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onInitialLiveServiceEvent(InitialLiveServiceEvent event) {
        // Runs on an EventBus async thread, so the blocking lookup and socket connect stay off the
        // caller's thread.
        connect();

        // The one-second wait and message 100 happen whatever connect achieved, because connect
        // reports failure only by logging and disconnecting.
        SystemClock.sleep(1000);
        if (callbackHandler != null)
            callbackHandler.sendEmptyMessage(100);
    }

    /**
     * 连接
     */
    private synchronized void connect() {
        // Any old connection is closed and both timers cancelled first, so heartbeats stop until
        // the next token response and the next room login schedule them again.
        if (tcpConnection != null) {
            disconnect();
        }
        try {
            // The configured host may be a literal IP address or a name that must be turned into
            // one.
            String tcpUrl= ConfigManager.getInstance().getHost();
            String addressStr;
            if (UrlHelper.isIpAddress(tcpUrl)) {
                addressStr = tcpUrl;
            } else {
                // A name is looked up in KeyValueCache first; on a miss UrlHelper.fetchAsync is
                // given at most five seconds, and only a non-empty result is cached, so later
                // reconnects skip the lookup.
                addressStr=KeyValueCache.get(tcpUrl);
                if(StringHelper.isEmpty(addressStr)){
                    Future<String> stringFuture = UrlHelper.fetchAsync(tcpUrl);
                    try {
                        addressStr = stringFuture.get(5, TimeUnit.SECONDS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if(StringHelper.isNotEmpty(addressStr)){
                        KeyValueCache.put(tcpUrl,addressStr);
                    }
                }
            }
            // The address is built from bytes, so no lookup happens here; any exception from this
            // point, including one for an unusable address, lands in the catch below.
            InetAddress address = InetAddress.getByAddress(IpUtil.toBytes(addressStr));
            InetSocketAddress socketAddr = new InetSocketAddress(address, ConfigManager.getInstance().getPort());
            connectSocket(socketAddr);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Leaves tcpConnection null, so the next sendPacket tries connect again.
            disconnect();
        }
    }

    /**
     * 连接套接字
     * 
     * @param socketAddress
     */
    private synchronized void connectSocket(SocketAddress socketAddress) throws Exception {
        // The field is assigned before connect is tried, so when connect throws, the caller's
        // catch can still close this object through disconnect.
        tcpConnection = new TcpConnection(connectionName);
        tcpConnection.connect(socketAddress);
    }

    /**
     * 断开
     */
    private synchronized void disconnect() {
        // Timers go first and both steps check for null, so calling this repeatedly or with
        // nothing open is harmless.
        cancelTimers();
        if (tcpConnection != null) {
            tcpConnection.close();
            tcpConnection = null;
        }
    }

    /**
     * 开启定时器
     * 
     * @param what
     *            定时器类型
     * @param heartbeat
     *            间隔
     */
    private void scheduleTimer(int what, short heartbeat) {
        // Each case cancels the previously scheduled heartbeat task and its Timer before creating a
        // fresh Timer, so at most one task and timer thread of each kind is running.
        try {
            switch (what) {
            // 开启房间心跳
            case roomHeartbeatWhat:
                if (roomHeartbeatTimer != null) {
                    HeartbeatTimers.cancelRoomHeartbeat();
                    roomHeartbeatTimer.cancel();
                    roomHeartbeatTimer = null;
                }
                if (roomHeartbeatTimer == null) {
                    // 创建定时器
                    roomHeartbeatTimer = new Timer();
                }
                // The room id and roomInstanceId are read at scheduling time, so onLoginRoomResp
                // sets both before it calls here.
                HeartbeatTimers.scheduleRoomHeartbeat(roomHeartbeatTimer, heartbeat, YayaChatSdk.currentRoomId,roomInstanceId);
                break;
            // 开启定时器
            case heartbeatWhat:
                if (heartbeatTimer != null) {
                    HeartbeatTimers.cancelHeartbeat();
                    heartbeatTimer.cancel();
                    heartbeatTimer = null;
                }
                if (heartbeatTimer == null) {
                    // 创建定时器
                    heartbeatTimer = new Timer();
                }
                HeartbeatTimers.scheduleHeartbeat(heartbeatTimer, (short) 60);
                break;
            default:
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消定时器
     */
    private void cancelTimers() {
        // Each timer has its task cancelled through HeartbeatTimers, then the Timer itself is
        // cancelled and the field cleared. An exception is logged and swallowed, which can leave
        // the later steps undone.
        try {
            if (heartbeatTimer != null) {
                HeartbeatTimers.cancelHeartbeat();
                heartbeatTimer.cancel();
                heartbeatTimer = null;
            }

            if (roomHeartbeatTimer != null) {
                HeartbeatTimers.cancelRoomHeartbeat();
                roomHeartbeatTimer.cancel();
                roomHeartbeatTimer = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发包
     */
    private synchronized void sendPacket(SignalPacket packet) {
        // Shares the object lock with connect and disconnect, so a send never sees a connection
        // that is half replaced.
        try {
            if (tcpConnection != null) {
                tcpConnection.sendPacket(packet);
            } else {
                // With no connection, a connect is attempted instead and this packet is not sent,
                // queued or retried.
                connect();
            }
        } catch (Exception e) {
            Logger.error(logTag, "tcp write " + packet + " exception:" + ExceptionUtils.getStackTrace(e));
            // A write failure is turned into a DISCONNECTED event for the chat connection, which
            // onTcpStateEvent answers with a reconnect.
            EventBus.getDefault().post(new TypeState(connectionName, ConnectionState.DISCONNECTED));
        }
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onHeartBeatReq(HeartBeatReq req) {
        // Heartbeat requests go straight to the socket with no logging, unlike most requests here.
        sendPacket(req);
    }

    /**
     * 心跳反馈
     * 
     * @param packet
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onHeartBeatResp(HeartBeatResp packet) {

    }

    /**
     * 房间信令心跳请求
     * 
     * @param req
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onRoomHeartbeatReq(RoomHeartbeatReq req) {
        Logger.info(logTag, "onHeartBeatReq : " + req);
        sendPacket(req);
    }

    /**
     * 房间信令心跳反馈
     * 
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onRoomHeartbeatResp(RoomHeartbeatResp resp) {
        Logger.info(logTag, "onHeartBeatResp : " + resp);
    }

    /**
     * 网络事件
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNetworkStateEvent(NetworkStateEvent event) {
        Logger.info(logTag, "onNetworkStateEvent : " + event);
        // Any state other than CONNECTED tears the connection down, timers included.
        if (event.getState() == ConnectionState.CONNECTED) {
            connect();
        } else {
            disconnect();
        }
    }

    /**
     * tcp事件
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onTcpStateEvent(TypeState typeState) {
        Logger.info(logTag, "onTcpStateEvent : " + typeState);
        // Only events for the connection named chat count, and only DISCONNECTED starts a
        // reconnect; other connection names and states are ignored.
        if (connectionName.equals(typeState.getType())) {
            if (typeState.getState().equals(ConnectionState.DISCONNECTED)) {
                connect();
            }
        }
    }

    /**
     * token反馈
     * 
     * @param tokenResp
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onTokenResp(TokenResp tokenResp) {
        Logger.info(logTag, "onTcpStateEvent : " + tokenResp);
        // The new token is published through YayaChatSdk.chatSecretKey before anything else is
        // done with it.
        YayaChatSdk.chatSecretKey = tokenResp.getToken();
        // Skipped on the first token after start, because fenberixId is still 0 until a login
        // succeeds.
        if (fenberixId != 0) {
            ReconnectReq reconnectReq = new ReconnectReq();
            reconnectReq.setFenberixId(fenberixId);
            reconnectReq.setOldToken(oldToken);
            reconnectReq.setOldSessionId(oldSessionId);
            // The header gets a fresh sequence number plus the module and message codes derived
            // from the packet itself.
            reconnectReq.setHeader(TlvUtil.createHeader(SequenceUtil.next(), TlvUtil.getModuleId(reconnectReq),
                TlvUtil.getMsgCode(reconnectReq)));
            Logger.info(logTag, "ReconnectReq : " + reconnectReq);
            sendPacket(reconnectReq);
        }
        // Saved only after the ReconnectReq is sent, so that request carries the previous token
        // and session, and this token becomes the old one for the next reconnect.
        oldToken = tokenResp.getToken();
        oldSessionId = tokenResp.getSessionId();
        scheduleTimer(heartbeatWhat, (short) (3 * 60));
    }

    /**
     * <br>
     * 注册请求
     * 
     * @param req
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onRegisterReq(RegisterReq req) {
        Logger.info(logTag, "onRegisterReq : " + req);
        sendPacket(req);
    }

    /**
     * 注册反馈
     * 
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onRegisterResp(RegisterResp resp) {
        Logger.info(logTag, "onRegisterResp : " + resp);
        if (ErrorCodes.CODE_SUCCESS.equals(resp.getResult())) {
            // The saved record is "fenberixId|password" before encoding; for example id 123 and
            // password abc give "123|abc". A failed write is ignored so that authentication still
            // goes ahead.
            try {
                Long fenberixId = resp.getFenberixId();
                String password = resp.getPassword();
                String writepwd = fenberixId + "|" + password;
                // The record is encoded with SecureCodec, then turned into bytes with the platform
                // default charset before writing.
                writepwd = SecureCodec.encrypt(writepwd);
                byte[] byteArray = writepwd.getBytes();
                String path = ConfigManager.getInstance().getAccessInfoPath();
                String fileName = ConfigManager.getInstance().getAccessInfoFileName();
                FileUtil.writeFile(path, fileName, byteArray);
            } catch (Exception e) {
            }
            // Uses the id and password from the response, not from the file, so a failed write
            // doesn't block login.
            loginHelper.auth(YayaChatSdk.context, resp.getFenberixId(), resp.getPassword());
        } else {
            Logger.info(logTag, "register is failed. " + resp.getMsg());

            if (callbackHandler != null) {
                // Registration failure reuses what 1000, the same code as the bind result, with
                // arg1 as the result code and obj as the server message.
                Message msg = callbackHandler.obtainMessage(1000);
                msg.arg1 = resp.getResult().intValue();
                msg.obj = resp.getMsg();
                msg.sendToTarget();
            }
        }
    }

    /**
     * 登录请求
     * 
     * @param req
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onAuthReq(AuthReq req) {
        // Logged with android.util.Log instead of Logger, unlike the other requests.
        Log.d(logTag, "onAuthReq : " + req);
        sendPacket(req);
    }

    /**
     * 登录反馈
     * 
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onAuthResp(AuthResp resp) {
        Logger.info(logTag, "onAuthResp : " + resp);
        if (ErrorCodes.CODE_SUCCESS.equals(resp.getResult())) {
            UserInfo info = new UserInfo();
            // fenberixId set here is later stamped onto room login and logout requests and allows
            // ReconnectReq after a new token.
            fenberixId = resp.getFenberixId();
            info.setFenberixId(resp.getFenberixId());
            info.setPhone(resp.getPhone());
            info.setNickName(resp.getNickName());
            info.setSex(resp.getSex());
            info.setBirthday(resp.getBirthday());
            info.setEmail(resp.getEmail());
            info.setAccountType(resp.getAccountType());
            info.setIconUrl(resp.getIconUrl());
            info.setSignature(resp.getSignature());
            // 当前省份
            info.setCurrentProvince(resp.getCurrentProvince());
            info.setCurrentCity(resp.getCurrentCity());
            // 出生省份
            info.setBirthProvince(resp.getBirthProvince());
            info.setBirthCity(resp.getBirthCity());
            // 扩展
            info.setSchool(resp.getSchool());
            info.setIndustry(resp.getIndustry());
            info.setIntro(resp.getIntro());
            info.setStar(resp.getStar());
            info.setHobby(resp.getHobby());
            info.setQq(resp.getQq());
            info.setWeixin(resp.getWeixin());
            info.setWeibo(resp.getWeibo());

            YayaChatSdk.userInfo = info;

            // Success and failure both use what 5006; obj is user JSON on success and the server
            // message otherwise, so receivers must check arg1 to tell them apart.
            if (callbackHandler != null) {
                Gson gson = new Gson();
                String object = gson.toJson(info);
                Message msg = callbackHandler.obtainMessage(5006);
                msg.arg1 = resp.getResult().intValue();
                msg.obj = object;
                msg.sendToTarget();
            }
        } else {
            Logger.info(logTag, "login is failed. " + resp.getMsg());
            if (callbackHandler != null) {
                Message msg = callbackHandler.obtainMessage(5006);
                msg.arg1 = resp.getResult().intValue();
                msg.obj = resp.getMsg();
                msg.sendToTarget();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onBindCpUserInfoReq(BindCpUserInfoReq req) {
        Logger.info(logTag, "onBindCpUserInfoReq : " + req);
        sendPacket(req);
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onBindCpUserInfoResp(BindCpUserInfoResp resp) {
        Logger.info(logTag, "onBindCpUserInfoRespAsync : " + resp);
        // Success builds UserInfo the same way as onAuthResp, but also records the third-party id
        // and uses the nickname as third-party name.
        if (ErrorCodes.CODE_SUCCESS.equals(resp.getResult())) {
            UserInfo info = new UserInfo();
            info.setFenberixId(resp.getFenberixId());
            fenberixId = resp.getFenberixId();
            info.setPhone(resp.getPhone());
            info.setNickName(resp.getNickName());
            info.setSex(resp.getSex());
            info.setBirthday(resp.getBirthday());
            info.setEmail(resp.getEmail());
            info.setAccountType(resp.getAccountType());
            info.setIconUrl(resp.getIconUrl());
            info.setSignature(resp.getSignature());
            // 当前省份
            info.setCurrentProvince(resp.getCurrentProvince());
            info.setCurrentCity(resp.getCurrentCity());
            // 出生省份
            info.setBirthProvince(resp.getBirthProvince());
            info.setBirthCity(resp.getBirthCity());
            // 扩展
            info.setSchool(resp.getSchool());
            info.setIndustry(resp.getIndustry());
            info.setIntro(resp.getIntro());
            info.setStar(resp.getStar());
            info.setHobby(resp.getHobby());
            info.setQq(resp.getQq());
            info.setWeixin(resp.getWeixin());
            info.setWeibo(resp.getWeibo());
            // 外部用id
            thirdUserId = resp.getThirdId();
            info.setThirdUserId(thirdUserId);
            info.setThirdUserName(resp.getNickName());

            YayaChatSdk.userInfo = info;
            
            // userStore is null when start had no context or PolicyPrefs creation failed, and then
            // the id is not persisted.
            if(userStore != null){
                userStore.setFenberixId(YayaChatSdk.userInfo.getFenberixId());
            }

            if (callbackHandler != null) {
                Gson gson = new Gson();
                String object = gson.toJson(info);
                // Both outcomes are sent as what 1000, JSON on success and the message string on
                // failure.
                Message msg = callbackHandler.obtainMessage(1000);
                msg.arg1 = resp.getResult().intValue();
                msg.obj = object;
                msg.sendToTarget();
            }
        } else {
            Logger.info(logTag, "BindCpUserInfoResp is failed : " + resp.getMsg());
            if (callbackHandler != null) {
                Message msg = callbackHandler.obtainMessage(1000);
                msg.arg1 = resp.getResult().intValue();
                msg.obj = resp.getMsg();
                msg.sendToTarget();
            }
        }

    }

    /**
     * <br>
     * 房间列表请求
     * 
     * @param req
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onQueryRoomsReq(QueryRoomsReq req) {
        Logger.info(logTag, "onQueryRoomsReq : " + req);
        sendPacket(req);
    }

    /**
     * 房间列表反馈
     * 
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onQueryRoomsResp(QueryRoomsResp resp) {
        Logger.info(logTag, "QueryRoomsResp : " + resp);
        if (ErrorCodes.CODE_SUCCESS == resp.getResult()) {
            if (callbackHandler != null) {
                Gson gson = new Gson();
                String object = gson.toJson(resp);
                // A successful room list is sent as JSON of the whole response under what 2002;
                // failures send only the message under the same code.
                Message msg = callbackHandler.obtainMessage(2002);
                msg.arg1 = resp.getResult().intValue();
                msg.obj = object;
                msg.sendToTarget();
            }
        } else {
            if (callbackHandler != null) {
                Message msg = callbackHandler.obtainMessage(2002);
                msg.arg1 = resp.getResult().intValue();
                msg.obj = resp.getMsg();
                msg.sendToTarget();
            }
        }
    }

    /**
     * Set only by onLoginRoomResp and onLogoutRoomResp, so kicks and need-login-room notices leave
     * it unchanged.
     */
    public boolean isInRoom() {
        return inRoom;
    }

    /**
     * <br>
     * 登入房间请求
     * 
     * @param req
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onLoginRoomReq(LoginRoomReq req) {
        // Always overwrites any id the caller set with the logged-in fenberixId.
        req.setFenberixId(fenberixId);
        Logger.info(logTag, "onLoginRoomReq : " + req);
        sendPacket(req);
    }

    /**
     * <br>
     * 登入房间反馈
     * 
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onLoginRoomResp(LoginRoomResp resp) {
        Logger.info(logTag, "onLoginRoomResp : " + resp);
        if (ErrorCodes.CODE_SUCCESS.equals(resp.getResult())) {
            // Room id, type and instance are saved before the heartbeat is scheduled, because
            // scheduleTimer reads them.
            YayaChatSdk.currentRoomId = resp.getRoomId();
            YayaChatSdk.currentRoomType = resp.getRoomType();
            roomInstanceId = resp.getInstanceId();
            Long gagtime = resp.getGagtime();
            if (callbackHandler != null) {
                // The gag time is delivered as what 3020 before the 1001 result message, with no
                // arg1.
                Message message = callbackHandler.obtainMessage(3020);
                message.obj = gagtime;
                message.sendToTarget();
            }
            inRoom = true;
            short heartbeat = 60;
            try {
                // The server value is parsed through its string form; 30 gives 30, while 40000
                // overflows a short and a null gives "null", both throwing NumberFormatException
                // so the default of 60 stays.
                heartbeat = Short.parseShort(resp.getHeartbeat() + "");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            scheduleTimer(roomHeartbeatWhat, heartbeat);
        } else {
            Logger.info(logTag, "onLoginRoomResp is failed : " + resp.getMsg());
            // On failure the current room is reset to 0 and no room heartbeat is started.
            YayaChatSdk.currentRoomId = 0L;

            inRoom = false;

        }

        if (callbackHandler != null) {
            // Sent for success and failure alike, with arg1 as the result code.
            Message msg = callbackHandler.obtainMessage(1001);
            msg.arg1 = resp.getResult().intValue();
            msg.obj = resp.getMsg();
            msg.sendToTarget();
        }
    }

    /**
     * <br>
     * 登出房间请求
     * 
     * @param req
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onLogoutRoomReq(LogoutRoomReq req) {
        // The instance id and fenberixId from the last successful room login and auth replace
        // whatever the caller set.
        req.setInstanceId(roomInstanceId);
        req.setFenberixId(fenberixId);
        Logger.info(logTag, "onLogoutRoomReq : " + req);
        sendPacket(req);
    }

    /**
     * <br>
     * 登出房间反馈
     * 
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onLogoutRoomResp(LogoutRoomResp resp) {
        Logger.info(logTag, "onLogoutRoomResp : " + resp);
        // The current room and inRoom are cleared whatever the result code says.
        YayaChatSdk.currentRoomId = 0;
        inRoom = false;

        if (callbackHandler != null) {
            Message msg = callbackHandler.obtainMessage(1002);
            msg.arg1 = resp.getResult().intValue();
            msg.obj = resp.getMsg();
            msg.sendToTarget();
        }
        // Only the room heartbeat task is cancelled here; the roomHeartbeatTimer field is left
        // set, and the next scheduleTimer call cancels that Timer and replaces it.
        HeartbeatTimers.cancelRoomHeartbeat();
    }

    /**
     * 获取房间用户数
     * 
     * @param req
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onGetRoomUserNumberReq(GetRoomUserNumberReq req) {
        sendPacket(req);
    }

    /**
     * 获取房间用户数
     * 
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onGetRoomUserNumberResp(GetRoomUserNumberResp resp) {
        if (callbackHandler != null) {
            Message msg = callbackHandler.obtainMessage(1005);
            msg.arg1 = resp.getResult().intValue();
            // arg2 holds the room count narrowed to int.
            msg.arg2 = resp.getRoomCount().intValue();
            msg.obj = resp.getMsg();
            msg.sendToTarget();
        }
    }

    /**
     * <br>
     * 查询房间主播信息请求
     * 
     * @param req
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onQueryRoomStarReq(QueryRoomStarReq req) {
        Logger.info(logTag, "onQueryRoomStarReq : " + req);
        sendPacket(req);
        if (timeoutHandler != null) {
            // The 30-second message is what queryRoomStarWhat; removeMessages later clears every
            // pending one with that what, so overlapping queries share a single timeout.
            timeoutHandler.sendEmptyMessageDelayed(queryRoomStarWhat, 30 * 1000);
        }
    }

    /**
     * <br>
     * 查询房间主播信息请求反馈
     * 
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onQueryRoomStarResp(QueryRoomStarResp resp) {
        Logger.info(logTag, "onQueryRoomStarResp : " + resp);
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(queryRoomStarWhat);
        }
        // Only a successful response updates starsInfoMap, keyed by star id, where a later entry
        // replaces an earlier one with the same id; the JSON is sent as what 5001 either way.
        if (ErrorCodes.CODE_SUCCESS == resp.getResult()) {
            if (resp.getStarInfo() != null) {
                QueryRoomStarInfo queryRoomStarInfo = resp.getStarInfo();
                if (queryRoomStarInfo != null) {
                    List<QueryStarInfo> starInfos = queryRoomStarInfo.getStarInfos();
                    if (starInfos != null && starInfos.size() > 0) {
                        for (QueryStarInfo starInfo : starInfos) {
                            YayaChatSdk.starsInfoMap.put(starInfo.getYayaId(), starInfo);
                        }
                    }
                }

            }
        }
        if (callbackHandler != null) {
            Gson gson = new Gson();
            String object = gson.toJson(resp);
            Message msg = callbackHandler.obtainMessage(5001);
            msg.arg1 = resp.getResult().intValue();
            msg.obj = object;
            msg.sendToTarget();
        }
    }

    /**
     * 发送房间消息请求
     * 
     * @param req
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onSendRoomMsgReq(SendRoomMsgReq req) {
        Logger.info(logTag, "onSendRoomMsgReq : " + req);
        // The header carries roomInstanceId where other packets carry a module id, so this only
        // makes sense after a successful room login set it.
        req.setHeader(TlvUtil.createHeader(SequenceUtil.next(), roomInstanceId, TlvUtil.getMsgCode(req)));
        sendPacket(req);
    }

    /**
     * 发送房间消息反馈
     * 
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onSendRoomMsgResp(SendRoomMsgResp resp) {
        Logger.info(logTag, "onSendRoomMsgResp : " + resp);
        if (ErrorCodes.CODE_SUCCESS == resp.getResult()) {
            if (callbackHandler != null) {
                Gson gson = new Gson();
                String object = gson.toJson(resp);
                Message msg = callbackHandler.obtainMessage(5002);
                msg.arg1 = resp.getResult().intValue();
                msg.obj = object;
                msg.sendToTarget();
            }
        } else {

            if (callbackHandler != null) {
                Message msg = callbackHandler.obtainMessage(5002);
                msg.arg1 = resp.getResult().intValue();
                msg.obj = resp.getMsg();
                msg.sendToTarget();
            }
        }

    }

    /**
     * 房间文本消息通知
     * 
     * @param notify
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onRoomTextNotify(RoomTextNotify notify) {
        Logger.info(logTag, "onRoomTextNotify : " + notify);
        // Messages from the logged-in user are dropped before any type check.
        if (notify.getFenberixId().equals(fenberixId)) {
            return;
        }
        Gson gson = new Gson();
        String object = gson.toJson(notify);
        // Type 1 must match the current room and is compared only against the immediately previous
        // id: ids A, A, B deliver A then B, while A, B, A deliver all three. Type 5 has no id
        // check, and other types are ignored.
        if (notify.getMsgType() == 1) {
            if (YayaChatSdk.currentRoomId != notify.getRoomId()) {
                return;
            }
            String messageId = notify.getMsgId();
            if (messageId.equals(lastMsgId)) {
                return;
            }

            lastMsgId = messageId;
            if (callbackHandler != null) {
                Message msg = callbackHandler.obtainMessage(1004);
                msg.obj = object;
                msg.sendToTarget();
            }
        } else if (notify.getMsgType() == 5) {
            // Type 5 notices are delivered only for the current room, with the same what 1004 as
            // text.
            if (YayaChatSdk.currentRoomId != notify.getRoomId() || fenberixId == notify.getFenberixId()) {
                return;
            }
            if (callbackHandler != null) {
                Message msg = callbackHandler.obtainMessage(1004);
                msg.obj = object;
                msg.sendToTarget();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onRoomKick(RoomKickNotify notify) {
        Logger.info(logTag, "onRoomKick : " + notify);
        if (callbackHandler != null) {
            // A kick is reported as what 2004 with the reason; room state and heartbeats are left
            // as they are.
            Message msg = callbackHandler.obtainMessage(2004);
            msg.obj = notify.getReason();
            msg.sendToTarget();
        }
    }

    /**
     * <br>
     * 查询物品请求
     * 
     * @param req
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onQueryItemsReq(QueryItemsReq req) {
        Logger.info(logTag, "onQueryItemsReq : " + req);
        sendPacket(req);

        if (timeoutHandler != null) {
            // Same 30-second pattern as the room star query, under queryItemsWhat.
            timeoutHandler.sendEmptyMessageDelayed(queryItemsWhat, 30 * 1000);
        }
    }

    /**
     * <br>
     * 查询物品请求反馈
     * 
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onQueryItemsResp(QueryItemsResp resp) {
        Logger.info(logTag, "onQueryItemsResp : " + resp);
        if (timeoutHandler != null) {
            timeoutHandler.removeMessages(queryItemsWhat);
        }
        if (callbackHandler != null) {
            Gson gson = new Gson();
            String object = gson.toJson(resp);
            Message msg = callbackHandler.obtainMessage(2000);
            msg.arg1 = resp.getResult().intValue();
            msg.obj = object;
            msg.sendToTarget();
        }
    }

    /**
     * 需要重新登录通知
     * 
     * @param notify
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onNeedLoginNotify(NeedLoginNotify notify) {
        Logger.info(logTag, "onNeedLoginNotify : " + notify);
        if (callbackHandler != null) {
            // What 5003 tells the app to log in again; the connection and timers are left
            // untouched.
            Message msg = callbackHandler.obtainMessage(5003);
            msg.obj = "need login notify";
            msg.sendToTarget();
        }
    }

    /**
     * 断线重连
     * 
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onReconnectResp(ReconnectResp resp) {
        Logger.info(logTag, "onReconnectReq : " + resp);
        // A non-zero result is reported exactly like NeedLoginNotify, and a zero result sends
        // nothing.
        if (resp.getResult() != 0) {
            if (callbackHandler != null) {
                Message msg = callbackHandler.obtainMessage(5003);
                msg.obj = "need login notify";
                msg.sendToTarget();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.Async)
    public void onNeedLoginRoomNotify(NeedLoginRoomNotify notify) {
        Logger.info(logTag, "onNeedLoginRoomNotify : " + notify);
        // Only the room heartbeat task stops; the room id goes to the app as arg1, narrowed to
        // int.
        HeartbeatTimers.cancelRoomHeartbeat();
        if (callbackHandler != null) {
            Message msg = callbackHandler.obtainMessage(5004);
            msg.arg1 = notify.getRoomId().intValue();
            msg.obj = "need login room notify";
            msg.sendToTarget();
        }
    }

    /**
     * 查询用户货币
     * 
     * @param req
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onQueryUserCurrencyReq(QueryUserCurrencyReq req) {
        Logger.info(logTag, "onQueryUserCurrencyReq : " + req);
        sendPacket(req);
    }

    /**
     * 查询用户货币
     * 
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onQueryUserCurrencyResp(QueryUserCurrencyResp resp) {
        Logger.info(logTag, "onQueryUserCurrencyResp : " + resp);
        if (callbackHandler != null) {
            // The currency response is sent as JSON under what 3008 without checking the result
            // code.
            Message msg = callbackHandler.obtainMessage(3008);
            msg.obj = new Gson().toJson(resp);
            msg.sendToTarget();
        }
    }

    /**
     * 送礼
     * 
     * @param req
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onUserGiveGiftReq(UserGiveGiftReq req) {
        Logger.info(logTag, "onUserGiveGiftReq : " + req);
        sendPacket(req);
    }

    /**
     * 送礼
     * 
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onUserGiveGiftResp(UserGiveGiftResp resp) {
        Logger.info(logTag, "onUserGiveGiftResp : " + resp);
        String object = new Gson().toJson(resp);
        if (callbackHandler != null) {
            // The gift result is sent as JSON under what 1006 with no arg1, so receivers read the
            // result from the JSON.
            Message msg = callbackHandler.obtainMessage(1006);
            msg.obj = object;
            msg.sendToTarget();
        }
    }

    /**
     * 查询充值面额
     * 
     * @param req
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onGetPayListReq(GetPayListReq req) {
        // Goes over HTTP, not the TCP connection, so it does not depend on the socket; the JSON
        // request body is posted to the configured pay-list URL with PayListCallback holding this
        // service.
        YYAsyncHttpClient.uploadJsonReq(context, ConfigManager.getInstance()
            .getPayListUrl(), new Gson().toJson(req), new PayListCallback(this));
    }

    /**
     * 查询面额
     * 
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onGetPayListResp(GetPayListResp resp) {
        Logger.info(logTag, "onGetPayListResp : " + resp);
        String object = new Gson().toJson(resp);
        if (callbackHandler != null) {
            // GetPayListResp events are sent on as JSON under what 1010.
            Message msg = callbackHandler.obtainMessage(1010);
            msg.obj = object;
            msg.sendToTarget();
        }
    }

    /**
     * 提交充值
     * 
     * @param req
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onOrderReq(OrderReq req) {
        // Also HTTP, posted to the configured order-submit URL with OrderCallback holding this
        // service.
        YYAsyncHttpClient.uploadJsonReq(context, ConfigManager.getInstance()
            .getOrderSubmitUrl(), new Gson().toJson(req), new OrderCallback(this));
    }

    /**
     * 提交充值
     * 
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onOrderResp(OrderResp resp) {
        Logger.info(logTag, "onOrderResp : " + resp);
        String object = new Gson().toJson(resp);
        if (callbackHandler != null) {
            // OrderResp events are sent on as JSON under what 1011.
            Message msg = callbackHandler.obtainMessage(1011);
            msg.obj = object;
            msg.sendToTarget();
        }
    }

    /**
     * 查询榜单请求
     * 
     * @param req
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onQueryAppBillboardReq(QueryAppBillboardReq req) {
        Logger.info(logTag, "onQueryAppBillboardReq : " + req);
        sendPacket(req);
        if (timeoutHandler != null) {
            // Same 30-second pattern under queryBillboardWhat.
            timeoutHandler.sendEmptyMessageDelayed(queryBillboardWhat, 30 * 1000);
        }
    }

    /**
     * 查询榜单反馈
     * 
     * @param resp
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onQueryAppBillboardResp(QueryAppBillboardResp resp) {
        Logger.info(logTag, "onQueryAppBillboardResp : " + resp);
        if (timeoutHandler != null) {
            // The billboard timeout is cleared, and the whole response is sent as JSON under what
            // 5005 whatever its result.
            timeoutHandler.removeMessages(queryBillboardWhat);
        }
        String msgStr = new Gson().toJson(resp);
        if (callbackHandler != null) {
            Message msg = callbackHandler.obtainMessage(5005);
            msg.obj = msgStr;
            msg.sendToTarget();
        }
    }
}
