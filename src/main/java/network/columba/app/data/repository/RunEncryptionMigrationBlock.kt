/*
 * Runs the identity key migrator, logs its success and failure counts or its error, and returns
 * the migrator's Result unchanged.
 */
package network.columba.app.data.repository

import android.util.Log
import network.columba.app.data.crypto.MigrationResult

/**
 * Migrate unencrypted identity keys to encrypted storage.
 *
 * @return Result containing migration statistics, or error
 */
internal suspend fun IdentityRepository.runEncryptionMigrationBlock(): Result<MigrationResult> {
    Log.i("IdentityRepository", "Running identity key encryption migration...")

    val result = keyMigrator.migrateUnencryptedIdentities()

    // onSuccess and onFailure only log here; neither one alters the Result, which is returned as
    // is.
    result.onSuccess { migrationResult ->
        Log.i(
            "IdentityRepository",
            "Encryption migration completed: ${migrationResult.successCount} succeeded, " +
                "${migrationResult.failureCount} failed",
        )
    }.onFailure { error ->
        Log.e("IdentityRepository", "Encryption migration failed", error)
    }

    return result
}
