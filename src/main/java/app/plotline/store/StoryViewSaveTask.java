/*
 * Records a story's viewed position off the main thread. The caller sets storyId and slideIndex
 * before running the task. doInBackground then inserts a storyview row the first time and
 * afterwards moves the stored index only forward.
 */
package app.plotline.store;

import android.os.AsyncTask;

import androidx.room.RoomDatabase;

import so.plotline.insights.Database.UserDatabase;

public final class StoryViewSaveTask extends AsyncTask<Void, Void, Void> {
    public String storyId;
    public Integer slideIndex;

    @Override
    public final Void doInBackground(Void... voids) {
        String id = storyId;
        UserDatabase db = so.plotline.insights.InsightsManager.getInstance().database;
        // Without a database nothing is written, and any exception from the lookup or the writes
        // is printed and swallowed.
        if (db != null) {
            try {
                StoryViewDaoImpl dao = (StoryViewDaoImpl)db.storyViewDao();
                StoryView view = dao.findByStoryId(id);
                Integer slideIndex1 = slideIndex;
                if (view == null) {
                    StoryView storyView = new StoryView();
                    storyView.storyId = id;
                    storyView.lastViewedSlideIndex = slideIndex1;
                    // lastUpdated is the current time in milliseconds.
                    storyView.lastUpdated = System.currentTimeMillis();
                    StoryView[] storyViews = new StoryView[] {storyView};
                    RoomDatabase roomDatabase = dao.database;
                    roomDatabase.assertNotSuspendingTransaction();
                    roomDatabase.beginTransaction();
                    try {
                        dao.insertionAdapter.insert(storyViews);
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                }
                else if (slideIndex1 != null && view.lastViewedSlideIndex != null && slideIndex1 > view.lastViewedSlideIndex){
                    dao.updateLastViewed(id, slideIndex1, System.currentTimeMillis());
                }
            }catch (Exception e){e.printStackTrace();}
        }
        return null;
    }
}
