/*
 * Applies a fixed, non-empty sequence of transformations to one resource, feeding each output into
 * the next one, and returns the last output. Intermediate resources are recycled along the way.
 * The cache digest, equality and hash all come from the ordered list, so two chains with the same
 * steps in a different order count as different keys.
 */
package app.imaging;

import com.bumptech.glide.GlideContext;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.load.engine.Resource;

/**
 * A Transformation that applies multiple {@link Transformation}s one after another.
 */
public final class ChainedTransformation<T> implements Transformation<T> {
    /**
     * Holds the steps in construction order; this order decides both how the steps run and how the
     * digest is built.
     */
    public final List transformations;

    @SafeVarargs
    public ChainedTransformation(Transformation<T>... transformations) {
        if (transformations.length == 0) {
            throw new IllegalArgumentException(
                    "MultiTransformation must contain at least one Transformation");
        }
        // Arrays.asList gives a fixed-size list backed by the varargs array.
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Each step writes to the digest in chain order, so swapping two steps changes the
        // resulting key.
        for (Iterator<Transformation<T>> iterator = transformations.iterator(); iterator.hasNext();) {
            iterator.next().updateDigest(messageDigest);
        }
    }

    @Override
    public final Resource<T> transform(GlideContext context, Resource<T> resource, int outWidth, int outHeight) {
        // The caller's input is kept here so it is never recycled, even when a later step hands it
        // back.
        final Resource<T> initialResource = resource;
        Resource<T> previous = resource;
        Resource<T> transformed;

        // For steps A then B: A turns R0 into R1, and B turns R1 into R2. R1 is then recycled
        // because it is neither R0 nor R2, and R2 is returned.
        for (Iterator<Transformation<T>> iterator = transformations.iterator(); iterator.hasNext();) {
            transformed = iterator.next().transform(context, previous, outWidth, outHeight);

            // Intermediate results that are neither the input nor the new result are no longer needed.
            if (previous != null && !previous.equals(initialResource) && !previous.equals(transformed)) previous.recycle();

            previous = transformed;
        }

        return previous;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ChainedTransformation) {
            ChainedTransformation<T> other = (ChainedTransformation<T>) o;
            // List equality is order-sensitive and compares each step with its own equals.
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return transformations.hashCode();
    }
}
