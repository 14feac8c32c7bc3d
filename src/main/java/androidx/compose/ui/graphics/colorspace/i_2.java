package androidx.compose.ui.graphics.colorspace;

/** A transfer function of a colour space, on one component (m0_2 applies an RGB space's OETF, n0_2 its EOTF). */
public interface i_2 {
    double l(double value);
}
