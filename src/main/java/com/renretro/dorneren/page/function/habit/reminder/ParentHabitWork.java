/*
 * Turns one reminder, passed in as JSON, into weekly one-shot requests. For every weekday in the
 * reminder it computes the next occurrence of that day at the reminder's HHMM time and enqueues a
 * ChildRemindWork delayed until then. Each request has a unique name built from the reminder id
 * plus the day and uses REPLACE, so running this worker again for the same reminder swaps pending
 * requests instead of stacking them. Every request carries the remind_id for the child and is
 * tagged with the habit id and a shared tag.
 */
package com.renretro.dorneren.page.function.habit.reminder;

import android.content.Context;

import android.util.Pair;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.reward.HabitWorkManager;
import kotlin.jvm.internal.Intrinsics;
import app.reward.RemindItem;

public final class ParentHabitWork extends Worker {
    public ParentHabitWork(Context ctx, WorkerParameters params) {
        super(ctx, params);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(params, "params");
    }

    @Override
    public Result doWork() {
        // 接收输入的数据
        String habitRemindData = getInputData().getString("habit_remind_data");
        String habitId = getInputData().getString("habit_id");
        // An absent habit_id becomes an empty tag rather than a null one.
        if (habitId == null) {
            habitId = "";
        }
        // Gson returns null for null input and the check below then throws, so the input must hold
        // a RemindItem.
        RemindItem remindItem = (RemindItem) new Gson().fromJson(habitRemindData, new RemindItemTypeToken().getType());
        Intrinsics.checkNotNullExpressionValue(remindItem, "Gson().fromJson(habitRem\u2026nchRemindItem>() {}.type)");
        List<Integer> days = remindItem.getDays();
        for (Number number : days) {
            int day = number.intValue();
            int remindInt = remindItem.getTime();
            String remindId = remindItem.getRemindId();
            Intrinsics.checkNotNullParameter(remindId, "remindId");
            // 设定要指定任务的时间
            int targetDay = day;
            // Days run from 1 (Monday) to 7 (Sunday), matching the shifted Calendar value below; a
            // 0 is also read as Sunday.
            if (targetDay == 0) {
                targetDay = 7;
            }
            long currentTime = System.currentTimeMillis();
            Date date = new Date(currentTime);
            Calendar c = Calendar.getInstance();
            c.setTime(date);

            int nowDayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
            if (nowDayOfWeek == 0) {
                nowDayOfWeek = 7;
            }
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            // Days forward to the target weekday, from 0 to 6. For example, now Friday (5) with
            // target Tuesday (2) gives 7 - 3 = 4, and now Tuesday with target Friday gives 3.
            int waitTime = nowDayOfWeek > targetDay ?
                    7 - (nowDayOfWeek - targetDay) :
                    targetDay - nowDayOfWeek;

            // getTime() packs the time as HHMM: 930 gives hour 9 and minute 30, padded to "09" and
            // "30" so the parsed string keeps a fixed width.
            int scheduledHour = remindInt / 100 % 100;
            String odHour = scheduledHour < 10 ? Intrinsics.stringPlus("0", scheduledHour) : String.valueOf(scheduledHour);
            int scheduledMinute = remindInt % 100;
            String odMin = scheduledMinute < 10 ? Intrinsics.stringPlus("0", scheduledMinute) : String.valueOf(scheduledMinute);

            // 设置日期
            if (waitTime == 0 && (hour > scheduledHour || hour == scheduledHour && minute >= scheduledMinute)) {
                waitTime += 7;
            }

            c.add(Calendar.DAY_OF_YEAR, waitTime);
            Date d = c.getTime();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            String dataStr = sdf1.format(d);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA);
            Date ddd;
            try {
                // The string is read in the device's default time zone. A parse failure fails the
                // whole work, but requests already enqueued for earlier days stay queued.
                ddd = sdf.parse(dataStr + odHour + odMin);
            } catch (ParseException e) {
                return Result.failure();
            }

            // Whole seconds from now to the target, truncated by integer division.
            long delayTime = (ddd.getTime() - currentTime) / 1000;

            // Splits the delay for the message only: 93784 seconds shows as 1 : 2 : 3 : 4.
            long second = delayTime % 60;
            long minute1 = delayTime / 60 % 60;
            long hour1 = delayTime / 60 / 60 % 24;
            long day1 = delayTime / 60 / 60 / 24;

            StringBuilder delayMsg = new StringBuilder();
            delayMsg.append("parent ").append(remindId).append("  预期时间： ");

            delayMsg.append(dataStr).append(" ").append(odHour).append(" ")
                    .append(odMin).append(", delayTime: ").append(delayTime).append(", ");

            delayMsg.append(day1).append(" : ")
                    .append(hour1).append(" : ")
                    .append(minute1).append(" : ")
                    .append(second);

            Intrinsics.checkNotNullParameter(delayMsg.toString(), "msg");

            WorkRequest.Builder builder = (OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(ChildRemindWork.class)
                    .setInitialDelay(delayTime, TimeUnit.SECONDS);

            // ChildRemindWork reads this remind_id from its input data.
            Pair[] keyValuePairs = new Pair[]{new Pair<>("remind_id", remindItem.getRemindId())};
            Data.Builder dataBuilder = new Data.Builder();

            for (Pair stringPair : keyValuePairs) {
                dataBuilder.put((String) stringPair.first, stringPair.second);
            }

            Data data = dataBuilder.build();
            Intrinsics.checkNotNullExpressionValue(data, "dataBuilder.build()");

            WorkRequest workRequest = ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) ((OneTimeWorkRequest.Builder) builder
                    .setInputData(data)).addTag(habitId)).addTag("mian_tag")).build();
            Intrinsics.checkNotNullExpressionValue(workRequest, "OneTimeWorkRequestBuilde\u2026TAG)\n            .build()");
            OneTimeWorkRequest oneTimeWorkRequest = (OneTimeWorkRequest) workRequest;

            HabitWorkManager manager = HabitWorkManager.instance;
            StringBuilder sb = new StringBuilder();
            sb.append(remindItem.getRemindId()).append(day);
            // The unique name is the remind id with the raw day appended, and a day of 0 stays 0
            // here; for example "r5" and 3 give "r53". REPLACE cancels any pending request with
            // that name.
            HabitWorkManager.workManager.enqueueUniqueWork(sb.toString(), ExistingWorkPolicy.REPLACE, oneTimeWorkRequest);
        }
        Result result = Result.success();
        Intrinsics.checkNotNullExpressionValue(result, "success()");
        return result;
    }
}
