package barcode;

/** What the scanner read. */
public final class RawResult {
    public final String text;

    public RawResult(String text) {
        this.text = text;
    }
}
