package app.plotline.store;

/**
 * Orders an event property's value against a filter's value.
 */
public final class ValueComparator {

    /** As numbers when both are numbers, else as text. */
    public static int compare(String value, String other) {
        try {
            return Double.compare(Double.parseDouble(value), Double.parseDouble(other));
        } catch (NumberFormatException e) {
            return value.compareTo(other);
        }
    }
}
