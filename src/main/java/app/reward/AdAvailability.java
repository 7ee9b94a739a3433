package app.reward;

import kotlinx.coroutines.EventLoop;
import com.airbnb.lottie.parser.ValueParser;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.RequiresPermission;

import java.util.LinkedHashSet;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;

/**
 * 网络检查及若干通用工具
 */
public class AdAvailability implements MapProvider, ValueParser {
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
        // "connectivity" is Context.CONNECTIVITY_SERVICE. The instanceof check also covers a null
        // service.
        Object systemService = ctx.getSystemService("connectivity");
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ?
                (ConnectivityManager) systemService : null;
        if( connectivityManager == null ) {
            return false;
        }
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network or it is not connected. Calling this
        // without ACCESS_NETWORK_STATE throws SecurityException.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * 恢复续体：需要调度时交给调度器，否则在事件循环中直接执行
     */
    public static final void resumeCancellableWith( Continuation vj1, Object result, Function1 u ) {
        // Continuations that are not dispatched are resumed directly on the calling thread.
        if( vj1 instanceof DispatchedContinuation ) {
            DispatchedContinuation dispatched = (DispatchedContinuation) vj1;
            Object owner = ActivityTracker.toState(result, u);
            // state and resumeMode are stored before dispatching, because the dispatcher runs the
            // continuation later and reads them then.
            if( dispatched.dispatcher.isDispatchNeeded(dispatched.getContext()) ) {
                dispatched.state = owner;
                dispatched.resumeMode = 1;
                dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched);
            } else {
                EventLoopHolder eventLoopHolder = EventLoopHolder.none;
                EventLoop eventLoop = EventLoopHolder.getEventLoop();
                // When an unconfined loop is already running on this thread, the continuation is
                // queued on it rather than resumed inline inside that loop.
                if( eventLoop.isUnconfinedLoopActive() ) {
                    dispatched.state = owner;
                    dispatched.resumeMode = 1;
                    eventLoop.dispatchUnconfined(dispatched);
                } else {
                    // The use count is raised here and lowered exactly once, at the end, or before
                    // rethrowing if fatal-exception handling itself fails.
                    eventLoop.incrementUseCount(true);
                    try {
                        CoroutineContext context = dispatched.getContext();
                        int i = CoroutineJob.MARKER;
                        CoroutineJob coroutineJob = (CoroutineJob) context.get(CoroutineJob.Key.INSTANCE);
                        boolean cancelled = false;
                        // A job that is no longer active gets a failure carrying its cancellation
                        // exception in place of the result. onCancellation receives the same
                        // exception first.
                        if( coroutineJob != null && !coroutineJob.isActive() ) {
                            CancellationException e = coroutineJob.getCancellationException();
                            if( owner instanceof CancellationAwareResult ) {
                                ((CancellationAwareResult) owner).onCancellation.invoke(e);
                            }
                            dispatched.resumeWith(Results.createFailure(e));
                            cancelled = true;
                        }
                        if( !cancelled ) {
                            Continuation delegate = dispatched.delegate;
                            Object countOrElement = dispatched.countOrElement;
                            CoroutineContext context2 = delegate.getContext();
                            // The thread context is updated just for this resume and restored in
                            // finally even if resumeWith throws, unless the completion reports
                            // that it should not be cleared.
                            Object oldValue = ThreadContextUtils.updateThreadContext(context2, countOrElement);
                            ThreadContextCoroutine coroutine = oldValue != ThreadContextUtils.noThreadElementsMarker ? NetworkUtil.updateCompletion(delegate, context2, oldValue) : null;
                            try {
                                dispatched.delegate.resumeWith(result);
                            } finally {
                                if( coroutine == null || coroutine.clearThreadContext() ) {
                                    ThreadContextUtils.restoreThreadContext(context2, oldValue);
                                }
                            }
                        }
                        // Drains any unconfined events queued during the resume before the use
                        // count is released.
                        do {
                        } while( eventLoop.processUnconfinedEvent() );
                    } catch( Throwable th ) {
                        try {
                            dispatched.handleFatalException(th, null);
                        } catch( Throwable th2 ) {
                            eventLoop.decrementUseCount(true);
                            throw th2;
                        }
                    }
                    eventLoop.decrementUseCount(true);
                }
            }
        } else {
            vj1.resumeWith(result);
        }
    }

    public static void resumeCancellableWithDefault( Continuation vj1, Object obj, Function1 u, int defaultResolver ) {
        resumeCancellableWith(vj1, obj, null);
    }

    @Override
    public Object evaluate( JsonTokenReader springPhysics, float targetOffset ) throws JsonReadException {
        // The value that is read is scaled by targetOffset. For example, a read value of 2 with an
        // offset of 0.5 gives 1.
        return PetChooser.readValue(springPhysics) * targetOffset;
    }

    @Override
    public Object construct() {
        // LinkedHashSet keeps insertion order. It is the default that ConstructorConstructor picks
        // for Set types that are neither sorted nor EnumSet.
        return new LinkedHashSet<>();
    }

    /**
     * newDefaultConstructor calls this constructor. The argument is not stored.
     */
    public AdAvailability( ConstructorConstructor constructorConstructor ) {
    }
}
