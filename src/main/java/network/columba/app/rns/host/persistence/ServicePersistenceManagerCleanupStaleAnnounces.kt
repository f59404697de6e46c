/*
 * Deletes interface sightings and then announces older than a 30-day cutoff, and logs each count
 * only when rows were removed. Exceptions are logged, not rethrown.
 */
package network.columba.app.rns.host.persistence

import android.util.Log
import network.columba.app.data.db.dao.AnnounceDao

/**
 * Clean up stale interface sightings and announces older than 30 days.
 */
internal suspend fun ServicePersistenceManager.cleanupStaleAnnouncesBody(announceDao: AnnounceDao) {
    try {
        // 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, which is above Int.MAX_VALUE, so the 30L
        // keeps the product in Long.
        val cutoffTime = System.currentTimeMillis() - (30L * 24 * 60 * 60 * 1000) // 30 days ago
        val deletedSightings =
            announceDao.deleteStaleInterfaceSightings(cutoffTime)
        // Uses the same cutoff as the sightings delete, so both tables are trimmed to one
        // boundary.
        val deleted = announceDao.deleteStaleAnnounces(cutoffTime)
        if (deletedSightings > 0) {
            Log.d("ServicePersistenceManager", "Cleaned up $deletedSightings stale interface sightings (>30 days old)")
        }
        if (deleted > 0) {
            Log.d("ServicePersistenceManager", "Cleaned up $deleted stale announces (>30 days old)")
        }
    } catch (e: Exception) {
        Log.e("ServicePersistenceManager", "Error cleaning up stale announces", e)
    }
}
