package rdservice;

/** An installed RD service, listed in the DEVICE_INFOS answer. */
public class ServiceInfo {
    public String packageName;
    public RdServiceInfo rdServiceInfo;
}
