/*
 * Binds the personalised_widget_v2_layout resource, exposing four child views, two TextViews and
 * two ImageViews, under a private ConstraintLayout root. inflate builds the views and delegates to
 * bind, which looks up cta, imageLogo, sectionBg and title in that order. It constructs the
 * binding only if all four are present; otherwise it throws a NullPointerException naming the
 * missing id.
 */
package com.dorvavo.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.quarofen.offlineaadhaar.ViewHelpers;

import com.dorvavo.app2.R;

public final class PersonalisedWidgetV2LayoutBinding implements ViewBinding {
    public final TextView cta;
    public final ImageView imageLogo;
    private final ConstraintLayout rootView;
    public final ImageView sectionBg;
    public final TextView title;

    private PersonalisedWidgetV2LayoutBinding(ConstraintLayout rootView, TextView cta, ImageView imageLogo, ImageView sectionBg, TextView title) {
        this.rootView = rootView;
        this.cta = cta;
        this.imageLogo = imageLogo;
        this.sectionBg = sectionBg;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PersonalisedWidgetV2LayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false, since attaching calls addView on it
     * after an inflate that never attaches.
     */
    public static PersonalisedWidgetV2LayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.personalised_widget_v2_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * If cta and imageLogo exist but sectionBg is missing, the title lookup never runs and the
     * message names sectionBg, even if title is also missing.
     */
    public static PersonalisedWidgetV2LayoutBinding bind(View view) {
        int id = R.id.cta;
        TextView cta = (TextView) ViewHelpers.findChildViewById(id, view);
        if (cta != null) {
            id = R.id.imageLogo;
            ImageView imageLogo = (ImageView) ViewHelpers.findChildViewById(id, view);
            if (imageLogo != null) {
                id = R.id.sectionBg;
                ImageView sectionBg = (ImageView) ViewHelpers.findChildViewById(id, view);
                if (sectionBg != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewHelpers.findChildViewById(id, view);
                    if (title != null) {
                        return new PersonalisedWidgetV2LayoutBinding((ConstraintLayout) view, cta, imageLogo, sectionBg, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
