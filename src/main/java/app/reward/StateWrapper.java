/*
 * Immutable holder carrying one WrappedState reference.
 */
package app.reward;

public final class StateWrapper {
   public final WrappedState state;

   public StateWrapper(WrappedState state) {
      this.state = state;
   }
}
