package pidoptions;

import java.io.Serializable;

import annotations.Named;

/** A custom option of an RD service capture: {@code <Param name=".." value=".."/>}. */
@Named(name = "Param")
public class NameValuePair implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
