package api

/**
 * The data a silent refresh ("apiCodes" of the "silent_refresh" broadcast) asks the v1 home to
 * load again, each under a fixed code.
 */
enum class ApiCode(val apiCode: Int) {
    UserInfo(1),
    UpiTransaction(2),
    Settlements(3),
    BpCardDetails(4),
    DynamicMenus(5),
    Messages(6),
    BpConfigModel(7),
    Routes(8)
}
