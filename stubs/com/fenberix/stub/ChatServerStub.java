/*
 * Stand-in for the vendor's chat, sign-in, billing and file servers, which can't be had here; not part of the SDK.
 * One small server on 127.0.0.1, started in-process by the tests and the example:
 *  - TCP, the frames of TcpConnection (length, module id, msg code, sequence, TLV body) with the SDK's own
 *    TlvUtil and packet classes: accounts, sessions, rooms from stub-data.txt, room messages, gifts, billboard;
 *  - HTTP (JDK httpserver): pay list, order, signals over HTTP on the index URL, uploads and their download.
 * Billing is a plain stand-in: balances start at 0, orders stay unpaid, only a test's own credit() adds money.
 */
package com.fenberix.stub;

import com.fenberix.network.TlvUtil;
import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.packet.access.HeartBeatReq;
import com.fenberix.network.protocol.packet.access.HeartBeatResp;
import com.fenberix.network.protocol.packet.access.NeedLoginNotify;
import com.fenberix.network.protocol.packet.access.ReconnectReq;
import com.fenberix.network.protocol.packet.access.ReconnectResp;
import com.fenberix.network.protocol.packet.access.TokenResp;
import com.fenberix.network.protocol.packet.chatroom.GetRoomUserNumberReq;
import com.fenberix.network.protocol.packet.chatroom.GetRoomUserNumberResp;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomReq;
import com.fenberix.network.protocol.packet.chatroom.LoginRoomResp;
import com.fenberix.network.protocol.packet.chatroom.LogoutRoomReq;
import com.fenberix.network.protocol.packet.chatroom.LogoutRoomResp;
import com.fenberix.network.protocol.packet.chatroom.NeedLoginRoomNotify;
import com.fenberix.network.protocol.packet.chatroom.QueryRoomInfo;
import com.fenberix.network.protocol.packet.chatroom.QueryRoomsReq;
import com.fenberix.network.protocol.packet.chatroom.QueryRoomsResp;
import com.fenberix.network.protocol.packet.chatroom.RoomHeartbeatReq;
import com.fenberix.network.protocol.packet.chatroom.RoomHeartbeatResp;
import com.fenberix.network.protocol.packet.chatroom.RoomKickNotify;
import com.fenberix.network.protocol.packet.chatroom.RoomTextNotify;
import com.fenberix.network.protocol.packet.chatroom.SendRoomMsgReq;
import com.fenberix.network.protocol.packet.chatroom.SendRoomMsgResp;
import com.fenberix.network.protocol.packet.gift.ConsumeNotifyInfo;
import com.fenberix.network.protocol.packet.gift.CurrencyInfo;
import com.fenberix.network.protocol.packet.gift.GetPayListResp;
import com.fenberix.network.protocol.packet.gift.ItemInfo;
import com.fenberix.network.protocol.packet.gift.OrderReq;
import com.fenberix.network.protocol.packet.gift.OrderResp;
import com.fenberix.network.protocol.packet.gift.PayInfo;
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
import com.fenberix.network.protocol.packet.login.ThirdAuthReq;
import com.fenberix.network.protocol.packet.login.ThirdAuthResp;
import com.fenberix.network.protocol.packet.rank.BillboardInfo;
import com.fenberix.network.protocol.packet.rank.QueryAppBillboardReq;
import com.fenberix.network.protocol.packet.rank.QueryAppBillboardResp;
import com.fenberix.network.tcp.TcpConnection;
import com.fenberix.network.tlv.TlvStore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class ChatServerStub {

	private final TlvStore store = TlvUtil.createRegistry();
	private final Gson gson = new Gson();
	private final AtomicLong ids = new AtomicLong(100000);
	private final Map<Long, Account> accounts = new ConcurrentHashMap<>();
	private final Map<String, Account> thirdAccounts = new ConcurrentHashMap<>();
	/** every session ever opened, by token, so that a reconnect can be checked against it */
	private final Map<String, Session> sessionsByToken = new ConcurrentHashMap<>();
	private final List<Session> sessions = new CopyOnWriteArrayList<>();
	private final Map<Long, Room> rooms = new ConcurrentHashMap<>();
	private final List<ItemInfo> items = new ArrayList<>();
	private final List<PayInfo> payList = new ArrayList<>();
	private final Map<String, byte[]> files = new ConcurrentHashMap<>();
	private final Map<String, String> uploadQueries = new ConcurrentHashMap<>();
	/** access heartbeats received, and reconnects accepted */
	public final AtomicInteger heartbeats = new AtomicInteger();
	public final AtomicInteger reconnects = new AtomicInteger();
	private volatile boolean silent;
	private ServerSocket serverSocket;
	private HttpServer http;

	public ChatServerStub() throws IOException {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				ChatServerStub.class.getResourceAsStream("/stub-data.txt"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				String[] f = line.split("\\|", -1);
				if ("room".equals(f[0])) {
					Room room = new Room(Long.parseLong(f[1]), f[2], f[3], Integer.parseInt(f[4]), Long.parseLong(f[5]));
					rooms.put(room.id, room);
				} else if ("star".equals(f[0])) {
					QueryStarInfo star = new QueryStarInfo();
					star.setYayaId(Long.parseLong(f[2]));
					star.setStarName(f[3]);
					star.setIconUrl(f[4]);
					rooms.get(Long.parseLong(f[1])).stars.add(star);
				} else if ("item".equals(f[0])) {
					ItemInfo item = new ItemInfo();
					item.setItemId(f[1]);
					item.setItemName(f[2]);
					item.setItemUrl(f[3]);
					item.setPrice(Integer.parseInt(f[4]));
					items.add(item);
				} else if ("pay".equals(f[0])) {
					PayInfo pay = new PayInfo();
					pay.setProductId(f[1]);
					pay.setCurrencyValue(Integer.parseInt(f[2]));
					pay.setPayValue(Integer.parseInt(f[3]));
					payList.add(pay);
				}
			}
		}
	}

	/** Listens on free 127.0.0.1 ports and points the SDK's test settings at them. */
	public void start() throws IOException {
		InetAddress loopback = InetAddress.getByName("127.0.0.1");
		serverSocket = new ServerSocket(0, 50, loopback);
		Thread acceptor = new Thread(this::accept, "stub-accept");
		acceptor.setDaemon(true);
		acceptor.start();
		http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
		http.createContext("/", this::serveHttp);
		http.start();
		String base = "http://127.0.0.1:" + http.getAddress().getPort();
		System.setProperty("fenberix.test.host", "127.0.0.1");
		System.setProperty("fenberix.test.port", String.valueOf(serverSocket.getLocalPort()));
		System.setProperty("fenberix.test.indexUrl", base + "/index");
		System.setProperty("fenberix.test.payListUrl", base + "/paylist");
		System.setProperty("fenberix.test.orderSubmitUrl", base + "/order");
		System.setProperty("fenberix.test.baseUrl", base + "/");
		System.setProperty("fenberix.test.tableUploadUrl", base);
	}

	public void stop() throws IOException {
		serverSocket.close();
		http.stop(0);
		dropConnections();
	}

	/** Closes every client connection, as a server restart or a network cut would. */
	public void dropConnections() {
		for (Session s : sessions) {
			s.close();
		}
	}

	/** A silent stub reads requests and answers none. */
	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	/** The only way money enters the billing stand-in: a test's own call. */
	public void credit(long fenberixId, String currency, long amount) {
		accounts.get(fenberixId).balances.merge(currency, amount, Long::sum);
	}

	/** The query string of the last upload stored under this md5. */
	public String uploadQuery(String md5) {
		return uploadQueries.get(md5);
	}

	private void accept() {
		while (!serverSocket.isClosed()) {
			try {
				Session s = new Session(serverSocket.accept());
				sessions.add(s);
				sessionsByToken.put(s.token, s);
				TokenResp token = new TokenResp();
				token.setToken(s.token);
				token.setSessionId(s.sessionId);
				s.send(token, 0);
				Thread reader = new Thread(() -> read(s), "stub-session-" + s.sessionId);
				reader.setDaemon(true);
				reader.start();
			} catch (IOException e) {
				// closed by stop()
			}
		}
	}

	private void read(Session s) {
		try {
			DataInputStream in = new DataInputStream(s.socket.getInputStream());
			while (true) {
				SignalPacket request = TcpConnection.readFrame(in, store);
				SignalPacket reply = request == null || silent ? null : handle(s, request);
				if (reply != null) {
					s.send(reply, request.getHeader().getSeq());
				}
			}
		} catch (Exception e) {
			// the client went away or sent what can't be read: end the session
		}
		s.close();
		sessions.remove(s);
		if (s.room != null) {
			s.room.members.remove(s);
		}
	}

	/** Answers one request of a session; relays, kicks and notices to others are sent from here too. */
	SignalPacket handle(Session s, SignalPacket p) throws IOException {
		if (p instanceof HeartBeatReq) {
			heartbeats.incrementAndGet();
			HeartBeatResp resp = new HeartBeatResp();
			resp.setSeqNo(((HeartBeatReq) p).getSeqNo());
			return resp;
		} else if (p instanceof RegisterReq) {
			Account account = newAccount();
			RegisterResp resp = new RegisterResp();
			resp.setFenberixId(account.id);
			resp.setPassword(account.password);
			return resp;
		} else if (p instanceof ThirdAuthReq) {
			return thirdAuth(s, (ThirdAuthReq) p);
		} else if (p instanceof AuthReq) {
			AuthReq req = (AuthReq) p;
			Account account = req.getFenberixId() == null ? null : accounts.get(req.getFenberixId());
			AuthResp resp = new AuthResp();
			if (account == null || !account.password.equals(req.getPassword())) {
				resp.setResult(1);
				resp.setMsg("wrong id or password");
				return resp;
			}
			s.account = account;
			return fillProfile(resp, account);
		} else if (p instanceof ReconnectReq) {
			return reconnect(s, (ReconnectReq) p);
		} else if (p instanceof QueryRoomsReq) {
			return queryRooms((QueryRoomsReq) p);
		} else if (p instanceof QueryItemsReq) {
			return queryItems((QueryItemsReq) p);
		} else if (p instanceof QueryRoomStarReq) {
			return queryRoomStar((QueryRoomStarReq) p);
		} else if (p instanceof GetRoomUserNumberReq) {
			Room room = rooms.get(((GetRoomUserNumberReq) p).getRoomId());
			GetRoomUserNumberResp resp = new GetRoomUserNumberResp();
			if (room == null) {
				resp.setResult(2);
				resp.setMsg("no such room");
			} else {
				resp.setRoomId(room.id);
				resp.setRoomCount((long) room.members.size());
			}
			return resp;
		}
		// everything below needs a signed-in session
		if (s.account == null) {
			return new NeedLoginNotify();
		}
		if (p instanceof BindCpUserInfoReq) {
			JsonObject cp = gson.fromJson(((BindCpUserInfoReq) p).getTt(), JsonObject.class);
			if (cp != null && cp.has("nickname")) {
				s.account.nickName = cp.get("nickname").getAsString();
			}
			if (cp != null && cp.has("uid")) {
				s.account.thirdId = cp.get("uid").getAsString();
			}
			return fillProfile(new BindCpUserInfoResp(), s.account);
		} else if (p instanceof LoginRoomReq) {
			return loginRoom(s, (LoginRoomReq) p);
		} else if (p instanceof LogoutRoomReq) {
			LogoutRoomResp resp = new LogoutRoomResp();
			resp.setRoomId(((LogoutRoomReq) p).getRoomId());
			if (s.room == null || s.room.id != ((LogoutRoomReq) p).getRoomId()) {
				resp.setResult(1);
				resp.setMsg("not in this room");
			} else {
				s.room.members.remove(s);
				s.room = null;
			}
			return resp;
		} else if (p instanceof RoomHeartbeatReq) {
			RoomHeartbeatReq req = (RoomHeartbeatReq) p;
			if (!inRoom(s, req.getRoomId())) {
				return needLoginRoom(req.getRoomId());
			}
			RoomHeartbeatResp resp = new RoomHeartbeatResp();
			resp.setSeqNo(req.getSeqNo());
			resp.setRoomId(req.getRoomId());
			return resp;
		} else if (p instanceof SendRoomMsgReq) {
			return sendRoomMsg(s, (SendRoomMsgReq) p);
		} else if (p instanceof QueryUserCurrencyReq) {
			QueryUserCurrencyResp resp = new QueryUserCurrencyResp();
			resp.setFenberixId(s.account.id);
			List<CurrencyInfo> currencies = new ArrayList<>();
			List<String> types = ((QueryUserCurrencyReq) p).getType();
			for (String type : types == null ? new ArrayList<String>() : types) {
				CurrencyInfo currency = new CurrencyInfo();
				currency.setType(type);
				currency.setAmount(s.account.balances.getOrDefault(type, 0L));
				currencies.add(currency);
			}
			resp.setCurrencies(currencies);
			return resp;
		} else if (p instanceof UserGiveGiftReq) {
			return giveGift(s, (UserGiveGiftReq) p);
		} else if (p instanceof QueryAppBillboardReq) {
			Room room = rooms.get(((QueryAppBillboardReq) p).getRoomId());
			QueryAppBillboardResp resp = new QueryAppBillboardResp();
			if (room == null) {
				resp.setResult(2);
				resp.setMsg("no such room");
				return resp;
			}
			List<BillboardInfo> ranks = new ArrayList<>();
			for (Map.Entry<Long, Long> giver : room.givers.entrySet()) {
				BillboardInfo rank = new BillboardInfo();
				rank.setFenberixId(giver.getKey());
				rank.setNickName(accounts.get(giver.getKey()).nickName);
				rank.setTotal(giver.getValue());
				ranks.add(rank);
			}
			ranks.sort(Comparator.comparing(BillboardInfo::getTotal).reversed());
			resp.setRoomId(room.id);
			resp.setRanks(ranks);
			return resp;
		}
		return null;
	}

	private Account newAccount() {
		Account account = new Account(ids.incrementAndGet(), UUID.randomUUID().toString().substring(0, 8));
		accounts.put(account.id, account);
		return account;
	}

	private SignalPacket thirdAuth(Session s, ThirdAuthReq req) {
		String thirdKey = String.valueOf(req.getFenberixId());
		Account account = thirdAccounts.get(thirdKey);
		ThirdAuthResp resp = new ThirdAuthResp();
		if (req.getT() == null || req.getT().isEmpty() || account != null && !req.getT().equals(account.thirdToken)) {
			resp.setResult(1);
			resp.setMsg("third-party token refused");
			return resp;
		}
		if (account == null) {
			// the first sign-in of a third-party id opens its account, bound to that id and token
			account = newAccount();
			account.thirdToken = req.getT();
			account.thirdId = thirdKey;
			account.nickName = req.getThirdId();
			thirdAccounts.put(thirdKey, account);
		}
		s.account = account;
		return fillProfile(resp, account);
	}

	private SignalPacket reconnect(Session s, ReconnectReq req) {
		Session old = req.getOldToken() == null ? null : sessionsByToken.get(req.getOldToken());
		ReconnectResp resp = new ReconnectResp();
		if (old == null || old == s || old.account == null || !old.account.id.equals(req.getFenberixId())
				|| old.sessionId != req.getOldSessionId()) {
			resp.setResult(1);
			resp.setMsg("reconnect refused");
			return resp;
		}
		sessionsByToken.remove(old.token);
		old.close();
		s.account = old.account;
		if (old.room != null) {
			old.room.members.remove(old);
			old.room.members.add(s);
			s.room = old.room;
		}
		reconnects.incrementAndGet();
		return resp;
	}

	private SignalPacket queryRooms(QueryRoomsReq req) {
		List<QueryRoomInfo> all = new ArrayList<>();
		for (Room room : rooms.values()) {
			all.add(room.info());
		}
		all.sort(Comparator.comparing(QueryRoomInfo::getRoomId));
		QueryRoomsResp resp = new QueryRoomsResp();
		// page is counted from 1; the SDK sends the page size as pageIndex
		resp.setRooms(page(all, req.getPage(), req.getPageIndex()));
		return resp;
	}

	private SignalPacket queryItems(QueryItemsReq req) {
		QueryItemsResp resp = new QueryItemsResp();
		resp.setItemPage(req.getItemPage());
		resp.setItemPageSize(req.getItemPageSize());
		resp.setTotalCount(items.size());
		resp.setItems(page(items, req.getItemPage(), req.getItemPageSize()));
		return resp;
	}

	private static <T> List<T> page(List<T> all, Integer page, Integer size) {
		if (page == null || size == null || page < 1 || size < 1) {
			return new ArrayList<>(all);
		}
		int from = Math.min(all.size(), (page - 1) * size);
		return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
	}

	private SignalPacket queryRoomStar(QueryRoomStarReq req) {
		Room room = rooms.get(req.getRoomId());
		QueryRoomStarResp resp = new QueryRoomStarResp();
		if (room == null) {
			resp.setResult(2);
			resp.setMsg("no such room");
			return resp;
		}
		QueryRoomStarInfo info = new QueryRoomStarInfo();
		info.setRoomInfo(room.info());
		info.setStarInfos(room.stars);
		resp.setStarInfo(info);
		return resp;
	}

	private SignalPacket loginRoom(Session s, LoginRoomReq req) throws IOException {
		Room room = rooms.get(req.getRoomId());
		LoginRoomResp resp = new LoginRoomResp();
		if (room == null) {
			resp.setResult(2L);
			resp.setMsg("no such room");
			return resp;
		}
		if (!room.password.isEmpty() && !room.password.equals(req.getPassword())) {
			resp.setResult(3L);
			resp.setMsg("wrong room password");
			return resp;
		}
		for (Session other : room.members) {
			if (other != s && other.account == s.account) {
				// a user is in a room once: the older login is kicked
				RoomKickNotify kick = new RoomKickNotify();
				kick.setRoomId(room.id);
				kick.setTick(System.currentTimeMillis() / 1000);
				kick.setReason("logged into this room elsewhere");
				room.members.remove(other);
				other.room = null;
				other.send(kick, 0);
			}
		}
		if (s.room != null) {
			s.room.members.remove(s);
		}
		s.room = room;
		room.members.addIfAbsent(s);
		resp.setRoomId(room.id);
		resp.setHeartbeat(room.heartbeat);
		resp.setCurrentTime(System.currentTimeMillis() / 1000);
		resp.setMaxcount(room.maxCount);
		resp.setRoomType((byte) (room.password.isEmpty() ? 1 : 2));
		resp.setRoomCount((long) room.members.size());
		resp.setGagtime(0L);
		resp.setInstanceId(room.instanceId);
		return resp;
	}

	private SignalPacket sendRoomMsg(Session s, SendRoomMsgReq req) throws IOException {
		if (!inRoom(s, req.getRoomId())) {
			return needLoginRoom(req.getRoomId());
		}
		RoomTextNotify notify = new RoomTextNotify();
		notify.setRoomId(req.getRoomId());
		notify.setFenberixId(s.account.id);
		notify.setMsgId(req.getMsgId());
		notify.setMsgType(req.getMsgType());
		notify.setText(req.getText());
		notify.setMediaData(req.getMediaData());
		notify.setExt1(req.getExt1());
		relay(s, notify);
		SendRoomMsgResp resp = new SendRoomMsgResp();
		resp.setRoomId(req.getRoomId());
		resp.setMsgId(req.getMsgId());
		return resp;
	}

	private SignalPacket giveGift(Session s, UserGiveGiftReq req) throws IOException {
		long cost = (long) (req.getGoodsPrice() == null ? 0 : req.getGoodsPrice())
				* (req.getGoodsItems() == null ? 0 : req.getGoodsItems());
		String currency = req.getGiftCurrencyType() == null ? "" : req.getGiftCurrencyType();
		UserGiveGiftResp resp = new UserGiveGiftResp();
		resp.setRecevierFenberixId(req.getRecevierFenberixId());
		resp.setGoodsId(req.getGoodsId());
		resp.setGoodsName(req.getGoodsName());
		resp.setGoodsItems(req.getGoodsItems());
		resp.setRoomId(req.getRoomId());
		long balance = s.account.balances.getOrDefault(currency, 0L);
		if (cost <= 0 || balance < cost) {
			resp.setResult(1L);
			resp.setMsg("balance too low");
			resp.setBalance((int) balance);
			return resp;
		}
		s.account.balances.put(currency, balance - cost);
		resp.setResult(0L);
		resp.setBalance((int) (balance - cost));
		resp.setTransactionId(UUID.randomUUID().toString());
		resp.setNickname(s.account.nickName);
		Room room = req.getRoomId() == null ? null : rooms.get(req.getRoomId());
		if (room != null) {
			room.givers.merge(s.account.id, cost, Long::sum);
			ConsumeNotifyInfo info = new ConsumeNotifyInfo();
			info.setFenberixId(s.account.id);
			info.setReceiver(req.getRecevierFenberixId());
			info.setNickname(s.account.nickName);
			info.setReceiveName(req.getRecevierNickname());
			info.setGoodsId(req.getGoodsId());
			info.setGoodsName(req.getGoodsName());
			info.setGoodsItems(req.getGoodsItems());
			info.setGiftUrl(req.getGiftUrl());
			RoomTextNotify notify = new RoomTextNotify();
			notify.setRoomId(room.id);
			notify.setFenberixId(s.account.id);
			notify.setMsgId(resp.getTransactionId());
			notify.setMsgType(5);
			notify.setExt2(info);
			for (Session member : room.members) {
				if (member != s) {
					member.send(notify, 0);
				}
			}
		}
		return resp;
	}

	private void relay(Session from, RoomTextNotify notify) throws IOException {
		for (Session member : from.room.members) {
			if (member != from) {
				member.send(notify, 0);
			}
		}
	}

	private static boolean inRoom(Session s, Long roomId) {
		return s.room != null && roomId != null && s.room.id == roomId;
	}

	private static NeedLoginRoomNotify needLoginRoom(Long roomId) {
		NeedLoginRoomNotify notify = new NeedLoginRoomNotify();
		notify.setRoomId(roomId == null ? 0L : roomId);
		return notify;
	}

	private <T extends SignalPacket> T fillProfile(T resp, Account account) {
		if (resp instanceof AuthResp) {
			AuthResp auth = (AuthResp) resp;
			auth.setFenberixId(account.id);
			auth.setNickName(account.nickName);
		} else {
			BindCpUserInfoResp bind = (BindCpUserInfoResp) resp;
			bind.setFenberixId(account.id);
			bind.setNickName(account.nickName);
			bind.setThirdId(account.thirdId);
		}
		return resp;
	}

	private void serveHttp(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body = exchange.getRequestBody().readAllBytes();
		byte[] reply;
		int status = 200;
		try {
			if (path.equals("/paylist")) {
				GetPayListResp resp = new GetPayListResp();
				resp.setPayList(payList);
				reply = gson.toJson(resp).getBytes(StandardCharsets.UTF_8);
			} else if (path.equals("/order")) {
				OrderReq req = gson.fromJson(new String(body, StandardCharsets.UTF_8), OrderReq.class);
				OrderResp resp = new OrderResp();
				resp.setOrderId("order-" + ids.incrementAndGet() + "-" + req.getUserId());
				resp.setStatus("unpaid");
				reply = gson.toJson(resp).getBytes(StandardCharsets.UTF_8);
			} else if (path.equals("/index")) {
				reply = serveSignal(exchange, body);
			} else if (path.equals("/table_up") || path.equals("/table_pic")) {
				String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
				files.put(md5, body);
				uploadQueries.put(md5, Objects.toString(exchange.getRequestURI().getRawQuery(), ""));
				JsonObject resp = new JsonObject();
				resp.addProperty("result", 0);
				resp.addProperty("url", "http://127.0.0.1:" + http.getAddress().getPort() + "/files/" + md5);
				reply = resp.toString().getBytes(StandardCharsets.UTF_8);
			} else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
				reply = files.get(path.substring(7));
			} else {
				status = 404;
				reply = "not found".getBytes(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			status = 500;
			reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
		exchange.getResponseBody().write(reply);
		exchange.close();
	}

	/** A signal over HTTP: the ids come in headers, and the reply's ids go back in headers. No session. */
	private byte[] serveSignal(HttpExchange exchange, byte[] body) throws Exception {
		int moduleId = Integer.parseInt(exchange.getRequestHeaders().getFirst("moduleId"));
		int msgCode = Integer.parseInt(exchange.getRequestHeaders().getFirst("msgCode"));
		SignalPacket request = TlvUtil.decode(moduleId, msgCode, body, store);
		SignalPacket reply = request == null ? null : handle(new Session(null), request);
		if (reply == null) {
			return new byte[0];
		}
		exchange.getResponseHeaders().add("moduleId", String.valueOf(TlvUtil.getModuleId(reply)));
		exchange.getResponseHeaders().add("msgCode", String.valueOf(TlvUtil.getMsgCode(reply)));
		exchange.getResponseHeaders().add("msgId", exchange.getRequestHeaders().getFirst("msgId"));
		return TlvUtil.encode(reply, store);
	}

	private static final class Account {
		final Long id;
		final String password;
		String nickName;
		String thirdId;
		String thirdToken;
		final Map<String, Long> balances = new ConcurrentHashMap<>();

		Account(long id, String password) {
			this.id = id;
			this.password = password;
			this.nickName = "user" + id;
		}
	}

	private static final class Room {
		private static final AtomicInteger INSTANCES = new AtomicInteger(1);
		final long id;
		final String name;
		final String password;
		final int heartbeat;
		final long maxCount;
		final int instanceId = INSTANCES.getAndIncrement();
		final CopyOnWriteArrayList<Session> members = new CopyOnWriteArrayList<>();
		final List<QueryStarInfo> stars = new ArrayList<>();
		final Map<Long, Long> givers = new ConcurrentHashMap<>();

		Room(long id, String name, String password, int heartbeat, long maxCount) {
			this.id = id;
			this.name = name;
			this.password = password;
			this.heartbeat = heartbeat;
			this.maxCount = maxCount;
		}

		QueryRoomInfo info() {
			QueryRoomInfo info = new QueryRoomInfo();
			info.setRoomId(id);
			info.setRoomName(name);
			info.setPwdDesc(password.isEmpty() ? "open" : "password required");
			return info;
		}
	}

	private final class Session {
		final Socket socket;
		final String token = UUID.randomUUID().toString();
		final long sessionId = ids.incrementAndGet();
		Account account;
		Room room;

		Session(Socket socket) {
			this.socket = socket;
		}

		synchronized void send(SignalPacket packet, long seq) throws IOException {
			packet.setHeader(TlvUtil.createHeader(seq, TlvUtil.getModuleId(packet), TlvUtil.getMsgCode(packet)));
			try {
				TcpConnection.writeFrame(new DataOutputStream(socket.getOutputStream()), packet, store);
			} catch (IllegalAccessException e) {
				throw new IOException(e);
			}
		}

		void close() {
			try {
				if (socket != null) {
					socket.close();
				}
			} catch (IOException e) {
				// already closed
			}
		}
	}
}
