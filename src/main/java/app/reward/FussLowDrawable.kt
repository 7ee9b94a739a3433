/*
 * Loads one-shot frames for a low-energy action, with the right flag off. It attaches a
 * StateChangeAction, built from the same repo, config and action, as the callback.
 */
package app.reward

import app.dorneren.async.BitmapFrames

/**
 * 加载低精力动作帧，并设置播放完成后的监听。
 */
class FussLowDrawable(
    val repo: PetRepository,
    val config: PetConfig,
    val action: PetAction
) {

    suspend fun load(
    ) : BitmapFrames? {

        val dr = PetAssets.loadActionFrames(repo, config, action, null, false, true, emptyList<PetAction>())
            ?: return null
        dr.callback = StateChangeAction(dr, repo, config, action)
        return dr
    }
}
