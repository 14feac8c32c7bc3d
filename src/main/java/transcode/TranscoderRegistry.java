package transcode;

import java.util.ArrayList;

/**
 * Contains all registered {@link Transcoder}s.
 */
public final class TranscoderRegistry {

    /**
     * One registration, which converts sourceClass resources into targetClass resources.
     */
    public static final class Entry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> targetClass;
        public final Transcoder<Z, R> transcoder;

        public Entry(
                Class<Z> sourceClass, Class<R> targetClass,
                Transcoder<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.targetClass = targetClass;
            this.transcoder = transcoder;
        }

    }

    public final ArrayList<Entry<?, ?>> registry =
            new ArrayList<>();

    /**
     * Gets the classes that the registered {@link Transcoder}s can produce
     * for a source-target pair.
     *
     * <p>If the source class is assignable to the target class, only the target class is returned.
     *
     * <p>Otherwise the target classes of all matching registered transcoders are returned,
     * without duplicates, in the order in which they were registered.
     *
     * @param sourceClass The class for which the {@link Transcoder} will convert.
     * @param targetClass The target class to which the {@link Transcoder} will
     *                    convert the decoded resource.
     * @return The classes applicable to the two given classes.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final synchronized ArrayList<Class<?>> findTranscodeClasses(Class<?> sourceClass, Class<?> targetClass) {
        ArrayList<Class<?>> result = new ArrayList<>();
        // Registered entries are not consulted here. For example, source ArrayList with target
        // List gives just [List].
        if (targetClass.isAssignableFrom(sourceClass)) {
            result.add(targetClass);
        } else {
            for (Entry<?, ?> entry : registry) {
                // An entry matches when it accepts a supertype of the source and produces a
                // subtype of the target. For example, an entry for Drawable to byte[] matches a
                // request for BitmapDrawable to byte[]. The contains check drops repeated targets.
                if (entry.sourceClass.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(entry.targetClass)
                        && !result.contains(entry.targetClass)) {
                    result.add(entry.targetClass);
                }
            }
        }

        return result;
    }

}
