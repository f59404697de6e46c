package network.columba.app.startup

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Persistent flag that a saved configuration still has to be applied to the network stack.
 * It survives process death, so a change saved while the stack could not take it (or an
 * apply cut short) is applied on the next start.
 */
@Singleton
class ConfigApplyFlagManager
    @Inject
    constructor(
        @ApplicationContext context: Context,
    ) {
        private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        fun markApplyPending() {
            prefs.edit().putBoolean(KEY_APPLY_PENDING, true).commit()
        }

        fun isApplyPending(): Boolean = prefs.getBoolean(KEY_APPLY_PENDING, false)

        fun clearApplyPending() {
            prefs.edit().putBoolean(KEY_APPLY_PENDING, false).commit()
        }

        private companion object {
            const val PREFS_NAME = "config_apply_flags"
            const val KEY_APPLY_PENDING = "config_apply_pending"
        }
    }
