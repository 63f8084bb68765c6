package com.fenberix.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 服务器地址与存储路径配置。
 * Values come from fenberix-config.properties on the class path, which holds a production set
 * (keys "fenberix.prod.<name>") and a test set ("fenberix.test.<name>"); setTestMode picks the set.
 * A Java system property with exactly the same key overrides the file's value, read at each call.
 */
public class ConfigManager {

	private static final String CONFIG_FILE = "/fenberix-config.properties";

	private static final ConfigManager instance = new ConfigManager();

	private final Properties settings = new Properties();

	private volatile boolean testMode = false;

	private ConfigManager() {
		InputStream in = ConfigManager.class.getResourceAsStream(CONFIG_FILE);
		if (in == null) {
			throw new IllegalStateException(CONFIG_FILE + " is missing from the class path");
		}
		try {
			settings.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + CONFIG_FILE, e);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}

	public static ConfigManager getInstance() {
		return instance;
	}

	public void setTestMode(boolean test) {
		testMode = test;
	}

	/** 聊天服务器主机（域名或 IP） */
	public String getHost() {
		return get("host");
	}

	/** 聊天服务器 TCP 端口 */
	public int getPort() {
		return Integer.parseInt(get("port").trim());
	}

	/** 信令 HTTP 提交地址 */
	public String getIndexUrl() {
		return get("indexUrl");
	}

	/** 充值面额列表地址 */
	public String getPayListUrl() {
		return get("payListUrl");
	}

	/** 下单地址 */
	public String getOrderSubmitUrl() {
		return get("orderSubmitUrl");
	}

	/** 文件服务根地址，以 "/" 结尾 */
	public String getBaseUrl() {
		return get("baseUrl");
	}

	/** 文件上传地址，不以 "/" 结尾 */
	public String getTableUploadUrl() {
		return get("tableUploadUrl");
	}

	/** SDK 存储目录 */
	public String getStorageDir() {
		return get("storageDir");
	}

	/** 帐号信息文件所在目录 */
	public String getAccessInfoPath() {
		return get("accessInfoPath");
	}

	/** 帐号信息文件名 */
	public String getAccessInfoFileName() {
		return get("accessInfoFileName");
	}

	/** 帐号信息文件的 AES 密钥（16 字节） */
	public String getAesKey() {
		return get("aesKey");
	}

	private String get(String name) {
		String key = "fenberix." + (testMode ? "test." : "prod.") + name;
		return System.getProperty(key, settings.getProperty(key));
	}
}
