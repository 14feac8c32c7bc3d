// Stand-in for Firebase A/B Testing (not served): experiments are kept in memory.
package com.google.firebase.abt;

public class AbtException extends Exception {
    public AbtException(String message) { super(message); }
}
