/*
 * Plays a sprite-based skill effect on a custom view. playSkill picks an image from the pet's
 * skill folder, decodes it, fills frames through EffectHelper.toFrame and sets endTime. It then
 * cancels any running jobs and starts a particle-generator coroutine, only when frames exist, and
 * a draw-loop coroutine; both receive this view. onDraw paints every MotionState in effects with
 * its own matrix and the frame its motion id selects, and removes particles that have left the
 * view. The fields are public and shared with those coroutine helpers, and detaching from the
 * window cancels both jobs.
 */
package com.renretro.dorneren.pet.skill;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.coroutines.CoroutineScope;
import app.reward.EffectHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import app.dorneren.async.PetDirectories;
import app.reward.MotionState;
import app.reward.SkillEffectCoroutineKt;
import app.reward.SkillItem;
import app.dorneren.async.StartDrawLoopKt;
import kotlin.Unit;
/**
 * 技能动画 View。
 *
 * 播放流程：
 *   1. {@link #playSkill} 从技能素材目录中取第一个文件名不含 "icon" 的图片，
 *      解码后切分为序列帧
 *   2. 启动两个协程：
 *      - generatorJob：生成 {@link MotionState} 粒子
 *      - tickDrawJob：绘制循环，持有 {@code onPlayFinish} 回调
 *   3. 结束时间 = 当前时间 + {@code duration} + 9000ms
 */
public final class SkillView extends View {

    /** 切分序列帧所用的原图（可能为 null） */
    @Nullable
    public Bitmap effectBitmap;

    /** 技能帧序列：由 effectBitmap 切分得到 */
    public final ArrayList<Bitmap> frames = new ArrayList<>();

    public final Paint paint = new Paint();

    public long duration;

    /** 技能结束时间（ms 时间戳），含 9000ms 余量 */
    public long endTime;

    @NonNull
    public CoroutineScope scope = app.reward.BuildersKt.createScope();

    /** 当前正在绘制的粒子列表 */
    public final ArrayList<MotionState> effects = new ArrayList<>();

    /**
     * Only replaced through setGeneratorJob, which cancels the previous job first; tickDrawJob is
     * handled the same way by setTickDrawJob.
     */
    @Nullable
    public Job generatorJob;

    @Nullable
    public Job tickDrawJob;

    public SkillView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);
    }

    /** 更新粒子生成协程，自动取消上一个任务避免重复注入粒子。 */
    private void setGeneratorJob(@Nullable Job job) {
        // Passing null simply cancels the running job and clears the field; playSkill and
        // onDetachedFromWindow use that form.
        Job old = this.generatorJob;
        if (old != null) {
            old.cancel(null);
        }
        this.generatorJob = job;
    }

    /** 更新绘制协程，自动取消上一个任务避免并发绘制。 */
    private void setTickDrawJob(@Nullable Job job) {
        Job old = this.tickDrawJob;
        if (old != null) {
            old.cancel(null);
        }
        this.tickDrawJob = job;
    }

    /**
     * 播放一个技能动画
     *
     * @param petId         当前宠物 ID
     * @param skillType     技能类型
     * @param duration      技能时长 ms
     * @param onPlayFinish  传给绘制协程的回调
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void playSkill(
            @NonNull String petId,
            @NonNull SkillItem skillType,
            long duration,
            Function0<Unit> onPlayFinish
    ) {
        Intrinsics.checkNotNullParameter(petId, "petId");
        Intrinsics.checkNotNullParameter(skillType, "skillType");
        // 该技能的素材目录
        // The skin segment is built as "skin" + 0, so this always looks in "skin0".
        File skillDir = new File(PetDirectories.dir, petId + "/skin" + 0 + "/skill/" + skillType.dirName);
        // listFiles returns null when the folder is missing or cannot be read; the filter keeps
        // only regular files whose lower-cased name ends in .png, .webp, .jpg or .jpeg.
        File[] files = skillDir.listFiles(file -> {
            String lower = file.getName().toLowerCase();
            return file.isFile() && (lower.endsWith(".png") || lower.endsWith(".webp")
                    || lower.endsWith(".jpg") || lower.endsWith(".jpeg"));
        });
        // 取第一个文件名不含 "icon" 的文件作为序列帧原图
        File frameFile = null;
        if (files != null) {
            // listFiles gives no ordering guarantee, so with several candidate images the one
            // picked depends on the file system; the "icon" test is case-sensitive, unlike the
            // extension check.
            for (File f : files) {
                String name = f.getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                if (!name.contains("icon")) {
                    frameFile = f;
                    break;
                }
            }
        }
        // decodeFile returns null for an unreadable or non-image file, which leaves loadedBitmap
        // null just as when no file was found.
        Bitmap loadedBitmap = frameFile != null
                ? BitmapFactory.decodeFile(frameFile.getAbsolutePath())
                : null;
        // frames is replaced only on a successful decode; otherwise it keeps what the previous
        // call left, and that list decides below whether the generator starts.
        if (loadedBitmap != null) {
            this.frames.clear();
            this.frames.addAll(EffectHelper.INSTANCE.toFrame(loadedBitmap));
        }
        if (loadedBitmap == null) {
            loadedBitmap = null;
        }
        this.effectBitmap = loadedBitmap;

        this.duration = duration;
        // Example: duration 3000 at time T gives endTime T + 12000.
        this.endTime = System.currentTimeMillis() + duration + 9000L;

        // Both jobs are cancelled before any new launch, so a second playSkill call never leaves
        // the old generator or draw loop running alongside the new ones.
        setTickDrawJob(null);
        setGeneratorJob(null);
        if (!this.frames.isEmpty()) {
            // 粒子生成流在后台调度器上执行，收集在 scope 中进行
            setGeneratorJob(SkillEffectCoroutineKt.launchSkillEffects(this));
        }
        setTickDrawJob(StartDrawLoopKt.launchSkillDraw(this, onPlayFinish));
    }

    public final long getDuration() { return duration; }
    public final void setDuration(long d) { this.duration = d; }
    @Nullable
    public final Bitmap getEffectBitmap() { return effectBitmap; }
    public final void setEffectBitmap(@Nullable Bitmap b) { this.effectBitmap = b; }

    @Override
    public void onDetachedFromWindow() {
        // Cancelling both jobs stops the coroutines once the view leaves the window; frames and
        // effects are left as they are.
        super.onDetachedFromWindow();
        setTickDrawJob(null);
        setGeneratorJob(null);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        if (!this.effects.isEmpty() && !this.frames.isEmpty()) {
            Iterator<MotionState> iterator = this.effects.iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, "effects.iterator()");
            while (iterator.hasNext()) {
                Object next = iterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "iterator.next()");
                MotionState skillEffect = (MotionState) next;
                // getValues fills matrixValues in row-major order, so index 2 is the x translation
                // and index 5 the y translation.
                skillEffect.getMatrix().getValues(this.matrixValues);
                // 粒子完全移出 View 范围时移除
                boolean visible = false;
                // A particle stays while its translation lies within one frame size of the view,
                // with frame 0 supplying the size for every particle. Example with frame width 50
                // and view width 300: x = -60 is removed, x = -40 and x = 299 are kept, and x =
                // 300 is removed.
                if (!(this.matrixValues[2] <= -this.frames.get(0).getWidth())
                        && !(this.matrixValues[2] >= getWidth())
                        && !(this.matrixValues[5] <= -this.frames.get(0).getHeight())
                        && !(this.matrixValues[5] >= getHeight())) {
                    visible = true;
                }
                if (!visible) {
                    iterator.remove();
                } else {
                    int frameIndex = skillEffect.getMotionId();
                    // A negative motion id keeps the particle in the list but draws nothing for it
                    // on this pass.
                    if (frameIndex >= 0) {
                        canvas.drawBitmap(this.frames.get(frameIndex), skillEffect.getMatrix(), this.paint);
                    }
                }
            }
        }
    }

    public final float[] matrixValues = new float[9];
}
