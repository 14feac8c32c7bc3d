package androidx.compose.foundation.text.selection;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * The stories pager's page transformer (kind 7, the only one used): pages turn like the faces of
 * a cube, each about its edge that touches the page on screen.
 */
public final class CubePageTransformer implements ViewPager2.PageTransformer {
    public final int kind;

    public CubePageTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() / 2f);
        page.setRotationY(90f * position);
    }
}
