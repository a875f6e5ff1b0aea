/*
 * Receives a Boolean result and, only when it is exactly true, asks the dashboard's presenter to
 * refresh the bike with the stored flag.
 */
package com.privalio.activity

import dispatch.BooleanResultDispatcher

class ActivityCallback(
    private val activity: DashboardActivity,
    private val refreshFlag: Boolean?,
) :
    BooleanResultDispatcher.BooleanResultCallback {
    override fun onResult(isConnected: Boolean?) {
        if (isConnected == true) {
            DashboardActivity.getPresenter(activity)?.refreshBike(refreshFlag)
        }
    }

}
