/*
 * Awaits the view model's deferred reward, shows an empty reward when it resolves to null, and
 * writes the amount into the reward text.
 */
package app.reward

/**
 * 显示新手引导奖励
 */
suspend fun renderNewbieReward(viewModel: NewbieGuideRewardViewModel, binding: RewardBinding) {

    (viewModel.reward.await() ?: CheckInReward.EMPTY).let {
        binding.tvReward.text = it.amount.toString()
    }

}
