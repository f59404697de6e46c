/*
 * Application base class that creates an ApplicationComponentManager in its constructor, backed by
 * a supplier that builds the singleton component, and in onCreate injects the concrete
 * ColumbaApplication from that component. generatedComponent() reads the component through
 * componentManager(), and hiltInternalInject casts it to ColumbaApplication_GeneratedInjector to
 * perform the injection. Every method records coverage in the one probe array shared through
 * Hilt_ColumbaApplication$ProbeHolder.
 */
package network.columba.app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public abstract class Hilt_ColumbaApplication extends Application implements GeneratedComponentManagerHolder {

    /**
     * Makes hiltInternalInject perform its injection only on the first call.
     */
    private boolean injected = false;

    private final ApplicationComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        boolean[] $jacocoInit = (boolean[]) Hilt_ColumbaApplication$ProbeHolder.get();
        Object generatedComponent = componentManager().generatedComponent();
        $jacocoInit[3] = true;
        return generatedComponent;
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        boolean[] $jacocoInit = (boolean[]) Hilt_ColumbaApplication$ProbeHolder.get();
        ApplicationComponentManager applicationComponentManager = this.componentManager;
        $jacocoInit[2] = true;
        return applicationComponentManager;
    }

    protected void hiltInternalInject() {
        boolean[] $jacocoInit = (boolean[]) Hilt_ColumbaApplication$ProbeHolder.get();
        if (!this.injected) {
            // Set before injecting, so a nested call made during injection returns without
            // injecting twice; the cast below needs the runtime instance to be a
            // ColumbaApplication.
            this.injected = true;
            $jacocoInit[7] = true;
            ((ColumbaApplication_GeneratedInjector) generatedComponent()).injectColumbaApplication((ColumbaApplication) UnsafeCasts.unsafeCast(this));
            $jacocoInit[8] = true;
        } else {
            $jacocoInit[6] = true;
        }
        $jacocoInit[9] = true;
    }

    @Override
    public void onCreate() {
        boolean[] $jacocoInit = (boolean[]) Hilt_ColumbaApplication$ProbeHolder.get();
        // Injection comes before super.onCreate(), so injected members are ready before the base
        // Application startup runs.
        hiltInternalInject();
        $jacocoInit[4] = true;
        super.onCreate();
        $jacocoInit[5] = true;
    }

    // Offline JaCoCo probe array for this class.
    public static boolean[] $jacocoInit(Object owner, String fieldName, Class type) {
        return Offline.getProbes(-218834979293208636L, "network/columba/app/Hilt_ColumbaApplication", 11);
    }

    public Hilt_ColumbaApplication() {
        boolean[] $jacocoInit = (boolean[]) Hilt_ColumbaApplication$ProbeHolder.get();
        $jacocoInit[0] = true;
        // The supplier receives this while construction is still under way; building the component
        // is left to its get().
        this.componentManager = new ApplicationComponentManager(new Hilt_ColumbaApplication$1(this));
        $jacocoInit[1] = true;
    }
}
