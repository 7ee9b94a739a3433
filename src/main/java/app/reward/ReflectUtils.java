package app.reward;

import java.lang.reflect.Field;

public final class ReflectUtils {

    /**
     * The value of the first field of target, or of its superclasses, declared with the class
     * named typeName; null when there is none.
     */
    public static Object getFieldByType(String typeName, Object target) throws IllegalAccessException {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType().getName().equals(typeName)) {
                    field.setAccessible(true);
                    return field.get(target);
                }
            }
        }
        return null;
    }
}
