package in.torvenor.sdk.gateway.enums;

/** How the signer authenticates: OTP, fingerprint, iris or face. */
public enum TorvenorServiceMode { OTP, FP, IRIS, FACE }
