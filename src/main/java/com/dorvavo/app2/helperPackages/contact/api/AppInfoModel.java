/*
 * Serializable bean that carries the longitude, latitude, app version and client name. Gson maps
 * the fields to the JSON keys "long", "lat", "app_version" and "client". @Expose only matters when
 * Gson is set to exclude fields without it.
 */
package com.dorvavo.app2.helperPackages.contact.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppInfoModel implements Serializable {

	@SerializedName("long") @Expose
	private String longitude;

	@SerializedName("app_version") @Expose
	private String appVersion;

	@SerializedName("lat") @Expose
	private String latitude;

	/**
	 * Defaults to "android", so the JSON carries a client value unless setClient replaces it.
	 */
	@SerializedName("client") @Expose
	private String client = "android";

	public void setLongitude(String longitude){
		this.longitude = longitude;
	}

	public String getLongitude(){
		return longitude;
	}

	public void setAppVersion(String appVersion){
		this.appVersion = appVersion;
	}

	public String getAppVersion(){
		return appVersion;
	}

	public void setLatitude(String latitude){
		this.latitude = latitude;
	}

	public String getLatitude(){
		return latitude;
	}

	public void setClient(String client){
		this.client = client;
	}

	public String getClient(){
		return client;
	}
}
