package com.prinodor.chat.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import org.junit.Test;

public class LoginJobsTest extends SdkTestBase {

	@Test
	public void registerAuthenticatesTheNewAccount() throws Exception {
		sdk.register();
		Message msg = await(5006);
		assertEquals(0, msg.arg1);
		assertTrue(String.valueOf(msg.obj), String.valueOf(msg.obj).contains("\"fenberixId\":" + YayaChatSdk.userInfo.getFenberixId()));
	}
}
