package rdservice;

import annotations.Named;

/** An RD service's answer to the INFO request. */
@Named(name = "RDService")
public class RdServiceInfo {
    public String status;
    public String info;
}
