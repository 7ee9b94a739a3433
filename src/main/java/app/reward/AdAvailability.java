/*
 * Groups unrelated helpers: a connectivity check, a pass-through to the kotlinx.coroutines resume,
 * a Lottie float read, and a Gson ObjectConstructor that hands out empty LinkedHashSet instances,
 * which ConstructorConstructor uses for Set types. The class has no instance fields, so the shared
 * INSTANCE and any new object behave the same.
 */
package app.reward;

import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.RequiresPermission;

import java.io.IOException;
import java.util.LinkedHashSet;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * 网络检查及若干通用工具
 */
public class AdAvailability implements ObjectConstructor<Object> {
    public static final SymbolValue UNDEFINED_SYMBOL = new SymbolValue("UNDEFINED");
    public static final SymbolValue REUSABLE_CLAIMED_SYMBOL = new SymbolValue("REUSABLE_CLAIMED");
    public static final AdAvailability INSTANCE = new AdAvailability();

    public AdAvailability() {
    }

    /**
     * 检查网络是否可用
     */
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public static final boolean isNetworkAvailable( Context ctx ) {
        // The string is the connectivity service name. The instanceof check turns a null or
        // unexpected service into null, so the method reports false instead of throwing.
        Object systemService = ctx.getSystemService("connectivity");
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ?
                (ConnectivityManager) systemService : null;
        if( connectivityManager == null ) {
            return false;
        }
        // With no default network this is null, so the result is false. A network that exists but
        // is not yet connected also gives false.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * 恢复续体：需要调度时交给调度器，否则在事件循环中直接执行
     */
    public static final void resumeCancellableWith( Continuation vj1, Object result, Function1 u ) {
        // kotlinx.coroutines does the dispatch, the unconfined event loop and the thread context
        // around the resume.
        DispatchedContinuationKt.resumeCancellableWith(vj1, result, u);
    }

    public static void resumeCancellableWithDefault( Continuation vj1, Object obj, Function1 u, int defaultResolver ) {
        // Delegates with null as the third argument and resumes the result the same way as
        // resumeCancellableWith.
        resumeCancellableWith(vj1, obj, null);
    }

    public Object evaluate( JsonReader springPhysics, float targetOffset ) throws IOException {
        // Reads the next value with Lottie's FloatParser and passes targetOffset through as its
        // scale argument.
        return FloatParser.INSTANCE.parse(springPhysics, targetOffset);
    }

    @Override
    public Object construct() {
        // LinkedHashSet keeps insertion order, so a deserialized set iterates in the order its
        // elements were added.
        return new LinkedHashSet<>();
    }

    public AdAvailability( ConstructorConstructor constructorConstructor ) {
    }
}
