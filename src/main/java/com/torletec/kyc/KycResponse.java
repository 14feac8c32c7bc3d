/*
 * Serializable holder for a KYC result: identity and address details, a photo, status and response
 * codes, transaction references, error text and an e-sign XML string. Every field carries the
 * Property annotation and the class carries a Named annotation. Each accessor pair only reads or
 * stores its field, with no validation, so null or empty strings pass through unchanged.
 */
package com.torletec.kyc;

import java.io.Serializable;

import annotations.Named;
import annotations.Property;

@Named(name = "ECSRDKycResponse")
public final class KycResponse implements Serializable {
    @Property
    private String aadhaarNo;
    @Property
    private String auaRefNo;
    @Property
    private String cidrTs;
    @Property
    private String dist;
    @Property
    private String dob;
    /**
     * Stored apart from the error flag; setting one does not change the other, so callers must set
     * both if they need them to agree.
     */
    @Property
    private String errXML;
    /**
     * A primitive, so a response that never had setError called reads as not in error, while every
     * String field starts null.
     */
    @Property
    private boolean error;
    @Property
    private String gender;
    @Property
    private String house;
    @Property
    private String landmark;
    @Property
    private String locality;
    @Property
    private String name;
    /**
     * photo is kept as a String, so any binary image must arrive already encoded as text.
     */
    @Property
    private String photo;
    @Property
    private String pincode;
    @Property
    private String postOffice;
    @Property
    private String responseCode;
    @Property
    private String so;
    /**
     * statusCode, responseCode and statusDescription are independent strings; nothing here ties
     * them to each other or to the error flag.
     */
    @Property
    private String statusCode;
    @Property
    private String statusDescription;
    @Property
    private String transactionId;
    @Property
    private String uidData;
    /**
     * The upper-case field name is kept in the accessor names getESIGN_XML and setESIGN_XML.
     */
    @Property
    private String ESIGN_XML;

    public String getAadhaarNo() {
        return this.aadhaarNo;
    }

    public String getAuaRefNo() {
        return this.auaRefNo;
    }

    public String getCidrTs() {
        return this.cidrTs;
    }

    public String getDist() {
        return this.dist;
    }

    public String getDob() {
        return this.dob;
    }

    public String getESIGN_XML() {
        return this.ESIGN_XML;
    }

    public String getErrXML() {
        return this.errXML;
    }

    public String getGender() {
        return this.gender;
    }

    public String getHouse() {
        return this.house;
    }

    public String getLandmark() {
        return this.landmark;
    }

    public String getLocality() {
        return this.locality;
    }

    public String getName() {
        return this.name;
    }

    public String getPhoto() {
        return this.photo;
    }

    public String getPincode() {
        return this.pincode;
    }

    public String getPostOffice() {
        return this.postOffice;
    }

    public String getResponseCode() {
        return this.responseCode;
    }

    public String getSo() {
        return this.so;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public String getStatusDescription() {
        return this.statusDescription;
    }

    public String getTransactionId() {
        return this.transactionId;
    }

    public String getUidData() {
        return this.uidData;
    }

    /**
     * Uses the is prefix because the field is a primitive boolean; it is the only accessor here
     * not named get.
     */
    public boolean isError() {
        return this.error;
    }

    /**
     * Setters assign directly and return nothing, so one instance can be filled field by field and
     * later overwritten.
     */
    public void setAadhaarNo(String str) {
        this.aadhaarNo = str;
    }

    public void setAuaRefNo(String str) {
        this.auaRefNo = str;
    }

    public void setCidrTs(String str) {
        this.cidrTs = str;
    }

    public void setDist(String str) {
        this.dist = str;
    }

    public void setDob(String str) {
        this.dob = str;
    }

    public void setESIGN_XML(String str) {
        this.ESIGN_XML = str;
    }

    public void setErrXML(String str) {
        this.errXML = str;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setGender(String str) {
        this.gender = str;
    }

    public void setHouse(String str) {
        this.house = str;
    }

    public void setLandmark(String str) {
        this.landmark = str;
    }

    public void setLocality(String str) {
        this.locality = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setPhoto(String str) {
        this.photo = str;
    }

    public void setPincode(String str) {
        this.pincode = str;
    }

    public void setPostOffice(String str) {
        this.postOffice = str;
    }

    public void setResponseCode(String str) {
        this.responseCode = str;
    }

    public void setSo(String str) {
        this.so = str;
    }

    public void setStatusCode(String str) {
        this.statusCode = str;
    }

    public void setStatusDescription(String str) {
        this.statusDescription = str;
    }

    public void setTransactionId(String str) {
        this.transactionId = str;
    }

    public void setUidData(String str) {
        this.uidData = str;
    }
}
