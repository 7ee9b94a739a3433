package app.reward;

import java.lang.reflect.AccessibleObject;

/**
 * It is using to set accessible to true to the field of a reflection action.
 */
public final class ReflectionAccessEnabler extends ReflectionAccessor {

	@Override
	public void makeAccessible(AccessibleObject object) {
		// Turns off Java access checks on the given member.
		object.setAccessible(true);
	}
}
