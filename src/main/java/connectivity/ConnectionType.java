package connectivity;

/** The kind of network the device is on, as the network callbacks note it. */
public enum ConnectionType {
    NONE
}
