/*
 * Asks the shared API client for one fixed task's status, as a suspending call.
 */
package app.reward

import app.reward.ApiHolder
import app.reward.CheckInDialog

internal suspend fun CheckInDialog.checkInRequest() = ApiHolder.instance.get().getTaskStatus("x_task_002")
