package pidoptions;

import annotations.Named;

/** The capture options of an RD service capture: {@code <Opts wadh=".."/>}. */
@Named(name = "Opts")
public class CaptureOptions {
    public String wadh;
}
