/*
 * Holds no state of its own and marks one coverage probe when constructed; its one-entry probe
 * array is created once through ColumbaApplication_ComponentTreeDeps_ProbeHolder and shared by
 * every instance.
 */
package network.columba.app;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ColumbaApplication_ComponentTreeDeps {
    public ColumbaApplication_ComponentTreeDeps() {
        boolean[] $jacocoInit = $jacocoInit();
        $jacocoInit[0] = true;
    }

    // Coverage probes, created once by the probe holder
    private static boolean[] $jacocoInit() {
        return (boolean[]) ColumbaApplication_ComponentTreeDeps_ProbeHolder.get();
    }

    public static boolean[] $jacocoInit(Object o, String s, Class c) {
        return Offline.getProbes(-5495627643395894595L, "network/columba/app/ColumbaApplication_ComponentTreeDeps", 1);
    }
}
