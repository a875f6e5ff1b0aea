package datastore.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class PreferenceDataStoreWrapper(private val delegate: DataStore<Preferences>) :
    DataStore<Preferences> {

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences {
        // The transform must return MutablePreferences, or the cast throws and the update fails;
        // freeze() runs on it before it is stored.
        return delegate.updateData { preferences ->
            val updated = transform(preferences)
            (updated as MutablePreferences).freeze()
            updated
        }
    }

    override val data: Flow<Preferences>
        get() = delegate.data

}
