/*
 * A generic single-method contract that turns an ItemSource into a value of type R.
 */
package app.reward;

public interface Converter<R> {
	R convert(ItemSource source);
}
