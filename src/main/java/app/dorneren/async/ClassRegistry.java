/*
 * Holds one shared fallback LoadChain typed Object to Object. Each instance also keeps a
 * CompactMap from ClassKey to LoadChain and an atomic slot for a single ClassKey.
 */
package app.dorneren.async;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassRegistry {
   public static final LoadChain<?, ?, ?> EMPTY_CONVERTER;
   public final CompactMap<ClassKey, LoadChain<?, ?, ?>> loaders = new CompactMap<>();
   public final AtomicReference<ClassKey> key = new AtomicReference<>();

   static {
      // The fallback chain wraps a single DecodeStep that has no nested steps and a
      // PassThroughTranscoder.
      List steps = Collections.emptyList();
      DecodeStep step = new DecodeStep<>(Object.class, Object.class, Object.class, steps, new PassThroughTranscoder(), null);
      List chain = Collections.singletonList(step);
      EMPTY_CONVERTER = new LoadChain<>(Object.class, Object.class, Object.class, chain, null);
   }
}
