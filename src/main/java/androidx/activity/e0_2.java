package androidx.activity;

public final class e0_2 {
    /**
     * A debug trace point whose message the release build dropped: it has nothing left to do.
     */
    public static void Y() {
    }
}
