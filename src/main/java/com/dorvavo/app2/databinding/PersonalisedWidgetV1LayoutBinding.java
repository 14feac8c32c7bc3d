/*
 * Gives typed, ready-made references to the views of the personalised_widget_v1_layout resource,
 * so callers can fill in texts and images without looking views up each time. Either inflate
 * overload builds the hierarchy and passes it to bind. bind resolves twenty-one child ids in a
 * fixed order and calls the private constructor only after all of them were found, so every field
 * of a returned object is non-null. The root ConstraintLayout stays private and is reached through
 * getRoot. The first missing child ends bind with a NullPointerException naming that id, and no
 * partial binding is returned.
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
 * Every field is final and set once in the constructor, so the object never changes after bind;
 * the public fields let callers reach each view directly instead of repeating findViewById.
 */
public final class PersonalisedWidgetV1LayoutBinding implements ViewBinding {
    /**
     * First id that bind checks; if this card is absent, the exception names actualView and none
     * of the later lookups run.
     */
    public final CardView actualView;
    public final ImageView bankLogo;
    public final LinearLayout primarySection;
    public final ImageView primarySectionBgImage;
    public final ConstraintLayout primarySectionContainer;
    public final TextView primarySectionEndTv1;
    public final LinearLayout primarySectionEndTv1Container;
    public final ImageView primarySectionEndTv1Image;
    public final TextView primarySectionEndTv2;
    public final TextView primarySectionStartTv1;
    public final TextView primarySectionStartTv2;
    /**
     * Kept private so the only access is getRoot; it is the same object bind received, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout secondarySection;
    public final ImageView secondarySectionBgImage;
    public final TextView secondarySectionCenterTv1;
    public final ConstraintLayout secondarySectionContainer;
    public final TextView secondarySectionEndTv1;
    public final TextView secondarySectionStartTv1;
    public final TextView secondarySectionStartTv2;
    public final TextView secondarySectionStartTv3;
    public final ImageView secondarySectionStartTv3Image;
    /**
     * Looked up last, so when this view and an earlier one are both missing, the message names the
     * earlier one.
     */
    public final FrameLayout shimmerView;

    /**
     * Private, so bind is the only way to obtain an instance; it copies the arguments into the
     * fields with no checks of its own and relies on bind to pass only non-null views.
     */
    private PersonalisedWidgetV1LayoutBinding(ConstraintLayout rootView, CardView actualView, ImageView bankLogo, LinearLayout primarySection, ImageView primarySectionBgImage, ConstraintLayout primarySectionContainer, TextView primarySectionEndTv1, LinearLayout primarySectionEndTv1Container, ImageView primarySectionEndTv1Image, TextView primarySectionEndTv2, TextView primarySectionStartTv1, TextView primarySectionStartTv2, LinearLayout secondarySection, ImageView secondarySectionBgImage, TextView secondarySectionCenterTv1, ConstraintLayout secondarySectionContainer, TextView secondarySectionEndTv1, TextView secondarySectionStartTv1, TextView secondarySectionStartTv2, TextView secondarySectionStartTv3, ImageView secondarySectionStartTv3Image, FrameLayout shimmerView) {
        this.rootView = rootView;
        this.actualView = actualView;
        this.bankLogo = bankLogo;
        this.primarySection = primarySection;
        this.primarySectionBgImage = primarySectionBgImage;
        this.primarySectionContainer = primarySectionContainer;
        this.primarySectionEndTv1 = primarySectionEndTv1;
        this.primarySectionEndTv1Container = primarySectionEndTv1Container;
        this.primarySectionEndTv1Image = primarySectionEndTv1Image;
        this.primarySectionEndTv2 = primarySectionEndTv2;
        this.primarySectionStartTv1 = primarySectionStartTv1;
        this.primarySectionStartTv2 = primarySectionStartTv2;
        this.secondarySection = secondarySection;
        this.secondarySectionBgImage = secondarySectionBgImage;
        this.secondarySectionCenterTv1 = secondarySectionCenterTv1;
        this.secondarySectionContainer = secondarySectionContainer;
        this.secondarySectionEndTv1 = secondarySectionEndTv1;
        this.secondarySectionStartTv1 = secondarySectionStartTv1;
        this.secondarySectionStartTv2 = secondarySectionStartTv2;
        this.secondarySectionStartTv3 = secondarySectionStartTv3;
        this.secondarySectionStartTv3Image = secondarySectionStartTv3Image;
        this.shimmerView = shimmerView;
    }

    /**
     * Returns the inflated root, never the parent given to inflate; when attachToParent was false
     * the caller must add this view to a container before it can appear on screen.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as inflating with no parent and no attachment; with a null parent LayoutInflater builds
     * no layout params for the root from its XML, so the container it is later added to supplies
     * them.
     */
    public static PersonalisedWidgetV1LayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PersonalisedWidgetV1LayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true, so inflate returns
        // the new root rather than the parent; passing the parent still lets the root's layout
        // attributes become params of that container's type.
        View view = layoutInflater.inflate(R.layout.personalised_widget_v1_layout, viewGroup, false);
        // Attachment is done by hand after inflation, so passing true requires a non-null
        // viewGroup; with false the parent is only used for layout params.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind runs after addView, so if a child is missing the exception is thrown while the root
        // already sits in the parent.
        return bind(view);
    }

    /**
     * Also usable on a view inflated elsewhere. The view itself must be a ConstraintLayout,
     * because the final cast throws ClassCastException otherwise, and each child found must have
     * its declared widget type or its own cast throws the same way.
     */
    public static PersonalisedWidgetV1LayoutBinding bind(View view) {
        // id is reassigned just before each lookup and left untouched after a null result, so when
        // control falls out of the nesting it holds exactly the id that was missing.
        int id = R.id.actualView;
        // A null result counts as absent; each check opens one more nested block, so a null at any
        // step skips every remaining lookup and goes straight to the throw.
        CardView actualView = (CardView) ViewHelpers.findChildViewById(id, view);
        if (actualView != null) {
            id = R.id.bankLogo;
            ImageView bankLogo = (ImageView) ViewHelpers.findChildViewById(id, view);
            if (bankLogo != null) {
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
                                id = R.id.primarySectionEndTv1Container;
                                LinearLayout primarySectionEndTv1Container = (LinearLayout) ViewHelpers.findChildViewById(id, view);
                                if (primarySectionEndTv1Container != null) {
                                    id = R.id.primarySectionEndTv1Image;
                                    ImageView primarySectionEndTv1Image = (ImageView) ViewHelpers.findChildViewById(id, view);
                                    if (primarySectionEndTv1Image != null) {
                                        id = R.id.primarySectionEndTv2;
                                        TextView primarySectionEndTv2 = (TextView) ViewHelpers.findChildViewById(id, view);
                                        if (primarySectionEndTv2 != null) {
                                            id = R.id.primarySectionStartTv1;
                                            TextView primarySectionStartTv1 = (TextView) ViewHelpers.findChildViewById(id, view);
                                            if (primarySectionStartTv1 != null) {
                                                id = R.id.primarySectionStartTv2;
                                                TextView primarySectionStartTv2 = (TextView) ViewHelpers.findChildViewById(id, view);
                                                if (primarySectionStartTv2 != null) {
                                                    id = R.id.secondarySection;
                                                    LinearLayout secondarySection = (LinearLayout) ViewHelpers.findChildViewById(id, view);
                                                    if (secondarySection != null) {
                                                        id = R.id.secondarySectionBgImage;
                                                        ImageView secondarySectionBgImage = (ImageView) ViewHelpers.findChildViewById(id, view);
                                                        if (secondarySectionBgImage != null) {
                                                            id = R.id.secondarySectionCenterTv1;
                                                            TextView secondarySectionCenterTv1 = (TextView) ViewHelpers.findChildViewById(id, view);
                                                            if (secondarySectionCenterTv1 != null) {
                                                                id = R.id.secondarySectionContainer;
                                                                ConstraintLayout secondarySectionContainer = (ConstraintLayout) ViewHelpers.findChildViewById(id, view);
                                                                if (secondarySectionContainer != null) {
                                                                    id = R.id.secondarySectionEndTv1;
                                                                    TextView secondarySectionEndTv1 = (TextView) ViewHelpers.findChildViewById(id, view);
                                                                    if (secondarySectionEndTv1 != null) {
                                                                        id = R.id.secondarySectionStartTv1;
                                                                        TextView secondarySectionStartTv1 = (TextView) ViewHelpers.findChildViewById(id, view);
                                                                        if (secondarySectionStartTv1 != null) {
                                                                            id = R.id.secondarySectionStartTv2;
                                                                            TextView secondarySectionStartTv2 = (TextView) ViewHelpers.findChildViewById(id, view);
                                                                            if (secondarySectionStartTv2 != null) {
                                                                                id = R.id.secondarySectionStartTv3;
                                                                                TextView secondarySectionStartTv3 = (TextView) ViewHelpers.findChildViewById(id, view);
                                                                                if (secondarySectionStartTv3 != null) {
                                                                                    id = R.id.secondarySectionStartTv3Image;
                                                                                    ImageView secondarySectionStartTv3Image = (ImageView) ViewHelpers.findChildViewById(id, view);
                                                                                    if (secondarySectionStartTv3Image != null) {
                                                                                        id = R.id.shimmerView;
                                                                                        FrameLayout shimmerView = (FrameLayout) ViewHelpers.findChildViewById(id, view);
                                                                                        if (shimmerView != null) {
                                                                                            // Reached only when all twenty-one lookups were
                                                                                            // non-null; the argument order must match the
                                                                                            // constructor exactly, because many arguments share
                                                                                            // a type and a swap would still compile but bind the
                                                                                            // wrong view.
                                                                                            return new PersonalisedWidgetV1LayoutBinding((ConstraintLayout) view, actualView, bankLogo, primarySection, primarySectionBgImage, primarySectionContainer, primarySectionEndTv1, primarySectionEndTv1Container, primarySectionEndTv1Image, primarySectionEndTv2, primarySectionStartTv1, primarySectionStartTv2, secondarySection, secondarySectionBgImage, secondarySectionCenterTv1, secondarySectionContainer, secondarySectionEndTv1, secondarySectionStartTv1, secondarySectionStartTv2, secondarySectionStartTv3, secondarySectionStartTv3Image, shimmerView);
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
                    }
                }
            }
        }
        // Worked case: if actualView and bankLogo are found but primarySection is not, id still
        // equals R.id.primarySection, and getResourceName returns a name ending in
        // id/primarySection, which is appended to the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
