package com.dorvavo.app.helperPackages.helperViews;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dorvavo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The loader overlay that screens show while a request runs, and its error and retry states. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoaderViewTest {

    private LoaderView loader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new LoaderView(activity, null);
    }

    @Test
    public void anErrorWithRetryShowsItsMessageAndTheRetryRowRetries() {
        LoaderView loader = loader();
        List<String> retried = new ArrayList<>();
        loader.setRetryListener(() -> retried.add("retry"));

        loader.showState("Could not load settlements", "error_view_with_back_with_retry");

        assertEquals(View.VISIBLE, loader.getVisibility());
        assertEquals("Could not load settlements", ((TextView) loader.findViewById(R.id.title_text)).getText().toString());
        View retryRow = loader.findViewById(R.id.rl_button);
        assertEquals(View.VISIBLE, retryRow.getVisibility());
        retryRow.performClick();
        assertEquals(List.of("retry"), retried);
    }

    @Test
    public void aNoInternetStateAfterResetStaysHiddenUntilTheLoaderShowsAgain() {
        LoaderView loader = loader();
        loader.reset();
        loader.showState(null, "no_internet");
        assertEquals(View.GONE, loader.getVisibility());

        loader.showState(null, "only_loader");
        loader.showState(null, "no_internet");
        assertEquals(View.VISIBLE, loader.getVisibility());
        assertEquals(View.GONE, loader.findViewById(R.id.loader_imageView).getVisibility());
    }
}
