/*
 * A request carrying a user id, tagged UINT32 and held in Long, plus a list of query type strings.
 * The class carries a TlvMsg with moduleId 53248 and msgCode 1.
 */
package com.fenberix.network.protocol.packet.gift;

import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

import java.util.List;

@TlvMsg( moduleId=53248, msgCode = 1)
public class QueryUserCurrencyReq extends SignalPacket{
	
	/**
	 * 查詢用戶id
	 */
	@TlvSignalField( tag = 1,unsigned = TlvUnsignedKind.UINT32 )
	private Long fenberixId;
	
	/**
	 * 查询类型
	 */
	@TlvSignalField( tag = 2 )
	private List<String> type;

	
	
	/**
	 * @return the fenberixId
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	/**
	 * @param fenberixId the fenberixId to set
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	/**
	 * @return the type
	 */
	public List<String> getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(List<String> type) {
		// The list is kept by reference, not copied.
		this.type = type;
	}

	
	@Override
	public String toString() {
		// The output has no class name or braces. For example, id 12 with types a and b gives
		// "fenberixId:12|type:[a, b]".
		StringBuilder builder = new StringBuilder();
		builder.append("fenberixId:").append(fenberixId);
		builder.append("|type:").append(type);
		
		return  builder.toString();
	}
	
	

}
