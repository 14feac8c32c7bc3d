/*
 * Request body that bundles a list of BPContactModel and an AppInfoModel. Gson writes them under
 * the keys "data" and "appInfo".
 */
package com.dorvavo.app2.helperPackages.contact.models;

import com.dorvavo.app2.helperPackages.contact.api.AppInfoModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SyncContactsRequest implements Serializable {

	/**
	 * Stays null until setContactList is called; the field holds the caller's list reference as
	 * passed.
	 */
	@SerializedName("data") @Expose
	private List<BPContactModel> contactList;

	@SerializedName("appInfo") @Expose
	private AppInfoModel appInfo;

	public void setContactList(List<BPContactModel> contactList){
		this.contactList = contactList;
	}

	public List<BPContactModel> getContactList(){
		return contactList;
	}

	public void setAppInfo(AppInfoModel appInfo){
		this.appInfo = appInfo;
	}

	public AppInfoModel getAppInfo(){
		return appInfo;
	}
}
