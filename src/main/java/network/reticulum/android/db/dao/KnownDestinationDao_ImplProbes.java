/*
 * Hands out three coverage probe arrays: one for the DAO and one for each of its two anonymous
 * adapters. Each getter reads its volatile flag without a lock and locks the class only while the
 * flag is still false. It then checks the flag again and fetches the array, so concurrent first
 * calls fetch it just once.
 */
package network.reticulum.android.db.dao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

// Lazily created coverage probe arrays for the DAO and its two adapters.
final class KnownDestinationDao_ImplProbes {
	private static boolean[] $jacocoData;

	/**
	 * Set only after the array field is written, so a thread that reads true here also sees the
	 * stored array.
	 */
	private static volatile boolean initialized;

	private static boolean[] insertAdapterData;

	private static volatile boolean insertAdapterInitialized;

	private static boolean[] updateAdapterData;

	private static volatile boolean updateAdapterInitialized;

	static boolean[] get() {
		if (!initialized) {
			synchronized (KnownDestinationDao_ImplProbes.class) {
				if (!initialized) {
					$jacocoData = KnownDestinationDao_Impl.$jacocoInit(null, "$jacocoData", Object.class);
					initialized = true;
				}
			}
		}

		return $jacocoData;
	}

	static boolean[] getInsertAdapter() {
		if (!insertAdapterInitialized) {
			synchronized (KnownDestinationDao_ImplProbes.class) {
				if (!insertAdapterInitialized) {
					// Eleven slots, 0 to 10; the insert adapter's createQuery and bind mark slots
					// 1 to 9.
					insertAdapterData = Offline.getProbes(-823737314315395484L,
							"network/reticulum/android/db/dao/KnownDestinationDao_Impl$1", 11);
					insertAdapterInitialized = true;
				}
			}
		}

		return insertAdapterData;
	}

	static boolean[] getUpdateAdapter() {
		if (!updateAdapterInitialized) {
			synchronized (KnownDestinationDao_ImplProbes.class) {
				if (!updateAdapterInitialized) {
					// Same layout as the insert adapter's array, under the update adapter's own
					// class name and id.
					updateAdapterData = Offline.getProbes(3976149054205450133L,
							"network/reticulum/android/db/dao/KnownDestinationDao_Impl$2", 11);
					updateAdapterInitialized = true;
				}
			}
		}

		return updateAdapterData;
	}
}
