/*
 * Head node whose p() returns false and whose q() always throws IllegalStateException.
 */
package app.reward;

public class HeadNode extends re0 {
   @Override
   public boolean q() {
      throw new IllegalStateException("head cannot be removed".toString());
   }

   @Override
   public boolean p() {
      return false;
   }
}
