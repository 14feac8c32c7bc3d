package com.cysazo.network.request;

import java.io.Serializable;

/**
 * The plain request that RequestBuilder serialises (Gson, field names as keys) and encrypts for each
 * SDK API call. Every field is optional: Gson leaves a null field out of the body.
 */
public class UniversalSDKRequest implements Serializable {
    private String category;
    private String oriTxnType;
    private String aadhaarConsent;
    private String aadhaarCred;
    private String aadhaarNo;
    private String aadhaarNum;
    private String aadhaarOtpTxnId;
    private String aadhaarOtpTxnTs;
    private String aadharOtpTxnid;
    private String accRefNumber;
    private String accountFlag;
    private String accountNumber;
    private String accountProvider;
    private String accountType;
    private String action;
    private String actionflag;
    private String amount;
    private String amountRule;
    private String appId;
    private String arqc;
    private String atmPin;
    private String beneficiaryName;
    private String beneficiaryNickName;
    private String beneficiaryVPA;
    private String blockFund;
    private String brand;
    private String cardCredBlock;
    private String cardDigits;
    private String challenge;
    private String channelCode;
    private String channelCustomerId;
    private String consent;
    private String content;
    private String credType;
    private String currency;
    private String customerType;
    private String debitDay;
    private String debitRule;
    private String defaultCredit;
    private String defaultDebit;
    private String deleteVaFlag;
    private String deviceId;
    private String endDate;
    private String endTime;
    private String expireAfter;
    private String expiryDate;
    private String franchise;
    private String frequency;
    private String generateOtpSubtype;
    private String geocode;
    private String ifsc;
    private String initiationMode;
    private String ip;
    private String legal;
    private String limit;
    private String linkType;
    private String liteTimeStamp;
    private String location;
    private String lrn;
    private String mTxnid;
    private String mandateCred;
    private String mandateName;
    private String mandateNickName;
    private String mandateSeqNumber;
    private String mandateTxn;
    private String mandateTxnFlag;
    private String mcc;
    private String merchantGenre;
    private String merchantType;
    private String messageType;
    private String mid;
    private String minAmount;
    private String mmid;
    private String mobile;
    private String mode;
    private String mpin;
    private String msId;
    private String mtId;
    private String name;
    private String newMPin;
    private String note;
    private String notifyFlag;
    private String offset;
    private String oldMPin;
    private String operation;
    private String orgId;
    private String oriSeqNo;
    private String os;
    private String otp;
    private String ownershipType;
    private String payeeMCC;
    private String payeeName;
    private String payeeType;
    private String payeeVa;
    private String payerAccount;
    private String payerAccountType;
    private String payerAmount;
    private String payerIfsc;
    private String payerName;
    private String payerVa;
    private String pennyDrop;
    private String preApproved;
    private String previousVpa;
    private String profileId;
    private String purpose;
    private String purposeCode;
    private String qrMedium;
    private String qrPayload;
    private String qrQuery;
    private String reason;
    private String reasonCode;
    private String refId;
    private String refUrl;
    private String remark;
    private String reqStatus;
    private String retryCount;
    private String revokeable;
    private String seqNo;
    private String shareToPayee;
    private String showStatus;
    private String sign;
    private String size;
    private String startDate;
    private String startTime;
    private String status;
    private String subType;
    private String txnType;
    private String type;
    public String uIDSuccessFlag;
    private String umn;
    private String upi;
    private String upiNumber;
    private String upiTranlogId;
    private String upiTxnId;
    private String useDefaultAcc;
    private String va;
    private String validatePayeraccount;
    private String verificationData;
    private String virtualAddress;

    public String getAadhaarConsent() { return aadhaarConsent; }
    public void setAadhaarConsent(String aadhaarConsent) { this.aadhaarConsent = aadhaarConsent; }
    public String getAadhaarCred() { return aadhaarCred; }
    public void setAadhaarCred(String aadhaarCred) { this.aadhaarCred = aadhaarCred; }
    public String getAadhaarNo() { return aadhaarNo; }
    public void setAadhaarNo(String aadhaarNo) { this.aadhaarNo = aadhaarNo; }
    public String getAadhaarNum() { return aadhaarNum; }
    public void setAadhaarNum(String aadhaarNum) { this.aadhaarNum = aadhaarNum; }
    public String getAadhaarOtpTxnId() { return aadhaarOtpTxnId; }
    public void setAadhaarOtpTxnId(String aadhaarOtpTxnId) { this.aadhaarOtpTxnId = aadhaarOtpTxnId; }
    public String getAadhaarOtpTxnTs() { return aadhaarOtpTxnTs; }
    public void setAadhaarOtpTxnTs(String aadhaarOtpTxnTs) { this.aadhaarOtpTxnTs = aadhaarOtpTxnTs; }
    public String getAadharOtpTxnid() { return aadharOtpTxnid; }
    public void setAadharOtpTxnid(String aadharOtpTxnid) { this.aadharOtpTxnid = aadharOtpTxnid; }
    public String getAccRefNumber() { return accRefNumber; }
    public void setAccRefNumber(String accRefNumber) { this.accRefNumber = accRefNumber; }
    public String getAccountFlag() { return accountFlag; }
    public void setAccountFlag(String accountFlag) { this.accountFlag = accountFlag; }
    public String getAccountNumber() { return accountNumber; }
    public void setAccountNumber(String accountNumber) { this.accountNumber = accountNumber; }
    public String getAccountProvider() { return accountProvider; }
    public void setAccountProvider(String accountProvider) { this.accountProvider = accountProvider; }
    public String getAccountType() { return accountType; }
    public void setAccountType(String accountType) { this.accountType = accountType; }
    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
    public String getActionflag() { return actionflag; }
    public void setActionflag(String actionflag) { this.actionflag = actionflag; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public String getAmountRule() { return amountRule; }
    public void setAmountRule(String amountRule) { this.amountRule = amountRule; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getArqc() { return arqc; }
    public void setArqc(String arqc) { this.arqc = arqc; }
    public String getAtmPin() { return atmPin; }
    public void setAtmPin(String atmPin) { this.atmPin = atmPin; }
    public String getBeneficiaryName() { return beneficiaryName; }
    public void setBeneficiaryName(String beneficiaryName) { this.beneficiaryName = beneficiaryName; }
    public String getBeneficiaryNickName() { return beneficiaryNickName; }
    public void setBeneficiaryNickName(String beneficiaryNickName) { this.beneficiaryNickName = beneficiaryNickName; }
    public String getBeneficiaryVPA() { return beneficiaryVPA; }
    public void setBeneficiaryVPA(String beneficiaryVPA) { this.beneficiaryVPA = beneficiaryVPA; }
    public String getBlockFund() { return blockFund; }
    public void setBlockFund(String blockFund) { this.blockFund = blockFund; }
    public String getBrand() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }
    public String getCardCredBlock() { return cardCredBlock; }
    public void setCardCredBlock(String cardCredBlock) { this.cardCredBlock = cardCredBlock; }
    public String getCardDigits() { return cardDigits; }
    public void setCardDigits(String cardDigits) { this.cardDigits = cardDigits; }
    public String getChallenge() { return challenge; }
    public void setChallenge(String challenge) { this.challenge = challenge; }
    public String getChannelCode() { return channelCode; }
    public void setChannelCode(String channelCode) { this.channelCode = channelCode; }
    public String getChannelCustomerId() { return channelCustomerId; }
    public void setChannelCustomerId(String channelCustomerId) { this.channelCustomerId = channelCustomerId; }
    public String getConsent() { return consent; }
    public void setConsent(String consent) { this.consent = consent; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getCredType() { return credType; }
    public void setCredType(String credType) { this.credType = credType; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public String getCustomerType() { return customerType; }
    public void setCustomerType(String customerType) { this.customerType = customerType; }
    public String getDebitDay() { return debitDay; }
    public void setDebitDay(String debitDay) { this.debitDay = debitDay; }
    public String getDebitRule() { return debitRule; }
    public void setDebitRule(String debitRule) { this.debitRule = debitRule; }
    public String getDefaultCredit() { return defaultCredit; }
    public void setDefaultCredit(String defaultCredit) { this.defaultCredit = defaultCredit; }
    public String getDefaultDebit() { return defaultDebit; }
    public void setDefaultDebit(String defaultDebit) { this.defaultDebit = defaultDebit; }
    public String getDeleteVaFlag() { return deleteVaFlag; }
    public void setDeleteVaFlag(String deleteVaFlag) { this.deleteVaFlag = deleteVaFlag; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getEndDate() { return endDate; }
    public void setEndDate(String endDate) { this.endDate = endDate; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public String getExpireAfter() { return expireAfter; }
    public void setExpireAfter(String expireAfter) { this.expireAfter = expireAfter; }
    public String getExpiryDate() { return expiryDate; }
    public void setExpiryDate(String expiryDate) { this.expiryDate = expiryDate; }
    public String getFranchise() { return franchise; }
    public void setFranchise(String franchise) { this.franchise = franchise; }
    public String getFrequency() { return frequency; }
    public void setFrequency(String frequency) { this.frequency = frequency; }
    public String getGenerateOtpSubtype() { return generateOtpSubtype; }
    public void setGenerateOtpSubtype(String generateOtpSubtype) { this.generateOtpSubtype = generateOtpSubtype; }
    public String getGeocode() { return geocode; }
    public void setGeocode(String geocode) { this.geocode = geocode; }
    public String getIfsc() { return ifsc; }
    public void setIfsc(String ifsc) { this.ifsc = ifsc; }
    public String getInitiationMode() { return initiationMode; }
    public void setInitiationMode(String initiationMode) { this.initiationMode = initiationMode; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public String getLegal() { return legal; }
    public void setLegal(String legal) { this.legal = legal; }
    public String getLimit() { return limit; }
    public void setLimit(String limit) { this.limit = limit; }
    public String getLinkType() { return linkType; }
    public void setLinkType(String linkType) { this.linkType = linkType; }
    public String getLiteTimeStamp() { return liteTimeStamp; }
    public void setLiteTimeStamp(String liteTimeStamp) { this.liteTimeStamp = liteTimeStamp; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getLrn() { return lrn; }
    public void setLrn(String lrn) { this.lrn = lrn; }
    public String getMTxnid() { return mTxnid; }
    public void setMTxnid(String mTxnid) { this.mTxnid = mTxnid; }
    public String getMandateCred() { return mandateCred; }
    public void setMandateCred(String mandateCred) { this.mandateCred = mandateCred; }
    public String getMandateName() { return mandateName; }
    public void setMandateName(String mandateName) { this.mandateName = mandateName; }
    public String getMandateNickName() { return mandateNickName; }
    public void setMandateNickName(String mandateNickName) { this.mandateNickName = mandateNickName; }
    public String getMandateSeqNumber() { return mandateSeqNumber; }
    public void setMandateSeqNumber(String mandateSeqNumber) { this.mandateSeqNumber = mandateSeqNumber; }
    public String getMandateTxn() { return mandateTxn; }
    public void setMandateTxn(String mandateTxn) { this.mandateTxn = mandateTxn; }
    public String getMandateTxnFlag() { return mandateTxnFlag; }
    public void setMandateTxnFlag(String mandateTxnFlag) { this.mandateTxnFlag = mandateTxnFlag; }
    public String getMcc() { return mcc; }
    public void setMcc(String mcc) { this.mcc = mcc; }
    public String getMerchantGenre() { return merchantGenre; }
    public void setMerchantGenre(String merchantGenre) { this.merchantGenre = merchantGenre; }
    public String getMerchantType() { return merchantType; }
    public void setMerchantType(String merchantType) { this.merchantType = merchantType; }
    public String getMessageType() { return messageType; }
    public void setMessageType(String messageType) { this.messageType = messageType; }
    public String getMid() { return mid; }
    public void setMid(String mid) { this.mid = mid; }
    public String getMinAmount() { return minAmount; }
    public void setMinAmount(String minAmount) { this.minAmount = minAmount; }
    public String getMmid() { return mmid; }
    public void setMmid(String mmid) { this.mmid = mmid; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getMode() { return mode; }
    public void setMode(String mode) { this.mode = mode; }
    public String getMpin() { return mpin; }
    public void setMpin(String mpin) { this.mpin = mpin; }
    public String getMsId() { return msId; }
    public void setMsId(String msId) { this.msId = msId; }
    public String getMtId() { return mtId; }
    public void setMtId(String mtId) { this.mtId = mtId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNewMPin() { return newMPin; }
    public void setNewMPin(String newMPin) { this.newMPin = newMPin; }
    public String getNote() { return note; }
    public void setNote(String note) { this.note = note; }
    public String getNotifyFlag() { return notifyFlag; }
    public void setNotifyFlag(String notifyFlag) { this.notifyFlag = notifyFlag; }
    public String getOffset() { return offset; }
    public void setOffset(String offset) { this.offset = offset; }
    public String getOldMPin() { return oldMPin; }
    public void setOldMPin(String oldMPin) { this.oldMPin = oldMPin; }
    public String getOperation() { return operation; }
    public void setOperation(String operation) { this.operation = operation; }
    public String getOrgId() { return orgId; }
    public void setOrgId(String orgId) { this.orgId = orgId; }
    public String getOriSeqNo() { return oriSeqNo; }
    public void setOriSeqNo(String oriSeqNo) { this.oriSeqNo = oriSeqNo; }
    public String getOs() { return os; }
    public void setOs(String os) { this.os = os; }
    public String getOtp() { return otp; }
    public void setOtp(String otp) { this.otp = otp; }
    public String getOwnershipType() { return ownershipType; }
    public void setOwnershipType(String ownershipType) { this.ownershipType = ownershipType; }
    public String getPayeeMCC() { return payeeMCC; }
    public void setPayeeMCC(String payeeMCC) { this.payeeMCC = payeeMCC; }
    public String getPayeeName() { return payeeName; }
    public void setPayeeName(String payeeName) { this.payeeName = payeeName; }
    public String getPayeeType() { return payeeType; }
    public void setPayeeType(String payeeType) { this.payeeType = payeeType; }
    public String getPayeeVa() { return payeeVa; }
    public void setPayeeVa(String payeeVa) { this.payeeVa = payeeVa; }
    public String getPayerAccount() { return payerAccount; }
    public void setPayerAccount(String payerAccount) { this.payerAccount = payerAccount; }
    public String getPayerAccountType() { return payerAccountType; }
    public void setPayerAccountType(String payerAccountType) { this.payerAccountType = payerAccountType; }
    public String getPayerAmount() { return payerAmount; }
    public void setPayerAmount(String payerAmount) { this.payerAmount = payerAmount; }
    public String getPayerIfsc() { return payerIfsc; }
    public void setPayerIfsc(String payerIfsc) { this.payerIfsc = payerIfsc; }
    public String getPayerName() { return payerName; }
    public void setPayerName(String payerName) { this.payerName = payerName; }
    public String getPayerVa() { return payerVa; }
    public void setPayerVa(String payerVa) { this.payerVa = payerVa; }
    public String getPennyDrop() { return pennyDrop; }
    public void setPennyDrop(String pennyDrop) { this.pennyDrop = pennyDrop; }
    public String getPreApproved() { return preApproved; }
    public void setPreApproved(String preApproved) { this.preApproved = preApproved; }
    public String getPreviousVpa() { return previousVpa; }
    public void setPreviousVpa(String previousVpa) { this.previousVpa = previousVpa; }
    public String getProfileId() { return profileId; }
    public void setProfileId(String profileId) { this.profileId = profileId; }
    public String getPurpose() { return purpose; }
    public void setPurpose(String purpose) { this.purpose = purpose; }
    public String getPurposeCode() { return purposeCode; }
    public void setPurposeCode(String purposeCode) { this.purposeCode = purposeCode; }
    public String getQrMedium() { return qrMedium; }
    public void setQrMedium(String qrMedium) { this.qrMedium = qrMedium; }
    public String getQrPayload() { return qrPayload; }
    public void setQrPayload(String qrPayload) { this.qrPayload = qrPayload; }
    public String getQrQuery() { return qrQuery; }
    public void setQrQuery(String qrQuery) { this.qrQuery = qrQuery; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
    public String getReasonCode() { return reasonCode; }
    public void setReasonCode(String reasonCode) { this.reasonCode = reasonCode; }
    public String getRefId() { return refId; }
    public void setRefId(String refId) { this.refId = refId; }
    public String getRefUrl() { return refUrl; }
    public void setRefUrl(String refUrl) { this.refUrl = refUrl; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getReqStatus() { return reqStatus; }
    public void setReqStatus(String reqStatus) { this.reqStatus = reqStatus; }
    public String getRetryCount() { return retryCount; }
    public void setRetryCount(String retryCount) { this.retryCount = retryCount; }
    public String getRevokeable() { return revokeable; }
    public void setRevokeable(String revokeable) { this.revokeable = revokeable; }
    public String getSeqNo() { return seqNo; }
    public void setSeqNo(String seqNo) { this.seqNo = seqNo; }
    public String getShareToPayee() { return shareToPayee; }
    public void setShareToPayee(String shareToPayee) { this.shareToPayee = shareToPayee; }
    public String getShowStatus() { return showStatus; }
    public void setShowStatus(String showStatus) { this.showStatus = showStatus; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
    public String getSize() { return size; }
    public void setSize(String size) { this.size = size; }
    public String getStartDate() { return startDate; }
    public void setStartDate(String startDate) { this.startDate = startDate; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getSubType() { return subType; }
    public void setSubType(String subType) { this.subType = subType; }
    public String getTxnType() { return txnType; }
    public void setTxnType(String txnType) { this.txnType = txnType; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getUmn() { return umn; }
    public void setUmn(String umn) { this.umn = umn; }
    public String getUpi() { return upi; }
    public void setUpi(String upi) { this.upi = upi; }
    public String getUpiNumber() { return upiNumber; }
    public void setUpiNumber(String upiNumber) { this.upiNumber = upiNumber; }
    public String getUpiTranlogId() { return upiTranlogId; }
    public void setUpiTranlogId(String upiTranlogId) { this.upiTranlogId = upiTranlogId; }
    public String getUpiTxnId() { return upiTxnId; }
    public void setUpiTxnId(String upiTxnId) { this.upiTxnId = upiTxnId; }
    public String getUseDefaultAcc() { return useDefaultAcc; }
    public void setUseDefaultAcc(String useDefaultAcc) { this.useDefaultAcc = useDefaultAcc; }
    public String getVa() { return va; }
    public void setVa(String va) { this.va = va; }
    public String getValidatePayeraccount() { return validatePayeraccount; }
    public void setValidatePayeraccount(String validatePayeraccount) { this.validatePayeraccount = validatePayeraccount; }
    public String getVerificationData() { return verificationData; }
    public void setVerificationData(String verificationData) { this.verificationData = verificationData; }
    public String getVirtualAddress() { return virtualAddress; }
    public void setVirtualAddress(String virtualAddress) { this.virtualAddress = virtualAddress; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getOriTxnType() { return oriTxnType; }
    public void setOriTxnType(String oriTxnType) { this.oriTxnType = oriTxnType; }
}
