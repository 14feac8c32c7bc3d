package com.dorvavo.app2.helperPackages.customviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.dorvavo.app2.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * A snackbar using connection_status_layout_snackbar, with a vertical scale animation in place of
 * the default one.
 */
public class ConnectionStatusSnackbar extends BaseTransientBottomBar<ConnectionStatusSnackbar> {

    private ConnectionStatusSnackbar(@NonNull ViewGroup parent, @NonNull View content, BaseTransientBottomBar.ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
    }

    /**
     * Make a Snackbar to display a message
     * <p>
     * <p>Snackbar will try and find a parent view to hold Snackbar's view from the value given
     * to {@code view}. Snackbar will walk up the view tree trying to find a suitable parent,
     * which is defined as a {@link CoordinatorLayout} or the window decor's content view,
     * whichever comes first.
     * <p>
     * <p> @param view         The view to find a parent from.
     *
     * @param duration How long to display the message.  Can be {@link #LENGTH_SHORT},
     *                 {@link #LENGTH_LONG}, {@link #LENGTH_INDEFINITE}, or a custom duration
     *                 in milliseconds.
     */
    public static ConnectionStatusSnackbar make(@NonNull View view, int duration) {

        // view must have a CoordinatorLayout or FrameLayout at or above it. Otherwise parent is
        // null and this line throws.
        ViewGroup parent = findSuitableParent(view);
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // parent is used only for layout params here. The content is not attached to it.
        final View content = inflater.inflate(R.layout.connection_status_layout_snackbar, parent, false);
        final ContentViewCallback contentViewCallback = new ContentViewCallback(content);

        final ConnectionStatusSnackbar customSnackbar = new ConnectionStatusSnackbar(parent, content, contentViewCallback);
        // Clears the base layout's padding so the custom content fills it edge to edge.
        customSnackbar.getView().setPadding(0, 0, 0, 0);
        customSnackbar.setDuration(duration);
        return customSnackbar;
    }

    /**
     * Set the action to be displayed.
     *
     * @param text     Text to display
     * @param listener callback to be invoked when the action is clicked
     */
    public ConnectionStatusSnackbar setAction(CharSequence text, final View.OnClickListener listener) {
        final Button actionView = getView().findViewById(R.id.snackbar_action);

        actionView.setText(text);
        actionView.setVisibility(View.VISIBLE);
        // Kind 0 routes the click to handleActionClick, which runs the listener and then dismisses
        // this bar.
        actionView.setOnClickListener(new ClickDispatcher(this,listener,0));

        return this;
    }

    /**
     * Static entry point used by ClickDispatcher, because onActionClicked is private.
     */
    public static void handleActionClick(ConnectionStatusSnackbar snack, View.OnClickListener listener, View view){
        snack.onActionClicked(listener,view);
    }

    /**
     * Returns the nearest CoordinatorLayout, else the decor content view. Failing both, it returns
     * the outermost other FrameLayout passed on the way up, or null if there is none.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return (ViewGroup) view;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = (ViewGroup) view;
                }
            }

            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                final ViewParent parent = view.getParent();
                // The walk stops once the parent is not a View, i.e. at the top of the hierarchy.
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
        return fallback;
    }

    /**
     * Update the text in this {@link ConnectionStatusSnackbar}.
     *
     * @param message The new text for this {@link com.google.android.material.snackbar.BaseTransientBottomBar}.
     */
    public ConnectionStatusSnackbar setText(@NonNull CharSequence message) {
        final TextView textView = getView().findViewById(R.id.snackbar_text);
        textView.setText(message);
        return this;
    }

    public static class ContentViewCallback implements BaseTransientBottomBar.ContentViewCallback {

        private final View content;

        public ContentViewCallback(View content) {
            this.content = content;
        }

        @Override
        public void animateContentIn(int delay, int duration) {
            // Content starts at zero height and grows to full height after the delay.
            content.setScaleY(0f);
            ViewPropertyAnimatorCompat vs = ViewCompat.animate(content);
            vs.scaleY(1f);
            vs.setDuration(duration);
            vs.setStartDelay(delay);
        }

        @Override
        public void animateContentOut(int delay, int duration) {
            // The reverse of the entry animation: content shrinks from full height to zero.
            content.setScaleY(1f);
            ViewPropertyAnimatorCompat vs = ViewCompat.animate(content);
            vs.scaleY(0f);
            vs.setDuration(duration);
            vs.setStartDelay(delay);
        }
    }

    /**
     * The listener runs before dismiss. If it throws, the bar stays shown.
     */
    private void onActionClicked(View.OnClickListener listener, View view) {
        // Action is clicked
        listener.onClick(view);
        // Now dismiss the Snackbar
        dismiss();
    }
}
