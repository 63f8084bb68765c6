/*
 * Exercises the SDK's HTTP paths against the stub server. The pay list and order requests answer
 * the Handler with what 1010 and 1011. A TLV packet posted over HTTP is answered with what 2000.
 * The plain upload, POST and GET helpers are tested directly, and the file and picture uploads
 * report through UploadResultListener. Several tests steer requests with system properties and
 * with KeyValueCache entries, keyed by UrlHelper.buildCacheKey, that hold a cached address for a
 * URL.
 */
package com.fenberix.network.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.fenberix.config.ConfigManager;
import com.fenberix.network.TlvUtil;
import com.fenberix.network.cache.KeyValueCache;
import com.fenberix.network.protocol.identity.FileHashUtils;
import com.fenberix.network.protocol.identity.PhoneUtil;
import com.fenberix.network.protocol.identity.SequenceUtil;
import com.fenberix.network.protocol.identity.UrlHelper;
import com.fenberix.network.protocol.packet.gift.QueryItemsReq;
import com.google.gson.JsonParser;
import com.prinodor.chat.sdk.SdkTestBase;
import com.prinodor.chat.sdk.YayaChatSdk;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HttpTest extends SdkTestBase {

	/**
	 * Clears the index URL's cached address so one test's entry does not leak into the next.
	 */
	@After
	public void forgetCachedAddress() {
		KeyValueCache.remove(cacheKey());
	}

	@Test
	public void payListReplies1010WithTheList() throws Exception {
		sdk.getPayListReq();
		String json = String.valueOf(await(1010).obj);
		// The p30 entry is matched as exact JSON text, so field order and number formatting
		// matter; the first argument prints the reply on failure.
		assertTrue(json, json.contains("\"result\":0") && json.contains("{\"productId\":\"p30\",\"currencyValue\":300,\"payValue\":30}"));
	}

	@Test
	public void payListGoesToTheCachedAddress() throws Exception {
		String unreachable = ConfigManager.getInstance().getPayListUrl().replace("127.0.0.1", "127.0.0.2");
		System.setProperty("fenberix.test.payListUrl", unreachable);
		KeyValueCache.put(UrlHelper.buildCacheKey(unreachable), "127.0.0.1");
		try {
			sdk.getPayListReq();
			assertTrue(String.valueOf(await(1010).obj).contains("\"result\":0"));
		} finally {
			// Only this URL's entry is removed here; the @After hook covers the index URL.
			KeyValueCache.remove(UrlHelper.buildCacheKey(unreachable));
		}
	}

	@Test
	public void orderReplies1011Unpaid() throws Exception {
		long id = register();
		sdk.orderReq("p30", "300 coins", "30", "1", "android", "", "", "", "");
		String json = String.valueOf(await(1011).obj);
		// The order id has the form order-<digits>-<account id>, tying it to the account
		// registered above.
		assertTrue(json, json.matches(".*\"orderId\":\"order-\\d+-" + id + "\".*") && json.contains("\"status\":\"unpaid\""));
	}

	@Test
	public void malformedPayListGivesMinusOne() throws Exception {
		// The text "not json" is uploaded and the pay list URL is pointed at the stored copy, so
		// parsing the reply fails and result -1 is reported.
		String stored = HttpReqUtils.httpUploadRequest(ConfigManager.getInstance().getTableUploadUrl() + "/table_up",
				"not json".getBytes(StandardCharsets.UTF_8));
		System.setProperty("fenberix.test.payListUrl", url(stored));
		sdk.getPayListReq();
		String json = String.valueOf(await(1010).obj);
		assertTrue(json, json.contains("\"result\":-1"));
	}

	@Test
	public void postDecodesTheReplyOntoTheHandler() throws Exception {
		postQueryItems();
		Message msg = await(2000);
		// arg1 carries the result code, and page 2 of size 1 must start with the cake item.
		assertEquals(0, msg.arg1);
		assertTrue(String.valueOf(msg.obj), String.valueOf(msg.obj).contains("\"items\":[{\"itemId\":\"cake\""));
	}

	@Test
	public void postRetriesTheIndexUrlWhenTheCachedAddressFails() throws Exception {
		KeyValueCache.put(cacheKey(), "127.0.0.2");
		postQueryItems();
		assertEquals(0, await(2000).arg1);
		assertNull(KeyValueCache.get(cacheKey()));
	}

	@Test
	public void plainRequestsUploadPostAndGet() throws Exception {
		// An empty URL gives an empty string rather than an exception, for both post and upload.
		assertEquals("", HttpReqUtils.httpPostRequest("", null));
		assertEquals("", HttpReqUtils.httpUploadRequest("", new byte[] { 1 }));
		// The upload reply is JSON whose url field names the stored copy; GET and a POST without a
		// body must both return its bytes unchanged.
		String url = url(HttpReqUtils.httpUploadRequest(ConfigManager.getInstance().getTableUploadUrl() + "/table_up",
				"plain bytes".getBytes(StandardCharsets.UTF_8)));
		assertEquals("plain bytes", HttpReqUtils.httpGetRequest(url));
		assertEquals("plain bytes", HttpReqUtils.httpPostRequest(url, null));
	}

	@Test
	public void uploadFileStoresTheBytes() throws Exception {
		Listener listener = new Listener();
		HttpReqUtilsNew.uploadFile("", file("file bytes"), listener);
		// The listener's msg is the upload reply, and its url is fetched back to compare the
		// stored bytes.
		assertEquals("file bytes", HttpReqUtils.httpGetRequest(url(listener.await())));
	}

	@Test
	public void uploadPicSendsTheType() throws Exception {
		String file = file("pic bytes");
		Listener listener = new Listener();
		HttpReqUtilsNew.uploadPic("&p=room", file, 3, listener);
		String md5 = FileHashUtils.getMd5(file);
		// The stored copy is named by the MD5 hash of the file's contents.
		assertTrue(url(listener.await()).endsWith("/files/" + md5));
		// The stub records each upload's query string by MD5; the passed string must appear as
		// given, followed by x=3 for type 3.
		assertTrue(stub.uploadQuery(md5), stub.uploadQuery(md5).endsWith("&p=room&x=3"));
	}

	/** Posts a QueryItemsReq (page 2 of size 1) over HTTP, built as ChatLogic builds it. */
	private void postQueryItems() {
		// Built as the comment says, with the same sequence number going into the header and to
		// post.
		QueryItemsReq req = new QueryItemsReq();
		req.setAppId(PhoneUtil.getAppId());
		req.setOsType(PhoneUtil.getOsType());
		req.setItemPage(2);
		req.setItemPageSize(1);
		long seq = SequenceUtil.next();
		req.setHeader(TlvUtil.createHeader(seq, TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req)));
		HttpReqUtils.post(YayaChatSdk.context, req, TlvUtil.getModuleId(req), TlvUtil.getMsgCode(req), seq,
				ConfigManager.getInstance().getIndexUrl());
	}

	private static String cacheKey() {
		return UrlHelper.buildCacheKey(ConfigManager.getInstance().getIndexUrl());
	}

	private static String url(String uploadReply) {
		// Pulls the url field out of an upload reply; this throws if the reply is not a JSON
		// object with that field.
		return JsonParser.parseString(uploadReply).getAsJsonObject().get("url").getAsString();
	}

	private static String file(String text) throws Exception {
		// Created in the app's files directory; the upload helpers take its path as a string.
		File file = File.createTempFile("upload", ".bin", RuntimeEnvironment.getApplication().getFilesDir());
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	/** Keeps the one notify; await idles the main looper (where loopj delivers) until it comes. */
	private static final class Listener implements UploadResultListener {
		/**
		 * done is written after status and msg, so once await reads it true, both values written
		 * before it are visible.
		 */
		private volatile boolean done;
		private volatile int status;
		private volatile String msg;

		@Override
		public void notify(int status, String msg) {
			this.status = status;
			this.msg = msg;
			done = true;
		}

		String await() throws InterruptedException {
			// 750 rounds of about 20 ms give roughly the same 15-second limit as
			// SdkTestBase.await.
			for (int i = 0; i < 750 && !done; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
			assertTrue("no notify", done);
			// The reply text is the failure message if the status is not RESULT_SUCC.
			assertEquals(msg, YYAsyncHttpClient.RESULT_SUCC, status);
			return msg;
		}
	}
}
