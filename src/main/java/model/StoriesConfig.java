package model;

/**
 * How a story strip looks: a and b the ring images while slides remain and for the last one, c the
 * thumbnail type, e the dialog's background image, g and h the title styles of the strip and the
 * dialog, i to n and p sizes in dp (thumbnail, border, spacing, rectangle height and width, corner,
 * favourite icon), o the favourite icon, the placeholder image and the strip's padding (top, right,
 * bottom, left).
 */
public final class StoriesConfig {
    public String a;
    public String b;
    public String c = "";
    public String e;
    public TextElement g;
    public TextElement h;
    public int i;
    public int j;
    public int k;
    public int l;
    public int m;
    public int n;
    public String o;
    public int p;
    public String placeholderUrl;
    public float[] padding = new float[4];
}
