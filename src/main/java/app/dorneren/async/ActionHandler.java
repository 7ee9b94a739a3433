package app.dorneren.async;

import app.reward.ActionCallback;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.g.a_2;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 按 type 分派的多用途回调，first 与 second 为各回调所需的两个捕获值。
 */
public final class ActionHandler implements Transformer, com.applovin.exoplayer2.l.p.a, com.applovin.exoplayer2.l.p.b,
        TaskRunner.Task, ActionCallback, SyncGuard.CriticalSection, StateDispatcher.Listener, ActivityResultListener,
        BillingResultListener, PurchasesListener {
    /**
     * type is checked only in dispatchTouch, execute and invoke(Object). The other methods ignore
     * it and always cast first and second the same way. A handler must therefore be built with the
     * pair that the method it serves expects.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public ActionHandler(Object object, Object object2, int n) {
        this.type = n;
        this.first = object;
        this.second = object2;
    }

    /**
     * Passes the login result on under the login request code. It then unregisters the launcher
     * and clears it, so each launcher is used for a single result.
     */
    @Override
    public final void onActivityResult(Object object) {
        LoginLauncher.Handler handler = (LoginLauncher.Handler)this.first;
        LoginLauncher.Handler.LauncherHolder holder = (LoginLauncher.Handler.LauncherHolder)this.second;
        Pair pair = (Pair)object;
        Intrinsics.checkNotNullParameter(handler, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$launcherHolder");
        LoginCallbackManager callbackManager = handler.callbackManager;
        int n = RequestCodes.Offset.Login.toRequestCode();
        Object object3 = pair.first;
        Intrinsics.checkNotNullExpressionValue(object3, "result.first");
        // pair.first must be a Number holding the result code; pair.second is the returned Intent.
        callbackManager.onActivityResult(n, ((Number)object3).intValue(), (Intent)pair.second);
        ResultLauncher<Intent> launcher = holder.launcher;
        if (launcher != null) {
            launcher.unregister();
        }
        holder.launcher = null;
    }

    /**
     * Runs the captured SQL with its bound arguments on the given connection and returns null,
     * since there is no result.
     */
    @Override
    public final Object apply(Object object) {
        String string = (String)this.first;
        Object[] args = (Object[])this.second;
        ((SupportSQLiteDatabase)object).execSQL(string, args);
        return null;
    }

    /**
     * Reposts the result to the billing manager's mainHandler, so the follow-up work runs on that
     * handler's thread rather than in this callback.
     */
    @Override
    public final void onBillingResult(BillingResponse response) {
        BillingManager billingManager = (BillingManager)this.first;
        Purchase purchase = (Purchase)this.second;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        billingManager.mainHandler.post(new BillingTask(response, billingManager, purchase, 2));
    }

    /**
     * Like onBillingResult, the response and purchase list are reposted to mainHandler together
     * with the activity.
     */
    @Override
    public final void onPurchasesResponse(BillingResponse response, List list) {
        BillingManager billingManager = (BillingManager)this.first;
        Activity activity = (Activity)this.second;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        billingManager.mainHandler.post(new ListResultTask(response, list, billingManager, activity, 4));
    }

    /**
     * Type 14 starts the drag from the in-app view's left and top margins. Any other type starts
     * from the floating window's x and y.
     */
    public void dispatchTouch(MotionEvent motionEvent) {
        switch (this.type) {
          case 14: {
              InAppPetView inAppPetView = (InAppPetView)this.first;
              PetView petView = (PetView)this.second;
              Intrinsics.checkNotNullParameter(inAppPetView, "this$0");
              Intrinsics.checkNotNullParameter(petView, "$this_apply");
              inAppPetView.getTouchHelper().handleTouch(petView, motionEvent, new Point(inAppPetView.getMarginParams().leftMargin, inAppPetView.getMarginParams().topMargin), new PointCallback(inAppPetView));
            break;
          }
          default: {
              FloatingPetView floatingPetView = (FloatingPetView)this.first;
              PetView petView = (PetView)this.second;
              Intrinsics.checkNotNullParameter(floatingPetView, "this$0");
              Intrinsics.checkNotNullParameter(petView, "$this_apply");
              floatingPetView.getTouchHelper().handleTouch(petView, motionEvent, new Point(floatingPetView.getWindowParams().x, floatingPetView.getWindowParams().y), new WindowPositionCallback(floatingPetView));
            break;
          }
        }
    }

    /**
     * Type 8 returns whether events are pending for the target, and type 9 stores the given
     * events. Any other type records each map entry as dropped, with the value as the count and
     * the key as the name.
     */
    @Override
    public final Object execute() {
        switch (this.type) {
          case 8: {
              EventUploader uploader = (EventUploader)this.first;
              TransportTarget target = (TransportTarget)this.second;
              return uploader.eventStore.hasPendingEventsFor(target);
          }
          case 9: {
              EventUploader uploader = (EventUploader)this.first;
              Iterable iterable = (Iterable)this.second;
              uploader.eventStore.recordEvents(iterable);
              return null;
          }
          default: {
              EventUploader uploader = (EventUploader)this.first;
              Map map = (Map)this.second;
              Objects.requireNonNull(uploader);
              for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
                  // Every map value must be an Integer, or this cast throws.
                  uploader.metricsStore.recordDropped(((Integer)entry.getValue()).intValue(), DroppedEvent.Reason.INVALID_PAYLOD,
                          (String)entry.getKey());
              }
              return null;
          }
        }
    }

    /**
     * Sends one update to both listeners, the first before the second.
     */
    @Override
    public final void onStateChanged(StateUpdate update) {
        StateDispatcher.Listener a2 = (StateDispatcher.Listener)this.first;
        StateDispatcher.Listener a3 = (StateDispatcher.Listener)this.second;
        int n = ListenerChain.depth;
        a2.onStateChanged(update);
        a3.onStateChanged(update);
    }

    /**
     * Types 1, 2 and 4, and any other value, each forward the event object with the captured pair
     * to a different static call.
     */
    @Override
    public void invoke(Object object) {
        switch (this.type) {
          case 1: {
              com.applovin.exoplayer2.a.a.d0((com.applovin.exoplayer2.a.b.a)this.first, (a_2)this.second, (com.applovin.exoplayer2.a.b)object);
            break;
          }
          case 2: {
              com.applovin.exoplayer2.a.a.h0((com.applovin.exoplayer2.a.b.a)this.first, (com.applovin.exoplayer2.h.m)this.second, (com.applovin.exoplayer2.a.b)object);
            break;
          }
          case 4: {
              com.applovin.exoplayer2.a.a.k((com.applovin.exoplayer2.a.b.a)this.first, (com.applovin.exoplayer2.am)this.second, (com.applovin.exoplayer2.a.b)object);
            break;
          }
          default: {
              com.applovin.exoplayer2.a.a.V((com.applovin.exoplayer2.a.b.a)this.first, (com.applovin.exoplayer2.ac)this.second, (com.applovin.exoplayer2.a.b)object);
            break;
          }
        }
    }

    @Override
    public final void invoke(Object object, com.applovin.exoplayer2.l.m object2) {
        com.applovin.exoplayer2.a.a a2 = (com.applovin.exoplayer2.a.a)this.first;
        com.applovin.exoplayer2.an an2 = (com.applovin.exoplayer2.an)this.second;
        com.applovin.exoplayer2.a.a.M(a2, an2, (com.applovin.exoplayer2.a.b)object, object2);
    }
}
