/*
 * Two directions, up and down, carrying no other state.
 */
package app.dorneren.async;

public enum Direction {
   UP,
   DOWN;

   private Direction() {
   }

}
