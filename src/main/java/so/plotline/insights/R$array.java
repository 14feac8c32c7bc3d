/*
 * Array resource ids; each must match the packaged resource table or lookups fetch a different
 * resource.
 */
package so.plotline.insights;

public final class R$array {
    public static final int com_google_android_gms_fonts_certs_dev_plotline = 2130903042;
    public static final int com_google_android_gms_fonts_certs_plotline  = 2130903043;
    public static final int com_google_android_gms_fonts_certs_prod_plotline = 2130903044;

    private R$array() {
    }
}
