/*
 * Loads the frames for an appearance on the IO dispatcher and attaches an end callback. It plays
 * them only if the view's tag still names that appearance, and otherwise returns the frames to the
 * pool.
 */
package app.reward

import app.dorneren.async.BitmapFrames
import com.renretro.dorneren.pet.drawable.AnimationImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun changeAppearance(
    petContext: PetRepository,
    moveTarget: PetConfig,
    appearance: PetAction,
    loop: Boolean,
    actions: List<PetAction>?,
    onFinish: (() -> Unit)?,
    view: AnimationImageView,
) {
    // If the loader returns null, the function returns without playing anything.
    val dl = withContext(Dispatchers.IO) {
        PetAssets.loadActionFrames(petContext, moveTarget, appearance, null, loop,
            true, actions)
            ?.also {
                it.callback = ActionEndCallback(onFinish, moveTarget, appearance)
            }
    } ?: return

    if (appearance.actionName != view.tag) {
        // 回收，不播放(外观可能已经改变，失效)
        BitmapFrames.pool.release(dl)
        return
    }
    view.startAnimation(dl, appearance)
}
