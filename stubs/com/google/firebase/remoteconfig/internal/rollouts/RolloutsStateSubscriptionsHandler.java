// Stand-in for Firebase Remote Config (not served): defaults and set values, no server.
package com.google.firebase.remoteconfig.internal.rollouts;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Rollout subscribers (c), told on executor b of the state that factory a makes. */
public class RolloutsStateSubscriptionsHandler {
    public final RolloutsStateFactory a = new RolloutsStateFactory();
    public final Executor b = Executors.newSingleThreadExecutor();
    public final Set<RolloutsStateSubscriber> c = new CopyOnWriteArraySet<>();
}
