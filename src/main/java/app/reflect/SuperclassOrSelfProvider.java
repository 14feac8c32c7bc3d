package app.reflect;

import java.util.Collection;

import graph.GraphTraversal;

import kotlin.collections.a0_2;
import kotlin.reflect.jvm.internal.impl.descriptors.b;

public final class SuperclassOrSelfProvider implements GraphTraversal.Neighbors {
	public final boolean useOriginal;

	public SuperclassOrSelfProvider(boolean useOriginal) {
		this.useOriginal = useOriginal;
	}

	@Override
	public final Iterable getNeighbors(Object o) {
		b current = (b) o;
		// With useOriginal the neighbours come from current.a(), otherwise from current itself.
		b descriptor = useOriginal ? current != null ? current.a() : null : current;
		Collection superDescriptors = descriptor != null ? descriptor.l() : null;
		// A null node, a null a() or a null l() yields a0_2.INSTANCE, never null.
		return superDescriptors != null ? (Iterable) superDescriptors : a0_2.INSTANCE;
	}
}
