// Stand-in for Firebase Performance (not served): records nothing outside the process.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {
    public static InputStream openStream(URL url) throws IOException { return url.openStream(); }

    public static Object instrument(Object connection) { return connection; }
}
