/*
 * Packs a kind and five arguments so that either WebSupportHandler.collectAuth or
 * EndpointImpl.post can run later, with each field holding a different type depending on the kind.
 */
package com.dorvavo.app2.websupport;

import com.ixlatro.androidSDK.networking.EndpointCallback;
import com.ixlatro.androidSDK.networking.EndpointImpl;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

public final class EndpointDispatchTask implements Runnable {

    public final int kind;

    public final Object first;

    public final Object second;

    public final String url;

    /**
     * Typed as Serializable because it holds a String for kind 0 and a HashMap for other kinds.
     */
    public final Serializable params;

    public final Object callback;

    public EndpointDispatchTask(Object obj, Object obj2, String str, Serializable serializable, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.url = str;
        this.params = serializable;
        this.callback = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        String str = this.url;
        Object obj = this.callback;
        Serializable serializable = this.params;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                // Kind 0 reads first and second as JSONObjects, params as the String and callback
                // as the WebSupportHandler; mismatched types throw ClassCastException here.
                WebSupportHandler.collectAuth((JSONObject) obj3, (JSONObject) obj2, str, (String) serializable, (WebSupportHandler) obj);
                return;
            default:
                // Here callback leads the argument list, and first supplies the EndpointImpl
                // instance.
                EndpointImpl.post((EndpointCallback) obj, (EndpointImpl) obj3, str, (HashMap) obj2, (HashMap) serializable);
                return;
        }
    }
}
