/*
 * Captures a generic type as a canonical Type with its raw class, either from a subclass's type
 * argument or from a given Type. That canonical type is then used for equality, hashing and text.
 */
package app.reward;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int hashCode;

    /**
     * Needs an anonymous subclass such as new TypeToken<List<String>>() {}, whose generic
     * superclass yields List<String> and raw type List. A plain new TypeToken<String>() sees
     * Object as its superclass and throws.
     */
    public TypeToken() {
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        Type type = ((ParameterizedType) genericSuperclass)
                .getActualTypeArguments()[0];
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        // The hash is computed once from the canonical type, which never changes afterwards.
        this.hashCode = this.type.hashCode();
    }

    public TypeToken(Type type) {
        // A null type throws NullPointerException before canonicalizing.
        this.type = $Gson$Types.canonicalize(Objects.requireNonNull(type));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hashCode = this.type.hashCode();
    }

    public final Type getType() {
        return type;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }

    @Override
    public final int hashCode() {
        return hashCode;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares canonical types, so tokens made by either constructor for the same type are
        // equal.
        return o instanceof TypeToken<?> && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
    }
}
