/*
 * Holds the "data" object of an initiate reply as Gson fills it. Each field is matched to the JSON
 * key in its @SerializedName, so a Java field can be renamed freely but the string key must match
 * the server. Keys missing from the JSON leave the field at its Java default: null for the strings
 * and 0 for the ints and the double. Every field has a getter and every field except the access
 * token has a setter, and none of them checks its value.
 */
package com.dorvavo.app.appUseCases.belbevel.taltaRo.model;

import com.google.gson.annotations.SerializedName;

public class ResponseInititateNachData {

    /**
     * This is a primitive, so a missing or JSON-null application_id reads as 0 and can't be told
     * apart from a real id of 0.
     */
    @SerializedName("application_id")
    private int applicationId;

    @SerializedName("mandate_id")
    private String mandateId;

    @SerializedName("scheme_code")
    private String schemeCode;

    @SerializedName("merchant_identifier")
    private String merchantIdentifier;

    @SerializedName("customer_identifier")
    private String customerIdentifier;

    /**
     * This is an int, so a value above 2147483647 or with a fractional part makes Gson throw while
     * it parses the whole reply, not just this field.
     */
    @SerializedName("transaction_identifier")
    private int transactionIdentifier;

    /**
     * This follows the same int limits as transactionIdentifier, so a reference number over
     * 2147483647 fails the whole parse.
     */
    @SerializedName("transaction_reference_number")
    private int transactionReferenceNumber;

    @SerializedName("account_number")
    private String accountNumber;

    @SerializedName("transaction_merchant_initiated")
    private String transactionMerchantInitiated;

    @SerializedName("beneficiary_name")
    private String beneficiaryName;

    @SerializedName("payment_instruction_action")
    private String paymentInstructionAction;

    /**
     * This has a getter but no setter, so only deserialization sets it. An object built by hand
     * keeps it null.
     */
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("mid")
    private String mid;

    @SerializedName("loan_start_date")
    private String loanStartDate;

    @SerializedName("payment_instruction_type")
    private String paymentInstructionType;

    /**
     * A double, so large amounts keep their paise.
     */
    @SerializedName("loan_amount")
    private double loanAmount;

    @SerializedName("pay_frequency")
    private String payFrequency;

    /**
     * This is kept as text, unlike loanAmount, so callers that need arithmetic have to parse it
     * themselves and handle a null or non-numeric value.
     */
    @SerializedName("penny_amount")
    private String pennyAmount;

    @SerializedName("bank_code")
    private String bankCode;

    @SerializedName("account_type")
    private String accountType;

    @SerializedName("currency")
    private String currency;

    @SerializedName("ifsc_code")
    private String ifscCode;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public int getApplicationId() {
        return applicationId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerIdentifier() {
        return customerIdentifier;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public String getLoanStartDate() {
        return loanStartDate;
    }

    public String getMandateId() {
        return mandateId;
    }

    public String getMerchantIdentifier() {
        return merchantIdentifier;
    }

    public String getMid() {
        return mid;
    }

    public String getPayFrequency() {
        return payFrequency;
    }

    public String getPaymentInstructionAction() {
        return paymentInstructionAction;
    }

    public String getPaymentInstructionType() {
        return paymentInstructionType;
    }

    public String getPennyAmount() {
        return pennyAmount;
    }

    public String getSchemeCode() {
        return schemeCode;
    }

    public int getTransactionIdentifier() {
        return transactionIdentifier;
    }

    public String getTransactionMerchantInitiated() {
        return transactionMerchantInitiated;
    }

    public int getTransactionReferenceNumber() {
        return transactionReferenceNumber;
    }

    /**
     * None of the setters changes the JSON key or sends anything to the server. They only replace
     * the value held in this object.
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setApplicationId(int applicationId) {
        this.applicationId = applicationId;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomerIdentifier(String customerIdentifier) {
        this.customerIdentifier = customerIdentifier;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    /**
     * This stores the amount exactly as passed. Rounding to two places, if it is needed, is up to
     * the caller.
     */
    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanStartDate(String loanStartDate) {
        this.loanStartDate = loanStartDate;
    }

    public void setMandateId(String mandateId) {
        this.mandateId = mandateId;
    }

    public void setMerchantIdentifier(String merchantIdentifier) {
        this.merchantIdentifier = merchantIdentifier;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setPayFrequency(String payFrequency) {
        this.payFrequency = payFrequency;
    }

    public void setPaymentInstructionAction(String paymentInstructionAction) {
        this.paymentInstructionAction = paymentInstructionAction;
    }

    public void setPaymentInstructionType(String paymentInstructionType) {
        this.paymentInstructionType = paymentInstructionType;
    }

    public void setPennyAmount(String pennyAmount) {
        this.pennyAmount = pennyAmount;
    }

    public void setSchemeCode(String schemeCode) {
        this.schemeCode = schemeCode;
    }

    public void setTransactionIdentifier(int transactionIdentifier) {
        this.transactionIdentifier = transactionIdentifier;
    }

    public void setTransactionMerchantInitiated(String transactionMerchantInitiated) {
        this.transactionMerchantInitiated = transactionMerchantInitiated;
    }

    /**
     * This takes an int, so it has the same range as the field Gson fills.
     */
    public void setTransactionReferenceNumber(int transactionReferenceNumber) {
        this.transactionReferenceNumber = transactionReferenceNumber;
    }
}
