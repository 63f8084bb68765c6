package com.fenberix.network.protocol.identity;

import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

/**
 * 地址工具：IP 判断、域名异步解析、用解析结果替换 URL 中的域名。
 */
public class UrlHelper {

	private static final Pattern IPV4 = Pattern
			.compile("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

	// 解析线程（守护线程，不阻止进程退出）
	private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "host-resolver");
		t.setDaemon(true);
		return t;
	});

	/**
	 * True for dotted IPv4 text such as "127.0.0.1".
	 */
	public static boolean isIpAddress(String host) {
		return host != null && IPV4.matcher(host).matches();
	}

	/**
	 * Resolves host with HostAddressResolver on a background thread; the future gives its address
	 * text, or fails with the lookup's exception.
	 */
	public static Future<String> fetchAsync(String host) {
		final HostAddressResolver resolver = new HostAddressResolver(host);
		return executor.submit(resolver::resolveHostAddress);
	}

	/**
	 * The URL's host, e.g. "a.example.com" for "http://a.example.com:80/index"; null when the URL
	 * has none.
	 */
	public static String buildCacheKey(String url) {
		return URI.create(url).getHost();
	}

	/**
	 * The URL with its host replaced by ip; port, path and query are kept.
	 */
	public static String attachCache(String url, String ip) {
		String host = buildCacheKey(url);
		if (host == null) {
			return url;
		}
		int at = url.indexOf(host, url.indexOf("://") + 3);
		return url.substring(0, at) + ip + url.substring(at + host.length());
	}
}
