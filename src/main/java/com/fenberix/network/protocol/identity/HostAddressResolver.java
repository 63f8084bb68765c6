/*
 * Resolves the stored host name to its IP address text, either by a direct call or through call()
 * on an executor.
 */
package com.fenberix.network.protocol.identity;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;

/**
 * host实时解析工具
 */
class HostAddressResolver implements Callable {
	
	private final String host;
	
	HostAddressResolver(String host) {
		this.host = host;
	}
	
	@Override
	public Object call() throws UnknownHostException {
		return resolveHostAddress();
	}
	
	public String resolveHostAddress() throws UnknownHostException {
		// InetAddress.getByName throws UnknownHostException when the name cannot be resolved.
		return InetAddress.getByName(host).getHostAddress();
	}
}
