package com.fenberix.network.protocol.packet.gift;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Request under module 36864, message code 1. itemPage and itemPageSize are plain Integer fields
 * with no unsigned kind, and no bounds are checked here.
 */
@TlvMsg( moduleId = 36864, msgCode = 1)
public class QueryItemsReq extends SignalPacket{
	
	/**
	 * 应用ID
	 */
	@TlvSignalField( tag = 1 )
	private String appId;
	
	/**
	 * 操作系统
	 */
	@TlvSignalField( tag = 2 )
	private String osType;
	
	/**
	 * 页码
	 */
	@TlvSignalField( tag = 3 )
	private Integer itemPage;
	
	/**
	 * 页面条目数量
	 */
	@TlvSignalField( tag = 4 )
	private Integer itemPageSize;

	
	/**
	 * Uses a "name:value" format with "|" between fields, unlike the bracketed format of other
	 * packets. Null fields print as "null".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("QueryItemsReq:{");
		builder.append("appId:").append(appId);
		builder.append("|osType:").append(osType);
		builder.append("|itemPage:").append(itemPage);
		builder.append("|itemPageSize:").append(itemPageSize);
		builder.append("}");
		return  builder.toString();
	}

	/**
	 * @return the appId
	 */
	public String getAppId() {
		return appId;
	}

	/**
	 * @param appId the appId to set
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * @return the osType
	 */
	public String getOsType() {
		return osType;
	}

	/**
	 * @param osType the osType to set
	 */
	public void setOsType(String osType) {
		this.osType = osType;
	}

	/**
	 * @return the itemPage
	 */
	public Integer getItemPage() {
		return itemPage;
	}

	/**
	 * @param itemPage the itemPage to set
	 */
	public void setItemPage(Integer itemPage) {
		this.itemPage = itemPage;
	}

	/**
	 * @return the itemPageSize
	 */
	public Integer getItemPageSize() {
		return itemPageSize;
	}

	/**
	 * @param itemPageSize the itemPageSize to set
	 */
	public void setItemPageSize(Integer itemPageSize) {
		this.itemPageSize = itemPageSize;
	}



}
