package com.fenberix.network.protocol.packet.gift;

import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.annotation.TlvSignalField;
import com.fenberix.network.protocol.annotation.TlvVoMsg;

/**
 * 星级信息
 */
@TlvVoMsg
public class QueryStarInfo extends SignalPacket{
	
	/**
	 * 星级名称
	 */
	@TlvSignalField( tag = 1 )
	private String starName;
	
	/**
	 * 星级头像地址
	 */
	@TlvSignalField( tag = 2 )
	private String iconUrl;
	
	/**
	 * 主播id
	 */
	@TlvSignalField( tag = 3,unsigned = TlvUnsignedKind.UINT32 )
	private Long yayaId;

	/**
	 * Element type of QueryRoomStarInfo.starInfos. It has no moduleId or msgCode, only tags 1 to
	 * 3.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("QueryStarInfo:{");
		builder.append("starName:").append(starName);
		builder.append("|iconUrl:").append(iconUrl);
		builder.append("|yayaId:").append(yayaId);
		builder.append("}");
		return  builder.toString();
	}

	/**
	 * @return the starName
	 */
	public String getStarName() {
		return starName;
	}

	/**
	 * @param starName the starName to set
	 */
	public void setStarName(String starName) {
		this.starName = starName;
	}

	/**
	 * @return the iconUrl
	 */
	public String getIconUrl() {
		return iconUrl;
	}

	/**
	 * @param iconUrl the iconUrl to set
	 */
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	/**
	 * @return the yayaId
	 */
	public Long getYayaId() {
		// yayaId is unsigned 32-bit on the wire and held in Long, so values up to 4294967295 are
		// kept.
		return yayaId;
	}

	/**
	 * @param yayaId the yayaId to set
	 */
	public void setYayaId(Long yayaId) {
		this.yayaId = yayaId;
	}

	

}
