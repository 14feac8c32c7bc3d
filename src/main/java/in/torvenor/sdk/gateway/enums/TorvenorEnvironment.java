package in.torvenor.sdk.gateway.enums;

/** The gateway's environment: PRODUCTION, or SANDBOX for testing. */
public enum TorvenorEnvironment { SANDBOX, PRODUCTION }
