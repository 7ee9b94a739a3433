/*
 * Turns a loaded ad provider into a result of type R and judges whether such a result is usable.
 */
package app.reward;

public interface ResultMapper<R> {
  R convert(AdProvider provider);

  boolean isValid(R result);
}
