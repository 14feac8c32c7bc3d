package xmlformat;

/**
 * How XmlSerializer writes: the indent of nested elements (0 writes one line), the naming style
 * (names are written as the classes give them) and the verbosity.
 */
public final class Format {
    public final int indent;
    public final Object style;
    public final Style verbosity;

    public Format(int indent, Object style, Style verbosity) {
        this.indent = indent;
        this.style = style;
        this.verbosity = verbosity;
    }
}
