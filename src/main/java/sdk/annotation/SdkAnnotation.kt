package sdk.annotation

/** The SDK's function marker under the name its callers use. */
typealias SdkAnnotation = MethodMarker
