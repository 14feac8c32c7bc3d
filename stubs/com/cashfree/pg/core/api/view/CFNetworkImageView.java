// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/** An image view that shows a picture from a URL (loaded by Glide). */
public class CFNetworkImageView extends AppCompatImageView {
    public interface ImageLoadListener {
        void onLoadSuccess();

        void onLoadFailure();
    }

    private ImageLoadListener listener;

    public CFNetworkImageView(Context context) { super(context); }

    public CFNetworkImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setImageLoadListener(ImageLoadListener listener) { this.listener = listener; }

    /** Loads the picture, showing the placeholder (a drawable id, or 0 for none) until it arrives. */
    public void loadUrl(String url, int placeholder) {
        Glide.with(this).load(url).placeholder(placeholder).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (listener != null) listener.onLoadFailure();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) listener.onLoadSuccess();
                return false;
            }
        }).into(this);
    }

    public static void c(CFNetworkImageView view) { }
}
