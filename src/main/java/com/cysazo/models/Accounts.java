package com.cysazo.models;

import com.cysazo.network.response.AllowedCredentials;

import java.io.Serializable;
import java.util.ArrayList;

/** A bank account of the UPI profile, as the SDK's account lists give it (Gson, field names as keys). */
public class Accounts implements Serializable {
    private String accRefNumber;
    private String account;
    private String name;
    private String ifsc;
    private String mmid;
    private String mbeba;
    private String aeba;
    private String accountType;
    private String va;
    private String status;
    private String regMobFormat;
    private String aadharOTPFlag;
    private String aadhaarNo;
    private String default_debit;
    private String default_credit;
    private String account_provider_id;
    private ArrayList<AllowedCredentials> allowedCredentials = new ArrayList<>();

    public String getAccRefNumber() { return accRefNumber; }
    public void setAccRefNumber(String accRefNumber) { this.accRefNumber = accRefNumber; }
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIfsc() { return ifsc; }
    public void setIfsc(String ifsc) { this.ifsc = ifsc; }
    public String getMmid() { return mmid; }
    public void setMmid(String mmid) { this.mmid = mmid; }
    public String getMbeba() { return mbeba; }
    public void setMbeba(String mbeba) { this.mbeba = mbeba; }
    public String getAeba() { return aeba; }
    public void setAeba(String aeba) { this.aeba = aeba; }
    public String getAccountType() { return accountType; }
    public void setAccountType(String accountType) { this.accountType = accountType; }
    public String getVa() { return va; }
    public void setVa(String va) { this.va = va; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getRegMobFormat() { return regMobFormat; }
    public void setRegMobFormat(String regMobFormat) { this.regMobFormat = regMobFormat; }
    public String getAadharOTPFlag() { return aadharOTPFlag; }
    public void setAadharOTPFlag(String aadharOTPFlag) { this.aadharOTPFlag = aadharOTPFlag; }
    public String getAadhaarNo() { return aadhaarNo; }
    public void setAadhaarNo(String aadhaarNo) { this.aadhaarNo = aadhaarNo; }
    public String getDefault_debit() { return default_debit; }
    public void setDefault_debit(String default_debit) { this.default_debit = default_debit; }
    public String getDefault_credit() { return default_credit; }
    public void setDefault_credit(String default_credit) { this.default_credit = default_credit; }
    public String getAccount_provider_id() { return account_provider_id; }
    public void setAccount_provider_id(String account_provider_id) { this.account_provider_id = account_provider_id; }
    public ArrayList<AllowedCredentials> getAllowedCredentials() { return allowedCredentials; }
    public void setAllowedCredentials(ArrayList<AllowedCredentials> allowedCredentials) { this.allowedCredentials = allowedCredentials; }
}
