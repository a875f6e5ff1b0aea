/*
 * Applies an edit to a preferences DataStore: inside updateData it copies the current snapshot to
 * MutablePreferences, runs the transform on that copy and returns it to be stored.
 */
package datastore.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

object PreferencesEditor {

    suspend fun edit(
        dataStore: DataStore<Preferences>,
        transform: suspend MutablePreferences.() -> Unit
    ): Preferences {
        return dataStore.updateData { prefs ->
            prefs.toMutablePreferences()
                .apply {
                    transform()
                }
        }
    }

}
