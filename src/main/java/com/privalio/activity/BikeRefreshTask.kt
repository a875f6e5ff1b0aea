/*
 * Timer task that, on each tick, builds a dispatcher wrapping an ActivityCallback carrying the
 * activity and the refresh flag.
 */
package com.privalio.activity

import dispatch.BooleanResultDispatcher
import java.util.TimerTask

class BikeRefreshTask(
    private val activity: DashboardActivity,
    private val refreshFlag: Boolean?,
) : TimerTask() {
    override fun run() {
        BooleanResultDispatcher(ActivityCallback(activity, refreshFlag))
    }
}
