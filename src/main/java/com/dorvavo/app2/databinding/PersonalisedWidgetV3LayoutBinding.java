/*
 * Binds the personalised_widget_v3_layout resource to seventeen typed child references under a
 * private ConstraintLayout root. Control runs from inflate to bind to the private constructor.
 * bind walks the ids in a fixed order, stops at the first whose lookup gives null and throws with
 * that id's resource name, so an object exists only when all seventeen were found. Image views sit
 * at both the start and end of the secondary section, alongside the text views, and callers reach
 * all of them through the public fields.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;

/**
 * Holds only final fields assigned once, so a binding keeps pointing at the same views for its
 * whole life; binding another view needs a new call to bind.
 */
public final class PersonalisedWidgetV3LayoutBinding implements ViewBinding {
    /**
     * Checked first; id names such as actualView, primarySection and shimmerView are also used by
     * the v1 layout binding, so the id constants alone don't tell which layout a view came from.
     */
    public final CardView actualView;
    public final LinearLayout primarySection;
    public final ImageView primarySectionBgImage;
    public final ConstraintLayout primarySectionContainer;
    public final TextView primarySectionEndTv1;
    public final TextView primarySectionStartTv1;
    public final TextView primarySectionStartTv2;
    public final TextView primarySectionStartTv3;
    public final ImageView primarySectionStartTv3Image;
    /**
     * Private and exposed only through getRoot; bind stores the very view it was given, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout secondarySection;
    public final ImageView secondarySectionBgImage;
    public final ConstraintLayout secondarySectionContainer;
    /**
     * The end and start image views of the secondary section are separate fields of the same type;
     * bind keeps them apart only through the ids secondarySectionEndIv1 and
     * secondarySectionStartIv1.
     */
    public final ImageView secondarySectionEndIv1;
    public final ImageView secondarySectionStartIv1;
    public final TextView secondarySectionStartTv1;
    public final TextView secondarySectionStartTv2;
    public final FrameLayout shimmerView;

    /**
     * Private, reached only from bind, and performs no null checks itself; the non-null guarantee
     * for the fields comes entirely from bind's nested tests.
     */
    private PersonalisedWidgetV3LayoutBinding(ConstraintLayout rootView, CardView actualView, LinearLayout primarySection, ImageView primarySectionBgImage, ConstraintLayout primarySectionContainer, TextView primarySectionEndTv1, TextView primarySectionStartTv1, TextView primarySectionStartTv2, TextView primarySectionStartTv3, ImageView primarySectionStartTv3Image, LinearLayout secondarySection, ImageView secondarySectionBgImage, ConstraintLayout secondarySectionContainer, ImageView secondarySectionEndIv1, ImageView secondarySectionStartIv1, TextView secondarySectionStartTv1, TextView secondarySectionStartTv2, FrameLayout shimmerView) {
        this.rootView = rootView;
        this.actualView = actualView;
        this.primarySection = primarySection;
        this.primarySectionBgImage = primarySectionBgImage;
        this.primarySectionContainer = primarySectionContainer;
        this.primarySectionEndTv1 = primarySectionEndTv1;
        this.primarySectionStartTv1 = primarySectionStartTv1;
        this.primarySectionStartTv2 = primarySectionStartTv2;
        this.primarySectionStartTv3 = primarySectionStartTv3;
        this.primarySectionStartTv3Image = primarySectionStartTv3Image;
        this.secondarySection = secondarySection;
        this.secondarySectionBgImage = secondarySectionBgImage;
        this.secondarySectionContainer = secondarySectionContainer;
        this.secondarySectionEndIv1 = secondarySectionEndIv1;
        this.secondarySectionStartIv1 = secondarySectionStartIv1;
        this.secondarySectionStartTv1 = secondarySectionStartTv1;
        this.secondarySectionStartTv2 = secondarySectionStartTv2;
        this.shimmerView = shimmerView;
    }

    /**
     * Gives the inflated root, not any parent passed to inflate, so callers add or return this
     * view.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent and without attaching; the root then has no layout params from its
     * XML until a container assigns them.
     */
    public static PersonalisedWidgetV3LayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PersonalisedWidgetV3LayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is fixed at false so the call returns the new root; the parent, if given,
        // only shapes the root's layout params.
        View view = layoutInflater.inflate(R.layout.personalised_widget_v3_layout, viewGroup, false);
        // Adding happens here rather than inside inflate, which is why a true flag needs a
        // non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind comes after addView, so a failed bind leaves the root attached to the parent.
        return bind(view);
    }

    /**
     * Takes any inflated view. Its children must carry these ids with the declared types, and the
     * view itself must be a ConstraintLayout; otherwise a ClassCastException is thrown at the
     * relevant cast.
     */
    public static PersonalisedWidgetV3LayoutBinding bind(View view) {
        // id is overwritten right before each lookup, so after a null result it still names the
        // view that was missing, which the throw below relies on.
        int id = R.id.actualView;
        // Each null check nests the next lookup inside it, so lookups stop at the first null and
        // the remaining views are never searched.
        CardView actualView = (CardView) ViewHelpers.findChildViewById(id, view);
        if (actualView != null) {
            id = R.id.primarySection;
            LinearLayout primarySection = (LinearLayout) ViewHelpers.findChildViewById(id, view);
            if (primarySection != null) {
                id = R.id.primarySectionBgImage;
                ImageView primarySectionBgImage = (ImageView) ViewHelpers.findChildViewById(id, view);
                if (primarySectionBgImage != null) {
                    id = R.id.primarySectionContainer;
                    ConstraintLayout primarySectionContainer = (ConstraintLayout) ViewHelpers.findChildViewById(id, view);
                    if (primarySectionContainer != null) {
                        id = R.id.primarySectionEndTv1;
                        TextView primarySectionEndTv1 = (TextView) ViewHelpers.findChildViewById(id, view);
                        if (primarySectionEndTv1 != null) {
                            id = R.id.primarySectionStartTv1;
                            TextView primarySectionStartTv1 = (TextView) ViewHelpers.findChildViewById(id, view);
                            if (primarySectionStartTv1 != null) {
                                id = R.id.primarySectionStartTv2;
                                TextView primarySectionStartTv2 = (TextView) ViewHelpers.findChildViewById(id, view);
                                if (primarySectionStartTv2 != null) {
                                    id = R.id.primarySectionStartTv3;
                                    TextView primarySectionStartTv3 = (TextView) ViewHelpers.findChildViewById(id, view);
                                    if (primarySectionStartTv3 != null) {
                                        id = R.id.primarySectionStartTv3Image;
                                        ImageView primarySectionStartTv3Image = (ImageView) ViewHelpers.findChildViewById(id, view);
                                        if (primarySectionStartTv3Image != null) {
                                            id = R.id.secondarySection;
                                            LinearLayout secondarySection = (LinearLayout) ViewHelpers.findChildViewById(id, view);
                                            if (secondarySection != null) {
                                                id = R.id.secondarySectionBgImage;
                                                ImageView secondarySectionBgImage = (ImageView) ViewHelpers.findChildViewById(id, view);
                                                if (secondarySectionBgImage != null) {
                                                    id = R.id.secondarySectionContainer;
                                                    ConstraintLayout secondarySectionContainer = (ConstraintLayout) ViewHelpers.findChildViewById(id, view);
                                                    if (secondarySectionContainer != null) {
                                                        id = R.id.secondarySectionEndIv1;
                                                        ImageView secondarySectionEndIv1 = (ImageView) ViewHelpers.findChildViewById(id, view);
                                                        if (secondarySectionEndIv1 != null) {
                                                            id = R.id.secondarySectionStartIv1;
                                                            ImageView secondarySectionStartIv1 = (ImageView) ViewHelpers.findChildViewById(id, view);
                                                            if (secondarySectionStartIv1 != null) {
                                                                id = R.id.secondarySectionStartTv1;
                                                                TextView secondarySectionStartTv1 = (TextView) ViewHelpers.findChildViewById(id, view);
                                                                if (secondarySectionStartTv1 != null) {
                                                                    id = R.id.secondarySectionStartTv2;
                                                                    TextView secondarySectionStartTv2 = (TextView) ViewHelpers.findChildViewById(id, view);
                                                                    if (secondarySectionStartTv2 != null) {
                                                                        id = R.id.shimmerView;
                                                                        FrameLayout shimmerView = (FrameLayout) ViewHelpers.findChildViewById(id, view);
                                                                        if (shimmerView != null) {
                                                                            // Runs only when all seventeen lookups returned
                                                                            // non-null; the arguments follow the constructor's
                                                                            // parameter order, and since many share a type, a
                                                                            // misordered pair would compile yet swap views.
                                                                            return new PersonalisedWidgetV3LayoutBinding((ConstraintLayout) view, actualView, primarySection, primarySectionBgImage, primarySectionContainer, primarySectionEndTv1, primarySectionStartTv1, primarySectionStartTv2, primarySectionStartTv3, primarySectionStartTv3Image, secondarySection, secondarySectionBgImage, secondarySectionContainer, secondarySectionEndIv1, secondarySectionStartIv1, secondarySectionStartTv1, secondarySectionStartTv2, shimmerView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Worked case: with the first eleven views present and secondarySectionContainer missing,
        // id equals R.id.secondarySectionContainer, so the message ends with
        // id/secondarySectionContainer, and no lookup from secondarySectionEndIv1 onward runs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
