/*
 * Refreshes the cached init data in the background. If payload.data has a patchString, it applies
 * that patch to the given response JSON; otherwise it takes payload.data itself as the new value.
 * It then replaces every init_data row with one new row stamped with the current time and the
 * initCacheTTL. On the main thread the callback always receives resultData, whichever step failed,
 * and loadInitData is the matching read side.
 */
package app.plotline.store;

import android.os.AsyncTask;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import network2.JsonResultListener;

import org.json.JSONObject;

import patch.PatchFactory;

import androidx.sqlite.db.SupportSQLiteStatement;

import so.plotline.insights.InsightsManager;

public final class InitDataPatchTask extends AsyncTask<Void, Void, Void> {

    public final String responseJson;
    public final JSONObject payload;
    /**
     * Starts as an empty object, so a failure before any assignment still gives the callback a
     * non-null result.
     */
    public JSONObject resultData = new JSONObject();
    public final JsonResultListener callback;

    public InitDataPatchTask(String json, JSONObject payload, JsonResultListener callback) {
        responseJson = json;
        this.payload = payload;
        this.callback = callback;
    }

    /**
     * Returns the cached row, or null when the table is empty or the read throws.
     */
    public static InitDataEntity loadInitData() {
        try {
            return ((InitDataDaoImpl) InsightsManager.getInstance().database.initDataDao()).getInitData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final Void doInBackground(Void... voids) {
        try {
            JSONObject data = payload.getJSONObject("data");

            // The patch string from the payload is applied to the parsed response, and the outcome
            // is converted back into an org.json object.
            if (data.has("patchString")) {
                JsonParser parser = new JsonParser();
                JsonElement inputJson = parser.parse(responseJson);
                JsonElement patchedJson = PatchFactory.create(data.getString("patchString")).apply(inputJson);
                resultData = new JSONObject(patchedJson.toString());

                androidx.activity.e0_2.Y();
            } else {
                // Without a patch, the payload's data object becomes the new value as is.
                resultData = data;
                androidx.activity.e0_2.Y();
            }

            InitDataDao initDataDao = InsightsManager.getInstance().database.initDataDao();
            InitDataDaoImpl initDataDaoImpl = (InitDataDaoImpl) initDataDao;

            // Remove the previously cached init data.
            RoomDatabase db = initDataDaoImpl.__db;
            db.assertNotSuspendingTransaction();
            SharedSQLiteStatement deleteStatement = initDataDaoImpl.__preparedStmtOfDeleteAll;
            SupportSQLiteStatement stmt = deleteStatement.acquire();
            // The delete commits in its own transaction before the insert transaction starts.
            db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                deleteStatement.release(stmt);
            }

            InitDataEntity entity = new InitDataEntity();
            entity.initData = resultData.toString();
            // A missing initCacheTTL is stored as 0.
            entity.ttl = resultData.optLong("initCacheTTL", 0);
            entity.lastInitTime = System.currentTimeMillis();
            InitDataEntity[] entities = new InitDataEntity[] {entity};
            db.assertNotSuspendingTransaction();
            db.beginTransaction();
            try {
                // rowId stays 0, which the insert turns into a generated id.
                initDataDaoImpl.__insertionAdapterOfInitDataEntity.insert(entities);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public final void onPostExecute(Void aVoid) {
        // Called even if doInBackground failed; for a payload without data, resultData is still
        // the empty initial object.
        callback.onResult(resultData);
        super.onPostExecute(aVoid);
    }
}
