/*
 * Fetches the JaCoCo probe array of ReticulumDatabase_Impl$1 once, using double-checked locking on
 * the volatile flag, and returns that same array to every later caller of get.
 */
package network.reticulum.android.db;

public final class ReticulumDatabase_Impl$1$$ExternalSynthetic$Condy0 {

    private static volatile boolean INITIALIZED = false;

    private static Object CONST;

    public static Object get() {
        if (!INITIALIZED) {
            synchronized (ReticulumDatabase_Impl$1$$ExternalSynthetic$Condy0.class) {
                if (!INITIALIZED) {
                    CONST = ReticulumDatabase_Impl$1.$jacocoInit(null, "$jacocoData", Object.class);
                    INITIALIZED = true;
                }
            }
        }
        return CONST;
    }
}
