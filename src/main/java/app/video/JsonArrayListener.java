/*
 * One-method callback that receives a JSON array, used to chain listeners together.
 */
package app.video;

import org.json.JSONArray;

public interface JsonArrayListener {

    void onData(JSONArray json);
}
