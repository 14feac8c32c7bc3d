package com.ixlatro.androidSDK.networking;

/** The survey server's answer to one call: the response body, or why there is none. */
public interface EndpointCallback {
    void onResponse(String body);

    void onError(Exception e);
}
