/*
 * Holds a generated view id constant; the private constructor blocks instances.
 */
package androidx.compose.ui.graphics;

public final class R$id {
    public static final int hide_graphics_layer_in_inspector_tag = 2131362905;

    private R$id() {
    }
}
