/*
 * Holds an authentication response for module 8192, message code 4, which answers AuthReq's code
 * 3. The result code and message sit under tags 208 and 209, as in every response class here,
 * apart from the profile fields, which use tags 1 to 21. ThirdAuthResp extends this class and
 * changes only its annotation, to code 6, so any field added here is also part of that response.
 * Only result has a default value. Every other field stays null until it is set, and no setter
 * checks its input.
 */
package com.fenberix.network.protocol.packet.login;

import com.fenberix.network.protocol.SignalPacket;
import com.fenberix.network.protocol.tlv.TlvUnsignedKind;
import com.fenberix.network.protocol.annotation.TlvMsg;
import com.fenberix.network.protocol.annotation.TlvSignalField;

/**
 * Title：鉴权应答 Description: 消息号：8192 消息码：4
 */
@TlvMsg(moduleId = 8192, msgCode = 4)
public class AuthResp extends SignalPacket {

	// 返回结果
	@TlvSignalField(tag = 208, unsigned = TlvUnsignedKind.UINT32)
	private Long result = 0L;

	// 返回消息
	@TlvSignalField(tag = 209)
	private String msg;

	// 用户ID
	@TlvSignalField(tag = 1, unsigned = TlvUnsignedKind.UINT32)
	private Long fenberixId;

	// 手机号
	@TlvSignalField(tag = 2)
	private String phone;

	// 昵称
	@TlvSignalField(tag = 3)
	private String nickName;

	// 性别
	@TlvSignalField(tag = 4)
	private String sex;

	// 生日
	@TlvSignalField(tag = 5)
	private String birthday;

	// 邮箱
	@TlvSignalField(tag = 6)
	private String email;

	// 账号类型
	@TlvSignalField(tag = 7)
	private String accountType;

	// 头像地址
	@TlvSignalField(tag = 8)
	private String iconUrl;

	// 签名
	@TlvSignalField(tag = 9)
	private String signature;

	// 当前省份
	@TlvSignalField(tag = 10)
	private String currentProvince;

	// 当前城市
	@TlvSignalField(tag = 11)
	private String currentCity;

	// 出生省份
	@TlvSignalField(tag = 12)
	private String birthProvince;

	// 出生城市
	@TlvSignalField(tag = 13)
	private String birthCity;

	// 学校
	@TlvSignalField(tag = 14)
	private String school;

	// 行业
	@TlvSignalField(tag = 15)
	private String industry;

	// 简介
	@TlvSignalField(tag = 16)
	private String intro;

	// 星座
	@TlvSignalField(tag = 17)
	private String star;

	// 爱好
	@TlvSignalField(tag = 18)
	private String hobby;

	// QQ
	@TlvSignalField(tag = 19)
	private String qq;

	// 微信
	@TlvSignalField(tag = 20)
	private String weixin;

	// 微博
	@TlvSignalField(tag = 21)
	private String weibo;

	/**
	 * result starts at 0L, and setResult accepts only a primitive long, so through these accessors
	 * getResult cannot return null. Tag 208 is marked UINT32, so codes up to 4294967295 fit in the
	 * Long.
	 */
	public Long getResult() {
		return result;
	}

	/**
	 * Passing a null Long here fails with a NullPointerException while it is unboxed at the call
	 * site, before the field is touched.
	 */
	public void setResult(long result) {
		this.result = result;
	}

	/**
	 * Unlike result, msg has no default, so it reads as null until a value is set.
	 */
	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Like result, fenberixId is a UINT32 Long, because the unsigned range 0 to 4294967295 runs
	 * past int's maximum of 2147483647.
	 */
	public Long getFenberixId() {
		return fenberixId;
	}

	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getCurrentProvince() {
		return currentProvince;
	}

	public void setCurrentProvince(String currentProvince) {
		this.currentProvince = currentProvince;
	}

	public String getCurrentCity() {
		return currentCity;
	}

	public void setCurrentCity(String currentCity) {
		this.currentCity = currentCity;
	}

	public String getBirthProvince() {
		return birthProvince;
	}

	public void setBirthProvince(String birthProvince) {
		this.birthProvince = birthProvince;
	}

	public String getBirthCity() {
		return birthCity;
	}

	public void setBirthCity(String birthCity) {
		this.birthCity = birthCity;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getIndustry() {
		return industry;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getStar() {
		return star;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public String getHobby() {
		return hobby;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getWeixin() {
		return weixin;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public String getWeibo() {
		return weibo;
	}

	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}

	/**
	 * result is printed first, then msg, then the profile fields in tag order 1 to 21. Null fields
	 * print as null.
	 */
	@Override
	public String toString() {
		return "AuthResp [result=" + result + ", msg=" + msg + ", fenberixId=" + fenberixId + ", phone=" + phone
				+ ", nickName=" + nickName + ", sex=" + sex + ", birthday=" + birthday + ", email=" + email
				+ ", accountType=" + accountType + ", iconUrl=" + iconUrl + ", signature=" + signature
				+ ", currentProvince=" + currentProvince + ", currentCity=" + currentCity
				+ ", birthProvince=" + birthProvince + ", birthCity=" + birthCity + ", school=" + school
				+ ", industry=" + industry + ", intro=" + intro + ", star=" + star + ", hobby=" + hobby
				+ ", qq=" + qq + ", weixin=" + weixin + ", weibo=" + weibo + "]";
	}

}
