/*
 * Pairs each OTP subtype with its string; BANK_UIDAI becomes "BANK-UIDAI".
 */
package com.cysazo.api.model.accountManagement.request

enum class GenerateOtpSubType(var subType: String) {
    BANK("BANK"),
    UIDAI("UIDAI"),
    BANK_UIDAI("BANK-UIDAI")
}
