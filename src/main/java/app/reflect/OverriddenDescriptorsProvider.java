package app.reflect;

import java.util.ArrayList;

import graph.GraphTraversal;

import kotlin.collections.q_2;
import kotlin.reflect.jvm.internal.impl.descriptors.c1_2;

// Maps the overridden descriptors of a value parameter to their originals.
public final class OverriddenDescriptorsProvider implements GraphTraversal.Neighbors {
    /**
     * Holds no state, so the one instance can serve any traversal.
     */
    public static final OverriddenDescriptorsProvider INSTANCE = new OverriddenDescriptorsProvider();

    @Override
    public final Iterable getNeighbors(Object o) {
        c1_2 current = (c1_2) o;
        Iterable l = (Iterable) current.l();
        ArrayList mapped = new ArrayList<>(q_2.R(l));

        // One neighbour per element of l(), in the same order, each mapped through B0_2().
        for(c1_2 originalDescriptor : (Iterable<c1_2>) l){
            mapped.add(originalDescriptor.B0_2());
        }

        return mapped;
    }
}
