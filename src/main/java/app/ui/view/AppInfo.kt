package app.ui.view

/** An installed app as the e-sign page lists it: package, label and version. */
class AppInfo {
    var packageName: String? = null
    var appName: String? = null
    var versionName: String? = null
    var versionCode: Long? = null
}
