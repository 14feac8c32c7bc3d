package app.insights;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** Walks a view tree. */
public final class ViewTreeCollector {
    public static int initMarker;

    /** The view and all its descendants, parents before their children. */
    public static ArrayList<View> collectViews(View view) {
        ArrayList<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) views.addAll(collectViews(group.getChildAt(i)));
        }
        return views;
    }
}
