package com.brarivio.pay.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClassName: IdCardInfo Function: id card information
 * 
 */
public class IdCardInfo implements Serializable {

	/**
	 * Fields hold the raw strings from the JSON, except country and gender, which readFromJson
	 * normalises.
	 */
	private String idNo;
	private String userName;
	private String country;
	private String gender;
	private String race;
	private String birthday;
	private String address;
	private String issuedBy;
	private String validPeriod;
	private String idPhotos;
	private String legality;

	/**
	 * Description: getter idNo
	 * 
	 * @return the idNo
	 */
	public final String getIdNo() {
		return idNo;
	}

	/**
	 * Description: setter idNo
	 * 
	 * @param idNo
	 *            the idNo to set
	 */
	public final void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	/**
	 * Description: writes all members into the given json object
	 * 
	 * @throws JSONException
	 */
	public final void writeToJson(JSONObject json) throws JSONException {
		// A null json is ignored. Null fields are put as null, which leaves that key out of the
		// object.
		if (json != null) {
			json.put("ID_NO", this.idNo);
			json.put("USER_NM", this.userName);
			json.put("COUNTRY", this.country);
			json.put("GENDER", this.gender);
			json.put("RACE", this.race);
			json.put("BIRTHDAY", this.birthday);
			json.put("ADDRESS", this.address);
			json.put("ISSUED_BY", this.issuedBy);
			json.put("VALID_PERIOD", this.validPeriod);
			json.put("ID_PHOTOS", this.idPhotos);
			json.put("LEGALITY", this.legality);
		}
	}

	/**
	 * @return the userName
	 */
	public final String getUserName() {
		return userName;
	}

	/**
	 * @param userName
	 *            the userName to set
	 */
	public final void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Description: reads all members from the given json object
	 */
	public final void readFromJson(JSONObject json) {
		// A null json leaves every field unchanged. Missing keys become "" through optString.
		if (json != null) {
			this.idNo = json.optString("ID_NO");
			this.userName = json.optString("USER_NM");
			String country = json.optString("COUNTRY");
			// the country is always stored as CN
			this.country = "CN";
			String gender = json.optString("GENDER");
			// Only these two values map to M and F. Any other gender keeps the previous value of
			// this.gender.
			if ("男".equals(gender)) {
				this.gender = "M";
			} else if ("女".equals(gender)) {
				this.gender = "F";
			}
			this.race = json.optString("RACE");
			this.birthday = json.optString("BIRTHDAY");
			this.address = json.optString("ADDRESS");
			this.issuedBy = json.optString("ISSUED_BY");
			this.validPeriod = json.optString("VALID_PERIOD");
			this.idPhotos = json.optString("ID_PHOTOS");
			this.legality = json.optString("LEGALITY");
		}

	}

	/**
	 * @return the validPeriod
	 */
	public final String getValidPeriod() {
		return validPeriod;
	}

	/**
	 * @return the address
	 */
	public final String getAddress() {
		return address;
	}

	/**
	 * @return the idPhotos
	 */
	public final String getIdPhotos() {
		return idPhotos;
	}
}
