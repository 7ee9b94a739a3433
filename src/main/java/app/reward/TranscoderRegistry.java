/*
 * Finds which target classes a data class can be turned into. A target that is already a supertype
 * matches directly; otherwise each registered entry that matches adds it.
 */
package app.reward;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {

    public final List<TranscoderEntry<?, ?>> entries = new ArrayList<>();

    @NonNull
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
            @NonNull Class<Z> dataClass, @NonNull Class<R> transcodeClass
    ){
        List<Class<R>> transcoders = new ArrayList<>();
        // A direct match returns at once with one element, and the entries are not consulted.
        if (transcodeClass.isAssignableFrom(dataClass)) {
            transcoders.add(transcodeClass);
            return transcoders;
        }
        // The requested class is added once per matching entry. The list can therefore hold
        // repeats, and it is empty when none match.
        for (TranscoderEntry<?, ?> entry : entries) {
            if (entry.handles(dataClass, transcodeClass)) {
                transcoders.add(transcodeClass);
            }
        }
        return transcoders;
    }

    public static final class TranscoderEntry<Z, R> {

        public final Class<Z> dataClass;
        public final Class<R> transcodeClass;
        public final PageResultHandler<Z, R> transcoder;


        public TranscoderEntry(
                @NonNull Class<Z> dataClass, @NonNull Class<R> transcodeClass,
                @NonNull PageResultHandler<Z, R> transcoder) {
            this.dataClass = dataClass;
            this.transcodeClass = transcodeClass;
            this.transcoder = transcoder;
        }

        public boolean handles(@NonNull Class<?> dataClass, @NonNull Class<?> transcodeClass) {
            // The entry's data class must be a supertype of the request, and its output a subtype
            // of the wanted class. For example, an Object-to-String entry handles Integer to
            // CharSequence.
            return this.dataClass.isAssignableFrom(dataClass)
                    && transcodeClass.isAssignableFrom(this.transcodeClass);
        }
    }
}
