package pidoptions;

import java.util.List;

import annotations.Named;

/** The custom options of an RD service capture, one Param each. */
@Named(name = "CustOpts")
public class CustomOptions {
    public List<NameValuePair> items;
}
