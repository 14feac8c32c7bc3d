/*
 * Binds the personalised_widget_v1_shimmer resource, whose root is a ShimmerFrameLayout from the
 * shimmer library and which holds seven CardViews with ids shimmer_s1 to shimmer_s7. inflate
 * builds the hierarchy and hands it to bind, which checks the seven ids in order and throws on the
 * first one not found, so a returned binding has all eight references set.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class PersonalisedWidgetV1ShimmerBinding implements ViewBinding {
    /**
     * Typed as ShimmerFrameLayout instead of a plain View, so getRoot gives callers the shimmer
     * layout's own API without a cast.
     */
    private final ShimmerFrameLayout rootView;
    /**
     * All seven cards share one type, so the mapping from shimmer_s1 to shimmerS1, and so on,
     * rests only on the argument order in bind and in the constructor.
     */
    public final CardView shimmerS1;
    public final CardView shimmerS2;
    public final CardView shimmerS3;
    public final CardView shimmerS4;
    public final CardView shimmerS5;
    public final CardView shimmerS6;
    public final CardView shimmerS7;

    private PersonalisedWidgetV1ShimmerBinding(ShimmerFrameLayout rootView, CardView shimmerS1, CardView shimmerS2, CardView shimmerS3, CardView shimmerS4, CardView shimmerS5, CardView shimmerS6, CardView shimmerS7) {
        this.rootView = rootView;
        this.shimmerS1 = shimmerS1;
        this.shimmerS2 = shimmerS2;
        this.shimmerS3 = shimmerS3;
        this.shimmerS4 = shimmerS4;
        this.shimmerS5 = shimmerS5;
        this.shimmerS6 = shimmerS6;
        this.shimmerS7 = shimmerS7;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ShimmerFrameLayout getRoot() {
        return this.rootView;
    }

    public static PersonalisedWidgetV1ShimmerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view itself only when asked, so the result is
     * always the shimmer root; attachToParent true needs a non-null viewGroup.
     */
    public static PersonalisedWidgetV1ShimmerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.personalised_widget_v1_shimmer, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * The root is cast to ShimmerFrameLayout only after all seven cards are found. A wrong root
     * type surfaces as ClassCastException, while a missing card surfaces as NullPointerException,
     * naming shimmer_s4, for example, when the first three were present.
     */
    public static PersonalisedWidgetV1ShimmerBinding bind(View view) {
        int id = R.id.shimmer_s1;
        CardView shimmerS1 = (CardView) ViewHelpers.findChildViewById(id, view);
        if (shimmerS1 != null) {
            id = R.id.shimmer_s2;
            CardView shimmerS2 = (CardView) ViewHelpers.findChildViewById(id, view);
            if (shimmerS2 != null) {
                id = R.id.shimmer_s3;
                CardView shimmerS3 = (CardView) ViewHelpers.findChildViewById(id, view);
                if (shimmerS3 != null) {
                    id = R.id.shimmer_s4;
                    CardView shimmerS4 = (CardView) ViewHelpers.findChildViewById(id, view);
                    if (shimmerS4 != null) {
                        id = R.id.shimmer_s5;
                        CardView shimmerS5 = (CardView) ViewHelpers.findChildViewById(id, view);
                        if (shimmerS5 != null) {
                            id = R.id.shimmer_s6;
                            CardView shimmerS6 = (CardView) ViewHelpers.findChildViewById(id, view);
                            if (shimmerS6 != null) {
                                id = R.id.shimmer_s7;
                                CardView shimmerS7 = (CardView) ViewHelpers.findChildViewById(id, view);
                                if (shimmerS7 != null) {
                                    return new PersonalisedWidgetV1ShimmerBinding((ShimmerFrameLayout) view, shimmerS1, shimmerS2, shimmerS3, shimmerS4, shimmerS5, shimmerS6, shimmerS7);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
