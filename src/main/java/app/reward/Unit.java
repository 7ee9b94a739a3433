/*
 * Singleton value whose toString returns kotlin.Unit; use the shared static instance.
 */
package app.reward;

public final class Unit {

  public static final Unit instance = new Unit();

  @Override
  public String toString() {
    return "kotlin.Unit";
  }
}
