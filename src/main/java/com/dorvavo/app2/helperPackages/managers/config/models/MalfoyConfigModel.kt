package com.dorvavo.app2.helperPackages.managers.config.models

/**
 * The notification reader's section of the app configuration; the app reads none of its fields.
 */
class MalfoyConfigModel
