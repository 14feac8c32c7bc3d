/*
 * A RecyclerView subclass that adds only a context-only constructor.
 */
package plotline.stories;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class StoryRecyclerView extends RecyclerView {
    public StoryRecyclerView(Context context) {
        super(context);
    }
}
