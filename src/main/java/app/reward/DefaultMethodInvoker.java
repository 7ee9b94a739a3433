/*
 * One shared instance is chosen by VM name. On Android it is Api24Impl, which posts callbacks to
 * the main thread and refuses default-method calls below API 26; elsewhere it is the base class,
 * whose executor is null. A default method is called by getting a MethodHandles.Lookup for the
 * declaring interface, unreflecting the method as a special call, binding the proxy as receiver
 * and invoking it with the arguments.
 */
package app.reward;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

/** Runtime-specific support: invokes interface default methods reflectively and supplies a callback executor. */
public class DefaultMethodInvoker {

    /**
     * The VM name is read once, at class load. Android runtimes report "Dalvik", so the choice is
     * fixed for the life of the process.
     */
    public static final DefaultMethodInvoker instance = "Dalvik".equals(System.getProperty("java.vm.name")) ? new Api24Impl() : new DefaultMethodInvoker(true);

    public Executor getExecutor() {
        return null;
    }

    public final boolean hasLookup;

    public DefaultMethodInvoker(boolean hasLookup) {
        this.hasLookup = hasLookup;
        Constructor<MethodHandles.Lookup> constructor = null;
        if (this.hasLookup) {
            try {
                // If the private (Class, int) constructor cannot be found, the field stays null
                // and invokeDefault falls back to MethodHandles.lookup().
                constructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, Integer.TYPE);
                constructor.setAccessible(true);
            } catch (NoSuchMethodException | NoClassDefFoundError ignore) {
            }
        }
        lookupConstructor = constructor;
    }

    @IgnoreJRERequirement
    public Object invokeDefault(Method method, Class<?> declaringClass, Object proxy, Object... args) throws Throwable {
        MethodHandles.Lookup lookup;
        if (lookupConstructor != null) {
            // The mode -1 has every bit set, granting all access modes; unreflectSpecial needs
            // that to reach the interface's default body.
            lookup = lookupConstructor.newInstance(declaringClass, -1);
        } else {
            lookup = MethodHandles.lookup();
        }
        return lookup.unreflectSpecial(method, declaringClass).bindTo(proxy).invokeWithArguments(args);
    }

    public final Constructor<MethodHandles.Lookup> lookupConstructor;

    public static final class Api24Impl extends DefaultMethodInvoker {
        public Api24Impl() {
            // hasLookup is true only on API 24 and above; below that, the constructor lookup is
            // skipped entirely.
            super(Build.VERSION.SDK_INT >= 24);
        }

        @Override public Executor  getExecutor() {
            return new MainThreadExecutor();
        }

        @Override public Object invokeDefault(Method method, Class<?> declaringClass, Object proxy, Object... args) throws Throwable {
            if (Build.VERSION.SDK_INT < 26) {
                throw new UnsupportedOperationException("Calling default methods on API 24 and 25 is not supported");
            }
            return super.invokeDefault(method, declaringClass, proxy, args);
        }

        public static final class MainThreadExecutor implements Executor {
            public final Handler handler = new Handler(Looper.getMainLooper());

            @Override public void execute( Runnable command) {
                handler.post(command);
            }
        }
    }
}
