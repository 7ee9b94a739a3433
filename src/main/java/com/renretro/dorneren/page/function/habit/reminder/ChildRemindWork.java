/*
 * Runs as the delayed one-time request that ParentHabitWork enqueues for each reminder day. It
 * reads the remind_id input, launches a ShowActivityJob coroutine on the application-wide scope,
 * and reports success at once without waiting for that coroutine.
 */
package com.renretro.dorneren.page.function.habit.reminder;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.renretro.dorneren.App;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import app.reward.PetRepository;
import app.reward.ShowActivityJob;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ChildRemindWork extends Worker {
    public ChildRemindWork(Context ctx, WorkerParameters params) {
        super(ctx, params);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(params, "params");
    }

    @Override
    public Result doWork() {
        // 弹出宠物提醒对话框
        String remindId = getInputData().getString("remind_id");

        Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("RemindWork pet dialog ready show  ", remindId==null?"":remindId), "msg");

        PetRepository repository = PetRepository.instance;
        // The coroutine runs in App's scope, not the worker's, so it keeps running after doWork
        // returns; the remind id read above is not passed to it.
        BuildersKt.launch(App.getInstance().scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowActivityJob(null));

        Result result = Result.success();
        Intrinsics.checkNotNullExpressionValue(result, "success()");
        return result;
    }
}
