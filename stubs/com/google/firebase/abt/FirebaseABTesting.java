// Stand-in for Firebase A/B Testing (not served): experiments are kept in memory.
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseABTesting {
    private final List<Map<String, String>> experiments = new ArrayList<>();

    /** Replaces the running experiments; each needs an experiment id. */
    public synchronized void b(List<Map<String, String>> replacement) throws AbtException {
        for (Map<String, String> experiment : replacement) {
            if (!experiment.containsKey("experimentId")) throw new AbtException("The experiment has no experimentId.");
        }
        experiments.clear();
        experiments.addAll(replacement);
    }
}
