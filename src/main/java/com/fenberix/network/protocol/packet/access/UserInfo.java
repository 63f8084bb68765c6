/*
 * Collects a logged-in user's profile in a plain object with no TLV tags: one Long id and
 * twenty-two strings. Every field starts as null and changes only through its setter. Only
 * fenberixId, nickName, iconUrl and thirdUserName can be read back through getters.
 */
package com.fenberix.network.protocol.packet.access;

/**
 * 登录用户信息，以 json 交给应用
 */
public class UserInfo {

	// 用户ID
	private Long fenberixId;

	// 手机号
	private String phone;

	// 昵称
	private String nickName;

	// 性别
	private String sex;

	// 生日
	private String birthday;

	// 邮箱
	private String email;

	// 账号类型
	private String accountType;

	// 头像地址
	private String iconUrl;

	// 签名
	private String signature;

	// 当前省份
	private String currentProvince;

	// 当前城市
	private String currentCity;

	// 出生省份
	private String birthProvince;

	// 出生城市
	private String birthCity;

	// 学校
	private String school;

	// 行业
	private String industry;

	// 简介
	private String intro;

	// 星座
	private String star;

	// 爱好
	private String hobby;

	// QQ
	private String qq;

	// 微信
	private String weixin;

	// 微博
	private String weibo;

	// 第三方用户id
	private String thirdUserId;

	// 第三方用户名
	private String thirdUserName;

	public Long getFenberixId() {
		return fenberixId;
	}

	/**
	 * Accepts null, which leaves the id unset, and makes no range check on the value.
	 */
	public void setFenberixId(Long fenberixId) {
		this.fenberixId = fenberixId;
	}

	/**
	 * Like every setter in this class, stores the string as given with no trimming or format
	 * check, so an empty string and null stay distinct.
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * sex, birthday and the province and city fields are free text here; no format is enforced, so
	 * a birthday string is kept exactly as passed.
	 */
	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setEmail(String email) {
		this.email = email;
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

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setCurrentProvince(String currentProvince) {
		this.currentProvince = currentProvince;
	}

	public void setCurrentCity(String currentCity) {
		this.currentCity = currentCity;
	}

	public void setBirthProvince(String birthProvince) {
		this.birthProvince = birthProvince;
	}

	public void setBirthCity(String birthCity) {
		this.birthCity = birthCity;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	/**
	 * The qq, weixin and weibo setters each overwrite the previous value, and passing null clears
	 * it.
	 */
	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}

	/**
	 * thirdUserId and thirdUserName are set independently, so one may be present without the
	 * other.
	 */
	public void setThirdUserId(String thirdUserId) {
		this.thirdUserId = thirdUserId;
	}

	public String getThirdUserName() {
		return thirdUserName;
	}

	public void setThirdUserName(String thirdUserName) {
		this.thirdUserName = thirdUserName;
	}
}
