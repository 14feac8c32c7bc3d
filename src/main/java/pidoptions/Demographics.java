package pidoptions;

import annotations.Named;

/** The demographic part of a capture request ({@code <Demo>}), read to check the caller's XML. */
@Named(name = "Demo")
public class Demographics {
}
