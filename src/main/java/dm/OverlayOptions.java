package dm;

import android.graphics.Rect;
import android.graphics.Typeface;

import model.CampaignData;

/**
 * How a coachmark looks: its width as a share of the screen, the element it points at (anchorRect)
 * and the arrow's offset (dp), its colours (null for the defaults), and its two texts with their
 * sizes (sp), alphas and typefaces. -1 leaves a margin or gravity at its default.
 */
public final class OverlayOptions {
    public float widthRatio;
    public int arrowOffset;
    public int leftMargin, topMargin, rightMargin, bottomMargin;
    public int gravity;
    public Integer backgroundColor, borderColor, primaryTextColor, secondaryTextColor;
    public int primaryGravity, secondaryGravity;
    public float primaryTextSize, secondaryTextSize;
    public boolean cancelable;
    public float primaryAlpha, secondaryAlpha;
    public CharSequence primaryText, secondaryText;
    public Rect anchorRect;
    public CampaignData campaign;
    public Typeface primaryTypeface, secondaryTypeface;
}
