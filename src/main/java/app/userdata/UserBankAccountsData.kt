/*
 * Holds account-registration fields as nullable strings that Gson maps to the JSON keys named in
 * each SerializedName annotation. Values go in only through setters and two clear methods, and the
 * class has no getters. Data therefore leaves it through serialization, toString, equals and
 * hashCode. Those last three cover the same 21 fields in the same order, which keeps equal objects
 * hashing alike, so a field added later must be added to all three.
 */
package app.userdata

import com.google.gson.annotations.SerializedName

class UserBankAccountsData {
    /**
     * Only ever set to the literal "DEBIT" by the method below; otherwise it stays null.
     */
    @SerializedName("account-identifier")
    private var accountIdentifier: String? = null
    fun setAccountIdentifierDebit() {
        accountIdentifier = "DEBIT"
    }

    @SerializedName("profile_id")
    private var profileId: String? = null
    fun setProfileId(profileId: String?) {
        this.profileId = profileId
    }

    @SerializedName("default-debit")
    private var defaultDebit: String? = null
    fun setDefaultDebit(defaultDebit: String?) {
        this.defaultDebit = defaultDebit
    }

    @SerializedName("reg-mob-format")
    private var regMobFormat: String? = null
    /**
     * Although it sits beside regMobFormat, this setter stores into the aadhaarNo-keyed field
     * declared further down.
     */
    fun setAadharNo(aadharNo: String?) {
        this.aadharNo = aadharNo
    }

    @SerializedName("default-credit")
    private var defaultCredit: String? = null
    fun setDefaultCredit(defaultCredit: String?) {
        this.defaultCredit = defaultCredit
    }

    /**
     * The JSON key is "name" while the property is accountHoldername, so renaming the property
     * does not change the wire format; the same holds for "account" below.
     */
    @SerializedName("name")
    private var accountHoldername: String? = null
    fun setAccountHoldername(accountHoldername: String?) {
        this.accountHoldername = accountHoldername
    }

    @SerializedName("account")
    private var accountNumber: String? = null
    fun setAccountNumber(accountNumber: String?) {
        this.accountNumber = accountNumber
    }

    @SerializedName("accType")
    private var accountType: String? = null
    fun setAccountType(accountType: String?) {
        this.accountType = accountType
    }

    @SerializedName("aeba")
    private var aeba: String? = null
    fun setAeba(aeba: String?) {
        this.aeba = aeba
    }

    @SerializedName("mbeba")
    private var mbeba: String? = null
    fun setMbeba(mbeba: String?) {
        this.mbeba = mbeba
    }

    @SerializedName("accRefNumber")
    private var accountRefnumber: String? = null
    fun setAccountRefnumber(accountRefnumber: String?) {
        this.accountRefnumber = accountRefnumber
    }

    @SerializedName("status")
    private var status: String? = null
    fun setStatus(status: String?) {
        this.status = status
    }

    @SerializedName("va")
    private var va: String? = null
    fun setVa(va: String?) {
        this.va = va
    }

    /**
     * Keys in this class mix hyphenated, snake_case, camelCase and capitalized forms, and Gson
     * matches them exactly, so this one must stay "CredsAllowed".
     */
    @SerializedName("CredsAllowed")
    private var credsAllowed: String? = null
    fun setCredsAllowed(credsAllowed: String?) {
        this.credsAllowed = credsAllowed
    }

    @SerializedName("ifsc")
    private var ifscNumber: String? = null
    fun setIfscNumber(ifscNumber: String?) {
        this.ifscNumber = ifscNumber
    }

    /**
     * merchantGenre and onboardingType have no setters that take a value; they can only be set to
     * an empty string by the clear methods.
     */
    @SerializedName("merchant-genre")
    private var merchantGenre: String? = null
    @SerializedName("mmid")
    private var mmid: String? = null
    @SerializedName("onboarding-type")
    private var onboardingType: String? = null
    @SerializedName("aadhaarNo")
    private var aadharNo: String? = null
    /**
     * An empty string, unlike null, is written out by Gson under its default settings, which skip
     * null fields. It also makes equals tell this object apart from one left at null.
     */
    fun clearMerchantGenre() {
        merchantGenre = ""
    }

    fun clearOnboardingType() {
        onboardingType = ""
    }

    fun setMmid(mmid: String?) {
        this.mmid = mmid
    }

    @SerializedName("aadhar-otp")
    private var aadharOtp: String? = null
    fun setAadharOtp(aadharOtp: String?) {
        this.aadharOtp = aadharOtp
    }

    @SerializedName("acc-provider-id")
    private var accProviderId: String? = null
    fun setAccProviderId(accProviderId: String?) {
        this.accProviderId = accProviderId
    }

    /**
     * Sole writer of regMobFormat, which is serialized under "reg-mob-format".
     */
    fun setRegMobFormat(regMobFormat: String?) {
        this.regMobFormat = regMobFormat
    }

    /**
     * Lists every field in the order used by hashCode and equals; null values print as the text
     * null.
     */
    override fun toString(): String {
        return "UserBankAccountsData(regmobFormat=" + regMobFormat +
                ", profileId=" + profileId +
                ", mmid=" + mmid +
                ", va=" + va +
                ", defaultDebit=" + defaultDebit +
                ", aadharOtp=" + aadharOtp +
                ", aadharNo=" + aadharNo +
                ", mbeba=" + mbeba +
                ", aeba=" + aeba +
                ", merchantGenre=" + merchantGenre +
                ", accProviderId=" + accProviderId +
                ", accountRefnumber=" + accountRefnumber +
                ", accountHoldername=" + accountHoldername +
                ", credsAllowed=" + credsAllowed +
                ", ifscNumber=" + ifscNumber +
                ", accountType=" + accountType +
                ", defaultCredit=" + defaultCredit +
                ", accountNumber=" + accountNumber +
                ", status=" + status +
                ", onbaordingType=" + onboardingType +
                ", accountIdentifier=" + accountIdentifier +
                ")"
    }

    /**
     * Folds in each field with the multiplier 31, with null adding 0, and Int overflow wraps
     * silently. If only accountIdentifier is "DEBIT", every earlier step stays 0 and the result is
     * just "DEBIT".hashCode(). Because the fields are mutable, an object used as a HashMap key or
     * HashSet element stops being found if a field changes after insertion.
     */
    override fun hashCode(): Int {
        var result = regMobFormat?.hashCode() ?: 0
        result = 31 * result + (profileId?.hashCode() ?: 0)
        result = 31 * result + (mmid?.hashCode() ?: 0)
        result = 31 * result + (va?.hashCode() ?: 0)
        result = 31 * result + (defaultDebit?.hashCode() ?: 0)
        result = 31 * result + (aadharOtp?.hashCode() ?: 0)
        result = 31 * result + (aadharNo?.hashCode() ?: 0)
        result = 31 * result + (mbeba?.hashCode() ?: 0)
        result = 31 * result + (aeba?.hashCode() ?: 0)
        result = 31 * result + (merchantGenre?.hashCode() ?: 0)
        result = 31 * result + (accProviderId?.hashCode() ?: 0)
        result = 31 * result + (accountRefnumber?.hashCode() ?: 0)
        result = 31 * result + (accountHoldername?.hashCode() ?: 0)
        result = 31 * result + (credsAllowed?.hashCode() ?: 0)
        result = 31 * result + (ifscNumber?.hashCode() ?: 0)
        result = 31 * result + (accountType?.hashCode() ?: 0)
        result = 31 * result + (defaultCredit?.hashCode() ?: 0)
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (onboardingType?.hashCode() ?: 0)
        result = 31 * result + (accountIdentifier?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares all 21 fields with ==, which on String? treats two nulls as equal and otherwise
     * compares content. The class is final, so the is check matches only this exact type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserBankAccountsData) return false
        if (regMobFormat != other.regMobFormat) return false
        if (profileId != other.profileId) return false
        if (mmid != other.mmid) return false
        if (va != other.va) return false
        if (defaultDebit != other.defaultDebit) return false
        if (aadharOtp != other.aadharOtp) return false
        if (aadharNo != other.aadharNo) return false
        if (mbeba != other.mbeba) return false
        if (aeba != other.aeba) return false
        if (merchantGenre != other.merchantGenre) return false
        if (accProviderId != other.accProviderId) return false
        if (accountRefnumber != other.accountRefnumber) return false
        if (accountHoldername != other.accountHoldername) return false
        if (credsAllowed != other.credsAllowed) return false
        if (ifscNumber != other.ifscNumber) return false
        if (accountType != other.accountType) return false
        if (defaultCredit != other.defaultCredit) return false
        if (accountNumber != other.accountNumber) return false
        if (status != other.status) return false
        if (onboardingType != other.onboardingType) return false
        if (accountIdentifier != other.accountIdentifier) return false
        return true
    }
}
