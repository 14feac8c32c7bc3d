/*
 * Holds one attributes row: a name and its value, both nullable.
 */
package app.plotline.store;

public final class Attribute {
    public String attributeName;

    public String attributeValue;
}
