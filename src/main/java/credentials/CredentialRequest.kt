package credentials

/** What the PIN-capture screen shows and for which flow it captures. */
class CredentialRequest {
    var flows: List<String>? = null
    var seqNo: String? = null
    var account: String = ""
    var name: String = ""
    var payerVa: String = ""
    var formatType: String = ""
    var bankName: String = ""
    var hasAadhaar: Boolean = false
    var payeeVpa: String = ""
    var amount: String = ""
    var note: String = ""
    var payerVpaDisplay: String = ""
    var payeeVpaDisplay: String = ""
}
