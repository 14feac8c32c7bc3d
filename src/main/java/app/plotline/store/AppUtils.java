package app.plotline.store;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Shared JSON helpers of the store tasks.
 */
public final class AppUtils {
    public static final Gson gson = new Gson();

    /** The type of an event's timestamps column. */
    public static final Type listType = new TypeToken<List<Long>>() {}.getType();
}
