package connectivity

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.privalio.R

/**
 * Sets the launcher shortcuts. The dashboard matches a shortcut by its label, so the SHORTCUT
 * extra carries the label text; the map and ride shortcuts are offered only for a connected bike.
 */
object ConnectivityHelper {

    fun update(context: Context, showMapShortcuts: Boolean, showRideShortcuts: Boolean) {
        val labels = ArrayList<Int>()
        if (showRideShortcuts) labels.add(R.string.ride_details)
        if (showMapShortcuts) labels.add(R.string.geofencing)
        labels.add(R.string.health_statistics)
        labels.add(R.string.activr_digital_lock)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        val shortcuts = labels.map { label ->
            val text = context.getString(label)
            ShortcutInfoCompat.Builder(context, context.resources.getResourceEntryName(label))
                .setShortLabel(text)
                .setIntent(Intent(launch).putExtra("SHORTCUT_ENABLED", true).putExtra("SHORTCUT", text))
                .build()
        }
        ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts)
    }
}
