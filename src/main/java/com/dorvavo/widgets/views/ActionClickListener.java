/*
 * Dispatches a click on a carousel or story thumbnail item to the adapter that owns it. Each
 * instance captures an adapter, the item position and a kind at construction time, and kind
 * decides how the adapter is cast. Kind 0 forwards to CriticalCarouselAdapter.onItemClick. Any
 * other kind opens a StoriesDialog built from the StoryThumbnailAdapter's items, config and
 * positions.
 */
package com.dorvavo.widgets.views;

import android.app.Activity;
import android.view.View;

import androidx.activity.e0_2;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.TaskDispatcher;

import plotline.stories.StoriesDialog;
import plotline.stories.StoryThumbnailAdapter;

import app.plotline.PlotlineTracker;

// Shared click listener; kind selects which adapter's item action runs.
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter target;
    public final int position;

    /**
     * The argument order (adapter, position, kind) differs from the field order. The adapter's
     * real class must match the kind, or onClick throws ClassCastException.
     */
    public ActionClickListener(RecyclerView.Adapter target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        RecyclerView.Adapter adapter = this.target;
        switch (kind) {
            case 0:
                ((CriticalCarouselAdapter) adapter).onItemClick(position, view);
                return;
            default:
                StoryThumbnailAdapter storyThumbnailAdapter = (StoryThumbnailAdapter) adapter;
                storyThumbnailAdapter.getClass();
                Activity findActivity = PlotlineTracker.findActivity(view.getContext());
                // The dialog is shown only when the view's context resolves to a FragmentActivity. Otherwise
                // e0_2.Y() is called and no dialog appears.
                if (findActivity instanceof FragmentActivity) {
                    // The dialog opens at the clicked position, so that story is shown first. It
                    // receives a TaskDispatcher that wraps this same adapter.
                    new StoriesDialog(findActivity, storyThumbnailAdapter.items, position, storyThumbnailAdapter.config, storyThumbnailAdapter.positions, new TaskDispatcher(storyThumbnailAdapter, 13)).show();
                    return;
                } else {
                    e0_2.Y();
                    return;
                }
        }
    }
}
