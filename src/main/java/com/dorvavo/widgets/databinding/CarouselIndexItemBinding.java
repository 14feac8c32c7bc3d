/*
 * Binds a single carousel index item: a LinearLayout root holding one required ImageView. inflate
 * produces the tree, and bind validates the image before constructing the binding.
 */
package com.dorvavo.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.quarofen.offlineaadhaar.CoroutineInterceptKt;

import com.dorvavo.widgets.R;

import androidx.viewbinding.ViewBinding;

public final class CarouselIndexItemBinding implements ViewBinding {
    public final ImageView img;
    private final LinearLayout rootView;

    private CarouselIndexItemBinding(LinearLayout linearLayout, ImageView imageView) {
        this.rootView = linearLayout;
        this.img = imageView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CarouselIndexItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with the parent for layout parameters only; the view is attached solely when z is
     * true, which then needs a non-null parent.
     */
    public static CarouselIndexItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.carousel_index_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CarouselIndexItemBinding bind(View view) {
        // With only one lookup, any failure names img. A root that is not a LinearLayout fails at
        // the cast instead.
        int i = R.id.img;
        ImageView imageView = (ImageView) CoroutineInterceptKt.findChildView(i, view);
        if (imageView != null) {
            return new CarouselIndexItemBinding((LinearLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
