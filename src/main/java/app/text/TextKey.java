/*
 * Holds a list of shape groups, a separator character, a weight, a label and a tag. Its hash uses
 * only the separator, tag and label, so the list and weight never affect it.
 */
package app.text;

import androidx.compose.foundation.text.modifiers.r_2;

import com.airbnb.lottie.model.content.ShapeGroup;

import java.util.ArrayList;
import java.util.List;

public final class TextKey {
    public final List<ShapeGroup> fonts;
    public final char separator;
    public final double weight;
    public final String label;
    public final String tag;

    public TextKey(ArrayList list, char separator, double weight, String label, String tag) {
        this.fonts = list;
        this.separator = separator;
        this.weight = weight;
        this.label = label;
        this.tag = tag;
    }

    /**
     * Mixes separator times 31 with the tag, then adds label.hashCode(). label must therefore be
     * non-null, and two keys that differ only in fonts or weight get the same hash.
     */
    public static int computeHash(char separator, String tag, String label) {
        int hash = r_2.b(tag, separator * 31, 31);
        return label.hashCode() + hash;
    }

    @Override
    public final int hashCode() {
        return computeHash(this.separator, this.tag, this.label);
    }
}
