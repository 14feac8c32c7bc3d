package app.flags;

import java.util.Set;

/**
 * A Set of Boolean holds at most two values, true and false.
 */
public interface FlagSource
{
    /**
     * Returns the flags
     * @return set of flags
     */
    Set<Boolean> getFlags();
}
