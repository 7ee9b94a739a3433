/*
 * Packs many small callbacks into one class: the creator picks which interface an instance serves
 * and supplies first and second, which each method casts to the types it needs. Login activity
 * results are fed to the Facebook callback manager, and SQL runs against a database. Billing
 * responses are reposted to the billing manager's main handler, touches move a pet view, transport
 * tasks query or update event stores, and player events go to static helpers. Methods serving
 * several cases switch on type and send every unlisted value to their default branch; the other
 * methods ignore type.
 */
package app.dorneren.async;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.applovin.exoplayer2.g.a_2;
import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginLauncherHost;
import com.google.android.datatransport.runtime.PendingItem;
import com.google.android.datatransport.runtime.firebase.transport.DroppedEvent;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.TaskHolder;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 按 type 分派的多用途回调，first 与 second 为各回调所需的两个捕获值。
 */
public final class ActionHandler implements Transformer, com.applovin.exoplayer2.l.p.a, com.applovin.exoplayer2.l.p.b,
        Action, StateDispatcher.Listener, ActivityResultCallback,
        AcknowledgePurchaseResponseListener, SkuDetailsResponseListener {
    /**
     * Chooses the branch in dispatchTouch, execute and invoke(Object); for example, in execute, 8
     * checks for pending events, 9 records events and any other value records dropped counts.
     */
    public final int type;
    /**
     * Each method casts this to the type it expects, so a value of the wrong type fails with
     * ClassCastException only when that method runs.
     */
    public final Object first;
    public final Object second;

    public ActionHandler(Object object, Object object2, int n) {
        this.type = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final void onActivityResult(Object object) {
        LoginLauncherHost handler = (LoginLauncherHost)this.first;
        LoginLauncherHost.LauncherHolder holder = (LoginLauncherHost.LauncherHolder)this.second;
        Pair pair = (Pair)object;
        Intrinsics.checkNotNullParameter(handler, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$launcherHolder");
        CallbackManager callbackManager = handler.callbackManager;
        // Using the login request code lets the callback manager route this result to the callback
        // registered under that code.
        int n = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
        // pair.first carries the result code as a Number and pair.second carries the returned
        // Intent.
        Object object3 = pair.first;
        Intrinsics.checkNotNullExpressionValue(object3, "result.first");
        callbackManager.onActivityResult(n, ((Number)object3).intValue(), (Intent)pair.second);
        ActivityResultLauncher<Intent> launcher = holder.launcher;
        // After one result the launcher is unregistered and cleared, so the holder drops a
        // registration that has already delivered.
        if (launcher != null) {
            launcher.unregister();
        }
        holder.launcher = null;
    }

    @Override
    public final Object apply(Object object) {
        // first is the SQL text and second its bind arguments.
        String string = (String)this.first;
        Object[] args = (Object[])this.second;
        ((SupportSQLiteDatabase)object).execSQL(string, args);
        return null;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult response) {
        BillingManager billingManager = (BillingManager)this.first;
        Purchase purchase = (Purchase)this.second;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(purchase, "$purchase");
        // Reposts the acknowledgement result to the main handler, so the BillingTask with mode 2
        // runs on that handler's thread instead of the billing callback's thread.
        billingManager.mainHandler.post(new BillingTask(response, billingManager, purchase, 2));
    }

    /**
     * Like onAcknowledgePurchaseResponse, the response and sku details list are reposted to
     * mainHandler together with the activity.
     */
    @Override
    public final void onSkuDetailsResponse(BillingResult response, List list) {
        BillingManager billingManager = (BillingManager)this.first;
        Activity activity = (Activity)this.second;
        Intrinsics.checkNotNullParameter(billingManager, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        billingManager.mainHandler.post(new BillingTask(response, list, billingManager, activity, 4));
    }

    public void dispatchTouch(MotionEvent motionEvent) {
        // Type 14 moves a view inside the app using its layout margins; any other type moves a
        // floating window using its window layout x and y.
        switch (this.type) {
          case 14: {
              InAppPetView inAppPetView = (InAppPetView)this.first;
              View petView = (View)this.second;
              Intrinsics.checkNotNullParameter(inAppPetView, "this$0");
              Intrinsics.checkNotNullParameter(petView, "$this_apply");
              // The current margins give the starting point, and PointCallback, built on the same
              // view, receives the helper's updates.
              inAppPetView.getTouchHelper().onTouch(petView, motionEvent, new Point(inAppPetView.getMarginParams().leftMargin, inAppPetView.getMarginParams().topMargin), new PointCallback(inAppPetView));
            break;
          }
          default: {
              FloatWindow floatingPetView = (FloatWindow)this.first;
              View petView = (View)this.second;
              Intrinsics.checkNotNullParameter(floatingPetView, "this$0");
              Intrinsics.checkNotNullParameter(petView, "$this_apply");
              // Same flow for the floating window, with WindowPositionCallback receiving the
              // updates.
              floatingPetView.getAnimator().onTouch(petView, motionEvent, new Point(floatingPetView.getLayoutParams().x, floatingPetView.getLayoutParams().y), new WindowPositionCallback(floatingPetView));
            break;
          }
        }
    }

    @Override
    public final Object execute() {
        switch (this.type) {
          case 8: {
              TaskHolder uploader = (TaskHolder)this.first;
              PendingItem target = (PendingItem)this.second;
              // Reports whether the event store still holds pending events for this target.
              return uploader.eventStore.hasPendingEventsFor(target);
          }
          case 9: {
              TaskHolder uploader = (TaskHolder)this.first;
              Iterable iterable = (Iterable)this.second;
              uploader.eventStore.recordEvents(iterable);
              return null;
          }
          default: {
              TaskHolder uploader = (TaskHolder)this.first;
              Map map = (Map)this.second;
              // Fails fast with NullPointerException when the uploader is missing, before any
              // entry is read.
              Objects.requireNonNull(uploader);
              // Each entry maps a log source name to a dropped-event count. Unboxing a null count
              // throws NullPointerException, and an empty map records nothing.
              for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
                  uploader.metricsStore.recordDropped(((Integer)entry.getValue()).intValue(), DroppedEvent.Reason.INVALID_PAYLOD,
                          (String)entry.getKey());
              }
              return null;
          }
        }
    }

    @Override
    public final void onStateChanged(StateUpdate update) {
        StateDispatcher.Listener a2 = (StateDispatcher.Listener)this.first;
        StateDispatcher.Listener a3 = (StateDispatcher.Listener)this.second;
        int n = ListenerChain.depth;
        // The first listener is notified before the second; if the first throws, the second is not
        // called.
        a2.onStateChanged(update);
        a3.onStateChanged(update);
    }

    @Override
    public void invoke(Object object) {
        // Each case passes first, second and the event argument to a different static helper; the
        // cases differ only in the type that second is cast to.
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
        // Forwards the event argument and the extra value, together with both captured values, to
        // the static helper.
        com.applovin.exoplayer2.a.a.M(a2, an2, (com.applovin.exoplayer2.a.b)object, object2);
    }
}
