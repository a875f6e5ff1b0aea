package dashboard

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Keeps a weak reference to the dashboard activity that was created last.
 */
object ActivityRegistry {
    private var current: WeakReference<Activity>? = null

    fun register(activity: Activity) {
        current = WeakReference(activity)
    }
}
