/*
 * Builds a deferred value once, in the constructor, from the block with this job passed twice; W
 * later passes it and this job to CoroutineDelay.o.
 */
package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AsyncJob extends y91 {
   public final vj<Unit> deferred;

   public AsyncJob(dk parentContext, Function2<? super mk, ? super vj<? super Unit>, ? extends Object> block) {
      super(parentContext,  false);
      this.deferred = mh1.k(block, this,  this);
   }

   @Override
   public void W() {
      CoroutineDelay.o(this.deferred, this);
   }
}
