// Stand-in for Firebase A/B Testing (not served): experiments are kept in memory.
package com.google.firebase.abt.component;

import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.components.ComponentContainer;

public class AbtRegistrar {
    public static FirebaseABTesting a(ComponentContainer container) { return new FirebaseABTesting(); }
}
