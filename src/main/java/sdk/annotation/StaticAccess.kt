package sdk.annotation

/** The function marker under the name its callers use. */
typealias StaticAccess = MethodMarker
