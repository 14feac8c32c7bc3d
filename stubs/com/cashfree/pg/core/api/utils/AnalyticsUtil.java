// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.utils;

import android.util.Pair;

import com.cashfree.pg.core.hidden.analytics.UserEvents;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Gateway analytics: events are kept in memory only. */
public class AnalyticsUtil {
    public static final List<Pair<UserEvents, Map<String, ?>>> EVENTS = new CopyOnWriteArrayList<>();

    public static void addEvent(UserEvents event) { addEvent(event, null); }

    public static void addEvent(UserEvents event, Map<String, ?> params) { EVENTS.add(new Pair<>(event, params)); }
}
