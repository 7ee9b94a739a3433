/*
 * Loads the wall-absorb frames on the given side. When loading succeeds, it flags both the frames
 * and the pet's config as absorbed, so later idle and close handlers restore this pose.
 */
package app.reward

import app.dorneren.async.BitmapFrames

/**
 * 加载吸附动作的帧，加载成功后标记为吸附状态。
 */
class AbsorbDrawable(
    val repo: PetRepository,
    val config: PetConfig,
    val right: Boolean
) {

    suspend fun load(
    ) : BitmapFrames? {
        val out = null
        return kotlin.run {
            val drawableResult: BitmapFrames =
                PetAssets.loadActionFrames(
                    repo,
                    config,
                    PetAction.ABSORB,
                    null,
                    right,
                    false,
                    emptyList<PetAction>()
                )
                    ?: return@run out
            // The flags are set only after a successful load. On a null result, the config keeps
            // its previous absorb flag.
            drawableResult.isAbsorb = true
            config.lastActionIsAbsorb = true
            return@run drawableResult
        }
    }
}
