/*
 * Receives a JSON object produced from a server reply.
 */
package network2;

import org.json.JSONObject;

public interface JsonResultListener {
    void onResult(JSONObject object);
}
