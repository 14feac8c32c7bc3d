package com.dorvavo.app2.websupport;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import app.analytics.b;
import app.analytics.c_2;

public final class CacheRecordTask implements Runnable {

    public final int kind;

    public final Object target;

    public final String name;

    public final Object value;

    public CacheRecordTask(Object obj, String str, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.name = str;
        this.value = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Map emptyMap;
        int i2 = this.kind;
        String str = this.name;
        Object obj = this.value;
        Object obj2 = this.target;
        switch (i2) {
            case 0:
                // Kind 0 expects the handler in target and a String in value.
                WebSupportHandler.downloadNShareOnWhatsApp((WebSupportHandler) obj2, str, (String) obj);
                return;
            default:
                c_2 analytics = (c_2) obj2;
                Map map = (Map) obj;
                b eventBuffer = analytics.f;
                ArrayList<b.a_2> arrayList = eventBuffer.a;
                // keep at most 25 buffered entries
                if (arrayList.size() > 24) {
                    // Removes the oldest entry; with 25 present, removing one before the add keeps
                    // the size at 25.
                    arrayList.remove(0);
                }
                b.a_2 entry = new b.a_2(0);
                entry.a = str;
                // A null map is stored as an immutable empty map, so entry.b is never null.
                if (map != null) {
                    emptyMap = map;
                } else {
                    emptyMap = Collections.emptyMap();
                }
                entry.b = emptyMap;
                arrayList.add(entry);
                Reference reference = eventBuffer.b;
                // Entries are flushed only while the referenced listener is reachable; otherwise
                // they stay buffered for a later run.
                if (reference.get() != null && arrayList.size() > 0) {
                    for (b.a_2 entry2 : arrayList) {
                        if (reference.get() != null) {
                            zc.e_2 listener = (zc.e_2) reference.get();
                            String str2 = entry2.a;
                            listener.a();
                        }
                    }
                    // Clears the buffer after the pass, including entries skipped because the
                    // reference cleared during the loop.
                    arrayList.clear();
                    return;
                }
                return;
        }
    }
}
