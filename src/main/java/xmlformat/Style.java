package xmlformat;

/** How much an object's XML spells out: LOW writes simple values as attributes. */
public enum Style {
    LOW
}
