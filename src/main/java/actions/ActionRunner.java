package actions;

/** Runs actions that yield a value. */
public interface ActionRunner {

    /** An action whose result b() hands out (n0_2: a view configuration's minimum fling velocity). */
    interface Action {
        Object b();
    }
}
