/*
 * Fetches the coverage probe array of the AttachmentViewModel map-key class once, using
 * double-checked locking, and hands that same array to every later caller.
 */
package network.columba.app.viewmodel;

/**
 * Lazily loads and caches the JaCoCo probe array of
 * {@link AttachmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey}.
 */
public final class AttachmentViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes {
	private static Object $jacocoProbes;
	private static volatile boolean $jacocoInitialized;

	public static Object get() {
		if (!$jacocoInitialized)
			synchronized(AttachmentViewModel_HiltModules_KeyModule_Provide_LazyMapKeyProbes.class) {
				if (!$jacocoInitialized) {
					$jacocoProbes = (Object) AttachmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.$jacocoInit(null, "$jacocoData", Object.class);
					// The flag is written after the array, so a thread that reads true through
					// this volatile field also sees the stored array.
					$jacocoInitialized = true;
				}
			}
		return $jacocoProbes;
	}
}
