package pidoptions;

import annotations.Named;

/** The PID options an RD service capture is started with. */
@Named(name = "PidOptions")
public class DeviceRequest {
    public String ver = "1.0";
    public CaptureOptions opts = new CaptureOptions();
    public CustomOptions custOpts = new CustomOptions();
    public Demographics demo = new Demographics();
}
