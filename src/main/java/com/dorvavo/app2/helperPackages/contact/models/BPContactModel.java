/*
 * Serializable contact bean with a mobile number and a name. Gson maps them to the JSON keys
 * "mobileNumber" and "name".
 */
package com.dorvavo.app2.helperPackages.contact.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BPContactModel implements Serializable {

	@SerializedName("mobileNumber") @Expose
	private String mobileNumber;

	@SerializedName("name") @Expose
	private String name;

	/**
	 * The getters turn null into "" so callers never see null, but the setters store null
	 * unchanged, so the raw field can still be null when Gson writes it.
	 */
	public String getMobileNumber(){
		return mobileNumber == null ? "" : mobileNumber;
	}

	public String getName(){
		return name == null ? "" : name;
	}

	public void setMobileNumber(String mobileNumber){
		this.mobileNumber = mobileNumber;
	}

	public void setName(String name){
		this.name = name;
	}
}
