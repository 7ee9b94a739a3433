/*
 * Supplies an empty EnumSet for a declared enum-set type, taking the enum class from the type's
 * first type argument.
 */
package app.reward;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public class EnumSetInstanceCreator implements MapProvider<Object> {
    public final Type elementType;

    public EnumSetInstanceCreator(ConstructorConstructor constructorConstructor, Type elementType) {
        this.elementType = elementType;
    }

    @Override
    public Object create() {
        Type type = this.elementType;
        // Only a parameterized type works: for EnumSet<Color> the argument is Color.class and the
        // result is EnumSet.noneOf(Color.class), an empty set, while a raw EnumSet type reaches
        // the throw below.
        if (type instanceof ParameterizedType) {
            Type elementType2 = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType2 instanceof Class) {
                return EnumSet.noneOf((Class) elementType2);
            }
            throw new JsonIOException("Invalid EnumSet type: " + this.elementType.toString());
        }
        throw new JsonIOException("Invalid EnumSet type: " + this.elementType.toString());
    }
}
