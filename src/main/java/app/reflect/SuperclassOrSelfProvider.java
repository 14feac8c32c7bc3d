package app.reflect;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.utils.DFS;

import kotlin.collections.SharedEmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class SuperclassOrSelfProvider implements DFS.Neighbors {
	public final boolean useOriginal;

	public SuperclassOrSelfProvider(boolean useOriginal) {
		this.useOriginal = useOriginal;
	}

	@Override
	public final Iterable getNeighbors(Object o) {
		CallableMemberDescriptor current = (CallableMemberDescriptor) o;
		// With useOriginal the neighbours come from current.getOriginal(), otherwise from current itself.
		CallableMemberDescriptor descriptor = useOriginal ? current != null ? current.getOriginal() : null : current;
		Collection superDescriptors = descriptor != null ? descriptor.getOverriddenDescriptors() : null;
		// A null node, a null getOriginal() or a null getOverriddenDescriptors() yields SharedEmptyList.INSTANCE, never null.
		return superDescriptors != null ? (Iterable) superDescriptors : SharedEmptyList.INSTANCE;
	}
}
