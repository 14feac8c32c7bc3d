/*
 * Maps a large user-profile JSON object into fields read through getters, with setters so code can
 * change most values after parsing. Gson fills fields by their @SerializedName keys, not by
 * accessor names, so renaming a getter never affects parsing but changing a key does. String
 * fields read null when their key is absent, and primitive int and boolean fields read 0 or false.
 * The three msg flags are wrapper Booleans whose getters turn an absent value into true.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

public class ResponseUserData {

    /**
     * Stored as the raw string sent; nothing in this class checks or reshapes any string field.
     */
    @SerializedName("vpa")
    private String vpa;

    @SerializedName("bank_name")
    private String bankName;

    @SerializedName("beneficiaryName")
    private String beneficiaryName;

    @SerializedName("acno")
    private String acno;

    @SerializedName("ifsc")
    private String ifsc;

    @SerializedName("ifscbranch")
    private String ifscbranch;

    @SerializedName("ifsc_logo")
    private String ifscLogo;

    /**
     * Primitive int, so a missing or null key leaves 0 and callers cannot tell absence from a real
     * 0; a fractional JSON number here makes Gson's int parsing throw.
     */
    @SerializedName("earmoney")
    private int earmoney;

    @SerializedName("mid")
    private String mid;

    /**
     * Also a primitive int, so an absent key reads 0.
     */
    @SerializedName("linked")
    private int linked;

    @SerializedName("mobile")
    private String mobile;

    /**
     * Primitive boolean, so an absent key means false, unlike the msg flags below, which default
     * to true.
     */
    @SerializedName("wtAlert")
    private boolean wtAlert;

    @SerializedName("qrstring")
    private String qrstring;

    @SerializedName("merchantname")
    private String merchantname;

    @SerializedName("merchantaddress")
    private String merchantaddress;

    @SerializedName("supportno")
    private String supportno;

    @SerializedName("businessname")
    private String businessname;

    @SerializedName("businesscategory")
    private String businesscategory;

    @SerializedName("subcategory")
    private String subcategory;

    @SerializedName("othercategory")
    private String othercategory;

    @SerializedName("businessemail")
    private String businessemail;

    /**
     * hardUpdate and softUpdate are independent booleans; nothing here stops both being true, so
     * any priority between them is left to the caller.
     */
    @SerializedName("hard_update")
    private boolean hardUpdate;

    @SerializedName("soft_update")
    private boolean softUpdate;

    /**
     * The value= form with no alternates behaves like a plain key name, so only fos_onboard is
     * accepted; the same holds for the fos string fields below.
     */
    @SerializedName(value = "fos_onboard")
    private boolean fosOnboard;

    @SerializedName(value = "fos_address")
    private String fosAddress;

    @SerializedName(value = "fos_city")
    private String fosCity;

    @SerializedName(value = "fos_state")
    private String fosState;

    @SerializedName(value = "fos_pincode")
    private String fosPincode;

    @SerializedName(value = "fos_shopno")
    private String fosShopno;

    /**
     * Declared as wrapper Boolean rather than boolean so that an absent or null key stays null,
     * which getMsgPush and its siblings then read as true.
     */
    @SerializedName("msg_push")
    private Boolean msgPush;

    @SerializedName("msg_whatsapp")
    private Boolean msgWhatsApp;

    @SerializedName("msg_sms")
    private Boolean msgSms;

    /**
     * linkCode, settlement, settlementText, settlementButton and localization are passed through
     * as strings with no fallback, so each may be null.
     */
    @SerializedName("link_code")
    private String linkCode;

    @SerializedName("settlement")
    private String settlement;

    @SerializedName("settlement_text")
    private String settlementText;

    @SerializedName("settlement_button")
    private String settlementButton;

    @SerializedName("localization")
    private String localization;

    /**
     * The JSON keys are isV2Only and isTTSEnabled; the getters are isV2Only and isTTSEnabled,
     * while the setters are setV2Only and setIsTTSEnabled.
     */
    @SerializedName("isV2Only")
    private boolean isV2Only;

    @SerializedName("isTTSEnabled")
    private boolean isTTSEnabled;

    /**
     * Kept as a string, not a boolean, so whatever text the JSON holds is returned unchanged.
     */
    @SerializedName("phonebook_flag")
    private String phonebookFlag;

    public String getVpa() {
        return vpa;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getAcno() {
        return acno;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getIfscbranch() {
        return ifscbranch;
    }

    public String getIfscLogo() {
        return ifscLogo;
    }

    public int getEarmoney() {
        return earmoney;
    }

    public String getMid() {
        return mid;
    }

    public int getLinked() {
        return linked;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isWtAlert() {
        return wtAlert;
    }

    public String getQrstring() {
        return qrstring;
    }

    public String getMerchantname() {
        return merchantname;
    }

    public String getMerchantaddress() {
        return merchantaddress;
    }

    public String getSupportno() {
        return supportno;
    }

    public String getBusinessname() {
        return businessname;
    }

    public String getBusinesscategory() {
        return businesscategory;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getOthercategory() {
        return othercategory;
    }

    public String getBusinessemail() {
        return businessemail;
    }

    public boolean isHardUpdate() {
        return hardUpdate;
    }

    public boolean isSoftUpdate() {
        return softUpdate;
    }

    public boolean isFosOnboard() { return fosOnboard; }

    public String getFosAddress() {
        return fosAddress;
    }

    public String getFosCity() {
        return fosCity;
    }

    public String getFosState() {
        return fosState;
    }

    public String getFosPincode() {
        return fosPincode;
    }

    public String getFosShopno() {
        return fosShopno;
    }

    /**
     * Setters assign fields directly with no checks, so a null passed in is stored and later
     * returned as null.
     */
    public void setVpa(String vpa) {
        this.vpa = vpa;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setAcno(String acno) {
        this.acno = acno;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public void setIfscbranch(String ifscbranch) {
        this.ifscbranch = ifscbranch;
    }

    public void setIfscLogo(String ifscLogo) {
        this.ifscLogo = ifscLogo;
    }

    public void setEarmoney(int earmoney) {
        this.earmoney = earmoney;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setLinked(int linked) {
        this.linked = linked;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setWtAlert(boolean wtAlert) {
        this.wtAlert = wtAlert;
    }

    public void setQrstring(String qrstring) {
        this.qrstring = qrstring;
    }

    public void setMerchantname(String merchantname) {
        this.merchantname = merchantname;
    }

    public void setMerchantaddress(String merchantaddress) {
        this.merchantaddress = merchantaddress;
    }

    public void setSupportno(String supportno) {
        this.supportno = supportno;
    }

    public void setBusinessname(String businessname) {
        this.businessname = businessname;
    }

    public void setBusinesscategory(String businesscategory) {
        this.businesscategory = businesscategory;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public void setOthercategory(String othercategory) {
        this.othercategory = othercategory;
    }

    public void setBusinessemail(String businessemail) {
        this.businessemail = businessemail;
    }

    public void setHardUpdate(boolean hardUpdate) {
        this.hardUpdate = hardUpdate;
    }

    public void setSoftUpdate(boolean softUpdate) {
        this.softUpdate = softUpdate;
    }

    public void setFosOnboard(boolean fosOnboard) { this.fosOnboard = fosOnboard; }

    public void setFosAddress(String fosAddress) {
        this.fosAddress = fosAddress;
    }

    public void setFosCity(String fosCity) {
        this.fosCity = fosCity;
    }

    public void setFosState(String fosState) {
        this.fosState = fosState;
    }

    public void setFosPincode(String fosPincode) {
        this.fosPincode = fosPincode;
    }

    public void setFosShopno(String fosShopno) {
        this.fosShopno = fosShopno;
    }

    /**
     * Treats null as true: JSON without msg_push gives true, msg_push false gives false, and
     * msg_push true gives true. No setter exists for the three msg flags, so only parsing sets
     * them.
     */
    public boolean getMsgPush() {
        if (msgPush == null) return true;
        return msgPush;
    }

    /**
     * Applies the same null-to-true rule to msg_whatsapp.
     */
    public boolean getMsgSWhatsApp() {
        if (msgWhatsApp == null) return true;
        return msgWhatsApp;
    }

    /**
     * Applies the same null-to-true rule to msg_sms.
     */
    public boolean getMsgSms() {
        if (msgSms == null) return true;
        return msgSms;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public void setLinkCode(String linkCode) {
        this.linkCode = linkCode;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getSettlementText() {
        return settlementText;
    }

    public void setSettlementText(String settlementText) {
        this.settlementText = settlementText;
    }

    public String getSettlementButton() {
        return settlementButton;
    }

    public void setSettlementButton(String settlementButton) {
        this.settlementButton = settlementButton;
    }

    public String getLocalization() {
        return localization;
    }

    public void setLocalization(String localization) {
        this.localization = localization;
    }

    /**
     * Returns false when isV2Only was absent from the JSON.
     */
    public boolean isV2Only() {
        return isV2Only;
    }

    public void setV2Only(boolean v2Only) {
        isV2Only = v2Only;
    }

    public boolean isTTSEnabled() {
        return isTTSEnabled;
    }

    public void setIsTTSEnabled(boolean isTTSEnabled) {
        this.isTTSEnabled = isTTSEnabled;
    }

    public String getPhonebookFlag() {
        return phonebookFlag;
    }

    public void setPhonebookFlag(String phonebookFlag) {
        this.phonebookFlag = phonebookFlag;
    }
}
