/*
 * Covers account setup through the SDK against the stub. It checks the start handshake with its
 * token and heartbeats, and registration with the account saved to an encrypted file that
 * autoLogin reuses. It also checks the choice of sealing key, password login, third-party auth,
 * binding a CP user and the phone UUID file. Sign-in results come back on the Handler as what
 * 5006, and binding results as 1000.
 */
package com.prinodor.chat.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.fenberix.config.ConfigManager;
import com.fenberix.network.protocol.identity.UuidUtils;
import com.fenberix.network.protocol.packet.login.RegisterResp;
import com.prinodor.crypto.SecureCodec;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class LoginTest extends SdkTestBase {

	@Test
	public void startConnectsTakesTheTokenAndBeatsTheHeart() throws Exception {
		// the base has already awaited message 100
		assertNotNull(YayaChatSdk.chatSecretKey);
		// Heartbeats are counted by the stub on its own threads, so the count is polled for up to
		// 10 seconds.
		long deadline = System.currentTimeMillis() + 10000;
		while (stub.heartbeats.get() == 0 && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
		}
		assertTrue(stub.heartbeats.get() > 0);
	}

	@Test
	public void registerSavesTheAccountEncryptedAndAutoLoginUsesIt() throws Exception {
		File saved = new File(ConfigManager.getInstance().getAccessInfoPath(), ConfigManager.getInstance().getAccessInfoFileName());
		// Deleting the file first ensures that the file checked later was written by this
		// registration.
		saved.delete();
		sdk.register();
		Message msg = await(5006);
		assertEquals(0, msg.arg1);
		long id = YayaChatSdk.userInfo.getFenberixId();
		assertTrue(String.valueOf(msg.obj).contains("\"fenberixId\":" + id));
		// The file holds text that SecureCodec decrypts to a record starting with the account id
		// and a bar.
		String record = SecureCodec.decrypt(new String(Files.readAllBytes(saved.toPath())));
		assertTrue(record, record.startsWith(id + "|"));

		// With userInfo cleared, the next id can only come from autoLogin reading the saved file.
		YayaChatSdk.userInfo = null;
		sdk.autoLogin();
		assertEquals(0, await(5006).arg1);
		assertEquals(id, (long) YayaChatSdk.userInfo.getFenberixId());

		// with nothing saved, autoLogin registers a new account
		saved.delete();
		sdk.autoLogin();
		assertEquals(0, await(5006).arg1);
		// A different id shows that a new account was registered rather than the old one reused.
		assertNotEquals(id, (long) YayaChatSdk.userInfo.getFenberixId());
	}

	@Test
	public void theSavedAccountIsSealedWithTheConfiguredKey() throws Exception {
		File saved = new File(ConfigManager.getInstance().getAccessInfoPath(), ConfigManager.getInstance().getAccessInfoFileName());
		// A 16-character key is set for sealing and cleared in finally, so later tests fall back
		// to the built-in key.
		System.setProperty("fenberix.test.aesKey", "deployment-key16");
		String sealed;
		try {
			long id = register();
			sealed = new String(Files.readAllBytes(saved.toPath()));
			assertTrue(SecureCodec.decrypt(sealed).startsWith(id + "|"));
		} finally {
			System.clearProperty("fenberix.test.aesKey");
		}
		try {
			// Once the property is cleared, decrypt must either throw or give text without the
			// record's bar; either outcome passes.
			assertFalse(SecureCodec.decrypt(sealed).contains("|"));
		} catch (Exception expected) {
			// the built-in key can't open it
		}
	}

	@Test
	public void loginChecksThePassword() throws Exception {
		RegisterResp account;
		try (RawClient other = new RawClient()) {
			account = other.signIn();
		}
		// Appending x gives a wrong password: arg1 is nonzero and obj carries the error text.
		sdk.login(account.getFenberixId(), account.getPassword() + "x");
		Message wrong = await(5006);
		assertNotEquals(0, wrong.arg1);
		assertEquals("wrong id or password", wrong.obj);

		sdk.login(account.getFenberixId(), account.getPassword());
		assertEquals(0, await(5006).arg1);
	}

	@Test
	public void thirdAuthOpensAnAccountBoundToTheThirdToken() throws Exception {
		// The first thirdAuth for id 777 opens an account bound to third-token, and the same id
		// with another token is refused.
		sdk.thirdAuth(777L, "third-token", "Alice", "info");
		Message msg = await(5006);
		assertEquals(0, msg.arg1);
		assertTrue(String.valueOf(msg.obj).contains("\"nickName\":\"Alice\""));

		sdk.thirdAuth(777L, "other-token", "Alice", "info");
		assertNotEquals(0, await(5006).arg1);
	}

	@Test
	public void bindCpUserInfoNeedsALoginThenBinds() throws Exception {
		sdk.bindCpUserInfoReq("{\"uid\":\"cp-42\",\"nickname\":\"Bob\"}");
		// Before any login, the bind is answered on what 5003 instead of 1000.
		assertEquals("need login notify", await(5003).obj);

		register();
		sdk.bindCpUserInfoReq("{\"uid\":\"cp-42\",\"nickname\":\"Bob\"}");
		Message msg = await(1000);
		assertEquals(0, msg.arg1);
		assertTrue(String.valueOf(msg.obj).contains("\"thirdUserId\":\"cp-42\""));
		assertEquals("Bob", YayaChatSdk.getThirdUserName());
	}

	@Test
	public void phoneUuidIsMadeOnceAndKeptInTheStorageDir() {
		File file = new File(ConfigManager.getInstance().getStorageDir() + "/uuinfo", "phone_uuid.tmp");
		file.delete();
		String uuid = UuidUtils.getPhoneUuid();
		// The UUID is 32 lowercase hex digits saved to the file, so a second call returns the same
		// value, and deleting the file makes the next call produce a new one.
		assertTrue(uuid, uuid.matches("[0-9a-f]{32}") && file.exists());
		assertEquals(uuid, UuidUtils.getPhoneUuid());
		file.delete();
		assertNotEquals(uuid, UuidUtils.getPhoneUuid());
	}
}
