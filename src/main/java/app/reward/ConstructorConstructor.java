/*
 * Decides how to create an object of a given type, trying each way in a fixed order: a creator
 * registered for the exact type, one registered for the raw class, the class's no-arg constructor
 * through reflection, a default for collection and map types, and last a fallback. The first match
 * wins, so a registered creator overrides even a public no-arg constructor. Each choice is
 * returned as a MapProvider whose construct() makes the instance.
 */
package app.reward;

import com.google.gson.InstanceCreator;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

/**
 * 按类型选出用于创建对象的构造器
 */
public final class ConstructorConstructor {

    /**
     * type -> 实例创建器
     */
    public final Map<Type, InstanceCreator<?>> instanceCreators;

    public final ReflectionHelper excluder = ReflectionHelper.INSTANCE;

    public ConstructorConstructor( Map<Type, InstanceCreator<?>> instanceCreators ) {
        this.instanceCreators = instanceCreators;
    }

    /**
     * 构造器的构造器
     */
    public <T> MapProvider<T> getObjectConstructor( TypeToken<T> typeToken ) {
        Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.rawType;

        // 检查一下有注册过么
        final InstanceCreator<T> creator = (InstanceCreator<T>) instanceCreators.get(type);
        if( creator != null ) {
            return new MapProvider<T>() {
                @Override
                public T construct() {
                    return creator.createInstance(type);
                }
            };
        }
        final InstanceCreator<T> rawTypeCreator = (InstanceCreator<T>) instanceCreators.get(rawType);
        if( rawTypeCreator != null ) {
            return new MapProvider<T>() {
                @Override
                public T construct() {
                    // The full generic type, not the raw class, is still passed to the creator.
                    return rawTypeCreator.createInstance(type);
                }
            };
        }

        // 利用反射构造，生成 构造器
        MapProvider<T> defaultConstructor = null;
        try {
            // Interfaces and classes without a no-arg constructor throw NoSuchMethodException
            // here, and the catch lets the search continue. For example, Set<String> falls through
            // to newDefaultConstructor.
            final Constructor<? super T> constructor = rawType.getDeclaredConstructor();
            if( !constructor.isAccessible() ) {
                // Private and package-private constructors must be made accessible before
                // ConstructorInstantiator can call them.
                excluder.makeAccessible(constructor);
            }
            defaultConstructor = new ConstructorInstantiator(this, constructor);
        } catch( NoSuchMethodException e ) {
        }
        if( defaultConstructor != null ) {
            return defaultConstructor;
        }

        // 集合与 Map 类型使用默认实现
        MapProvider<T> specialConstructor = newDefaultConstructor(type, rawType);
        if( specialConstructor != null ) {
            return specialConstructor;
        }

        // 其余类型交给兜底构造器
        return (MapProvider<T>) new FallbackConstructor(this, rawType, type);
    }

    /**
     * 按集合 / Map 的具体接口选默认实现，其他类型返回 null
     */
    private <T> MapProvider<T> newDefaultConstructor( Type type, Class<? super T> rawType ) {
        if( Collection.class.isAssignableFrom(rawType) ) {
            // Subtypes are tested before their supertypes: SortedSet before Set, and
            // ConcurrentNavigableMap before ConcurrentMap. Reordering these checks would send
            // those types to the wider branch.
            if( SortedSet.class.isAssignableFrom(rawType) ) {
                return (MapProvider<T>) new DialogAnimation(this);
            } else if( EnumSet.class.isAssignableFrom(rawType) ) {
                return new EnumSetInstanceCreator(this, type);
            } else if( Set.class.isAssignableFrom(rawType) ) {
                // Plain sets get AdAvailability, whose construct() returns an empty LinkedHashSet.
                return (MapProvider<T>) new AdAvailability(this);
            } else if( Queue.class.isAssignableFrom(rawType) ) {
                return (MapProvider<T>) new SavePresenter(this);
            } else {
                return (MapProvider<T>) new CollectionConstructor(this);
            }
        }
        if( Map.class.isAssignableFrom(rawType) ) {
            if( ConcurrentNavigableMap.class.isAssignableFrom(rawType) ) {
                return (MapProvider<T>) new ActivityTracker(this);
            } else if( ConcurrentMap.class.isAssignableFrom(rawType) ) {
                return (MapProvider<T>) new StyleableAttrs(this);
            } else if( SortedMap.class.isAssignableFrom(rawType) ) {
                return (MapProvider<T>) new DesktopTracker(this);
            } else if( type instanceof ParameterizedType && !(String.class.isAssignableFrom(new TypeToken<>(
                    ((ParameterizedType) type).getActualTypeArguments()[0]).rawType)) ) {
                return (MapProvider<T>) new CoroutineDelay(this);
            } else {
                return (MapProvider<T>) new PetChooserGallery(this);
            }
        }
        // Null makes getObjectConstructor use the fallback constructor.
        return null;
    }

    @Override
    public String toString() {
        return instanceCreators.toString();
    }
}
