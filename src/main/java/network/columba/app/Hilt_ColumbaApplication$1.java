/*
 * Builds the application's singleton component on request: get() wraps the stored application in
 * an ApplicationContextModule, passes it to a new builder and returns the built component, marking
 * probe slots 0 to 3 in the shared array.
 */
package network.columba.app;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

class Hilt_ColumbaApplication$1 implements ComponentSupplier {

    final Hilt_ColumbaApplication application;

    Hilt_ColumbaApplication$1(final Hilt_ColumbaApplication application) {
        boolean[] $jacocoInit = (boolean[]) Hilt_ColumbaApplication$1$ProbeHolder.get();
        this.application = application;
        $jacocoInit[0] = true;
    }

    @Override
    public Object get() {
        boolean[] $jacocoInit = (boolean[]) Hilt_ColumbaApplication$1$ProbeHolder.get();
        // A new builder and module are made on every call; get() itself keeps no cached component.
        DaggerColumbaApplication_HiltComponents_SingletonC.Builder builder = DaggerColumbaApplication_HiltComponents_SingletonC.builder();
        ApplicationContextModule module = new ApplicationContextModule(application);
        $jacocoInit[1] = true;
        DaggerColumbaApplication_HiltComponents_SingletonC.Builder moduleBuilder = builder.applicationContextModule(module);
        $jacocoInit[2] = true;
        ColumbaApplication_HiltComponents.SingletonC singletonCBuild = moduleBuilder.build();
        $jacocoInit[3] = true;
        return singletonCBuild;
    }

    // Offline JaCoCo probe array for this class.
    public static boolean[] $jacocoInit(Object owner, String fieldName, Class type) {
        // The count 4 sizes the array for slots 0 to 3 used above; a new slot index needs a larger
        // count.
        return Offline.getProbes(689364730535358039L, "network/columba/app/Hilt_ColumbaApplication$1", 4);
    }
}
