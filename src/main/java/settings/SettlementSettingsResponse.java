package settings;

import com.google.gson.annotations.SerializedName;

/** The bank account that settlements go to, and how they are made (instant or once a day). */
public class SettlementSettingsResponse {

    @SerializedName(value = "bankLogo", alternate = "bank_logo")
    private String bankLogo;
    @SerializedName(value = "beneficiaryName", alternate = "beneficiary_name")
    private String beneficiaryName;
    @SerializedName("branch")
    private String branch;
    @SerializedName(value = "account", alternate = "acno")
    private String account;
    @SerializedName("ifsc")
    private String ifsc;
    @SerializedName(value = "settlementText", alternate = "settlement_text")
    private String settlementText;
    @SerializedName(value = "disableSettlementButton", alternate = "disable_settlement_button")
    private boolean disableSettlementButton;
    @SerializedName(value = "instantSettlement", alternate = "instant_settlement")
    private boolean instantSettlement;

    public String getBankLogo() { return bankLogo; }
    public String getBeneficiaryName() { return beneficiaryName; }
    public String getBranch() { return branch; }
    public String getAccount() { return account; }
    public String getIfsc() { return ifsc; }
    public String getSettlementText() { return settlementText; }
    public boolean isDisableSettlementButton() { return disableSettlementButton; }
    public boolean isInstantSettlement() { return instantSettlement; }
}
