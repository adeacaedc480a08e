/*
 * Holds one address record as plain strings, with a getter and setter per field; no method
 * validates, trims or converts a value, and each getter returns null until its setter runs.
 */
package drametix.bjkyzh.yxpt.bean;

public class Address {
	/**
	 * Identifiers are strings like every other field, so numeric ids go in and come out as text.
	 */
	private String id;
	private String uid;
	private String consignee;
	private String mobile;
	private String city; // 城市
	private String uaddress; // 地址
	private String province; // 省
	private String moren;

	public String getId() {
		return id;
	}

	public String getUid() {
		return uid;
	}

	public String getConsignee() {
		return consignee;
	}

	public String getMobile() {
		return mobile;
	}

	public String getCity() {
		return city;
	}

	public String getUaddress() {
		return uaddress;
	}

	public String getProvince() {
		return province;
	}

	public String getMoren() {
		return moren;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setUaddress(String uaddress) {
		this.uaddress = uaddress;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setMoren(String moren) {
		this.moren = moren;
	}

}
