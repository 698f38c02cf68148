package app.sessions

import androidx.datastore.preferences.core.stringPreferencesKey

/** The keys of the stored session data. */
object SessionKeys {
    val SESSION_ID = stringPreferencesKey("session_id")
}
