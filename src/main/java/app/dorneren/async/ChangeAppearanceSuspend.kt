/*
 * Creates a pet action drawable on the IO dispatcher with a finish callback, then starts it on the
 * view or releases it; a null drawable returns early.
 */
package app.dorneren.async

import com.renretro.dorneren.pet.drawable.AnimationImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun changeAppearance(
    petContext: PetContext,
    moveAction: MoveAction,
    iAction: PetAction,
    canInterrupt: Boolean,
    followingActions: List<PetAction>,
    onFinished: () -> Unit,
    view: AnimationImageView,
) {
    val drawable = withContext(Dispatchers.IO) {
        petContext.createActionDrawable(
            moveAction, iAction, null,
            canInterrupt, true, followingActions
        )?.apply {
            finishListener = ActionDrawableCallback(onFinished, moveAction, iAction)
        }
    } ?: return

    // Compared after the suspension, so a stale action's drawable is released, not shown.
    if (iAction.name != view.tagName) {
        ActionDrawable.release(drawable)
    } else {
        view.startAnimation(drawable, iAction)
    }
}
