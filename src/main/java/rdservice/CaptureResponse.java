package rdservice;

import annotations.Named;

/** The PID data an RD service answers a capture with. */
@Named(name = "PidData")
public class CaptureResponse {
}
