package app.threading;

import java.util.ArrayList;
import java.util.List;

/** Its class is the lock that the transaction screens share; copies lists handed between them. */
public final class ThreadUtils {
    public static <T> ArrayList<T> toArrayList(List<T> items) {
        return new ArrayList<>(items);
    }
}
