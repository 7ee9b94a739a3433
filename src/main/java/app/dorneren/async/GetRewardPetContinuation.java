/*
 * Holds the suspended state of a PetsFragment reward-pet call: on resume it stores the result and
 * passes itself back to PetsFragment.fetchPetInfo.
 */
package app.dorneren.async;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.renretro.dorneren.page.main.pets.PetsFragment", f = "PetsFragment.kt", l = 619, m = "getRewardPet")
public final class GetRewardPetContinuation extends ContinuationImpl {

   public Object result;

   public int label;

   public final PetsFragment outer;

   public GetRewardPetContinuation(PetsFragment petsFragment, Continuation<? super GetRewardPetContinuation> continuation) {
      super((Continuation) continuation);
      this.outer = petsFragment;
   }

   @Override
   public final Object invokeSuspend(Object returnedObject) {
      this.result = returnedObject;
      // Sets the sign bit of label while keeping its lower bits, the saved state the re-entered
      // method works from.
      this.label |= Integer.MIN_VALUE;
      return PetsFragment.fetchPetInfo(this.outer, this);
   }
}
