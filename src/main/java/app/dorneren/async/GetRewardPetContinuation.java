package app.dorneren.async;

@oy(c = "com.renretro.dorneren.page.main.pets.PetsFragment", f = "PetsFragment.kt", l = 619, m = "getRewardPet")
public final class GetRewardPetContinuation extends yt {

   public Object result;

   public int label;

   public final PetsFragment outer;

   public GetRewardPetContinuation(PetsFragment petsFragment, xt<? super GetRewardPetContinuation> continuation) {
      super(continuation);
      this.outer = petsFragment;
   }

   @Override
   public final Object q(Object returnedObject) {
      this.result = returnedObject;
      // Setting the sign bit marks this continuation as resumed, so fetchPetInfo continues with it
      // instead of starting afresh.
      this.label |= Integer.MIN_VALUE;
      return PetsFragment.fetchPetInfo(this.outer, this);
   }
}
