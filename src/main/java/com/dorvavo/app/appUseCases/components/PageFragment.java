/*
 * Shows one banner image in a container sized to 40% of the screen's width and height. onCreate
 * reads the display metrics, and onViewCreated uses them to size the container. It then puts a
 * dark gradient in the image and loads the banner URL from the banner_data argument over it with a
 * 300 ms cross-fade. Taps on the image go to MultiClickListener with this fragment and index 0.
 */
package com.dorvavo.app.appUseCases.components;

import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.home.models.BannerModel;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.ui.MultiClickListener;

public class PageFragment extends Fragment {
    public DisplayMetrics metrics;
    public FrameLayout bannerContainer;
    public ImageView bannerImage;
    public BannerModel banner;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        metrics = new DisplayMetrics();
        // The metrics are read here, before onViewCreated needs them. This needs the fragment to
        // be attached to an activity at this point.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.banner_page_layout, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bannerImage = view.findViewById(R.id.banner_image);
        bannerContainer = view.findViewById(R.id.banner_container);
        ViewGroup.LayoutParams params = bannerContainer.getLayoutParams();
        // A 1080 x 2400 screen gives a 432 x 960 container. The cast truncates, so a width of 1081
        // also gives 432.
        params.width = (int) (metrics.widthPixels * 0.4f);
        params.height = (int) (metrics.heightPixels * 0.4f);
        bannerContainer.setLayoutParams(params);
        // The gradient stays on screen when there is no banner to load, for example when the
        // argument is absent or the URL is empty.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFF616261,0xFF131313});
        gradientDrawable.setCornerRadius(0f);
        bannerImage.setImageDrawable(gradientDrawable);

        if (getArguments() != null && getArguments().getSerializable("banner_data") != null) {
            // The argument must hold a BannerModel; any other Serializable type fails this cast.
            banner = ((BannerModel) getArguments().getSerializable("banner_data"));
            String bannerUrl = banner.getBannerUrl();
            try {
                // An empty URL skips loading. A null URL throws inside the try, is only logged,
                // and the gradient stays.
                if (!bannerUrl.isEmpty()) {
                    Uri bannerImageUrl = Uri.parse(bannerUrl);
                    Glide
                            .with(getActivity())
                            .asDrawable()
                            .load(bannerImageUrl)
                            .transition(DrawableTransitionOptions.withCrossFade(300))
                            .into(bannerImage);
                }
            } catch (Exception e) {
                HelperUtils.logException(e);
            }

        }
        // The click listener is set whether or not a banner was found.
        bannerImage.setOnClickListener(new MultiClickListener(this, 0));
    }
}
