/*
 * Loads frames for any action, with an optional follow-up action, and returns null when loading
 * fails.
 */
package app.reward

import app.dorneren.async.BitmapFrames

/**
 * 加载切换外观所需的动作帧。
 */
class ChangeAppearanceDrawable(
    val autoPlayNext: Boolean,
    val repo: PetRepository,
    val config: PetConfig,
    val action: PetAction,
    val nextAction: PetAction?,
    val right: Boolean
) {

    suspend fun load(
    ) : BitmapFrames? {
        // The frames play once unless the caller asks for the next action to follow automatically.
        val playOnce: Boolean = !autoPlayNext
        val dr = PetAssets.loadActionFrames(
            repo, config, action, nextAction, right, playOnce, emptyList<PetAction>()
        )
            ?: return null

        return dr
    }
}
