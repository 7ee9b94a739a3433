/*
 * Abstract base joining AnimationBase with c00; the n81 argument is ignored.
 */
package app.dorneren.async;

public abstract class PetAnimationBase extends AnimationBase implements c00 {
   public PetAnimationBase() {
   }

   public PetAnimationBase(n81 marker) {
   }
}
