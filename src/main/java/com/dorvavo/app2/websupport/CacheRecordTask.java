/*
 * Runs one of two deferred jobs chosen by kind. Kind 0 hands the target, name and String value to
 * WebSupportHandler.downloadNShareOnWhatsApp. Any other kind records an analytics event in the
 * Analytics store's buffer, and it flushes the buffer to the listener when the listener reference
 * still holds one.
 */
package com.dorvavo.app2.websupport;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import app.analytics.Analytics;
import app.analytics.EventBuffer;
import app.analytics.EventListener;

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
                WebSupportHandler.downloadNShareOnWhatsApp((WebSupportHandler) obj2, str, (String) obj);
                return;
            default:
                Analytics analytics = (Analytics) obj2;
                Map map = (Map) obj;
                EventBuffer eventBuffer = analytics.store;
                ArrayList<EventBuffer.Entry> arrayList = eventBuffer.entries;
                // keep at most 25 buffered entries
                if (arrayList.size() > 24) {
                    // Only the oldest entry, at index 0, is dropped per call; with 25 entries the
                    // count falls to 24, and the add below brings it back to 25.
                    arrayList.remove(0);
                }
                EventBuffer.Entry entry = new EventBuffer.Entry(0);
                entry.name = str;
                if (map != null) {
                    emptyMap = map;
                } else {
                    // A null parameter map becomes an empty map, so entries added here never carry
                    // null params.
                    emptyMap = Collections.emptyMap();
                }
                entry.params = emptyMap;
                arrayList.add(entry);
                Reference reference = eventBuffer.listenerRef;
                // With no live listener the entries stay buffered, and a later run of this branch
                // that finds a listener delivers them all.
                if (reference.get() != null && arrayList.size() > 0) {
                    for (EventBuffer.Entry entry2 : arrayList) {
                        // The reference is read again for each entry because its referent can be
                        // cleared while the loop runs.
                        if (reference.get() != null) {
                            EventListener listener = (EventListener) reference.get();
                            String str2 = entry2.name;
                            listener.onEvent(str2, entry2.params);
                        }
                    }
                    // Clearing after delivery keeps the same events from being sent twice.
                    arrayList.clear();
                    return;
                }
                return;
        }
    }
}
