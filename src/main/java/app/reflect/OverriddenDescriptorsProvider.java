package app.reflect;

import java.util.ArrayList;

import kotlin.reflect.jvm.internal.impl.utils.DFS;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

// Maps the overridden descriptors of a value parameter to their originals.
public final class OverriddenDescriptorsProvider implements DFS.Neighbors {
    /**
     * Holds no state, so the one instance can serve any traversal.
     */
    public static final OverriddenDescriptorsProvider INSTANCE = new OverriddenDescriptorsProvider();

    @Override
    public final Iterable getNeighbors(Object o) {
        ValueParameterDescriptor current = (ValueParameterDescriptor) o;
        Iterable l = current.getOverriddenDescriptors();
        ArrayList mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(l, 10));

        // One neighbour per element of l(), in the same order, each mapped through getOriginal().
        for(ValueParameterDescriptor originalDescriptor : (Iterable<ValueParameterDescriptor>) l){
            mapped.add(originalDescriptor.getOriginal());
        }

        return mapped;
    }
}
