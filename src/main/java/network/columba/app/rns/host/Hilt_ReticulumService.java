/*
 * Injects the Reticulum service's dependencies. onCreate calls inject, which asks the lazily built
 * ServiceComponentManager for its component, casts it to the service's injector and fills the
 * subclass's fields once. componentManager and generatedComponent both go through
 * getComponentManager, so all callers share one manager created under componentManagerLock. Each
 * method also fetches a shared coverage probe array from ReticulumServiceProbes and flags an index
 * as it passes; these flags never change a returned value.
 */
package network.columba.app.rns.host;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * A generated base class to be extended by the @AndroidEntryPoint service.
 */
public abstract class Hilt_ReticulumService extends Service implements GeneratedComponentManagerHolder {
  /**
   * Set before the injector call, so a later inject call on the same instance skips injection even
   * if the first call threw partway.
   */
  private boolean injected;

  /**
   * Volatile so the unlocked null check in getComponentManager sees a fully constructed manager,
   * never a half-built one.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock;

  @Override
  public GeneratedComponentManager<?> componentManager() {
    boolean[] $jacocoInit = (boolean[]) ReticulumServiceProbes.get();
    ServiceComponentManager serviceComponentManager = getComponentManager();
    $jacocoInit[18] = true;
    return serviceComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    boolean[] $jacocoInit = (boolean[]) ReticulumServiceProbes.get();
    Object o = getComponentManager().generatedComponent();
    $jacocoInit[17] = true;
    return o;
  }

  protected ServiceComponentManager createComponentManager() {
    boolean[] $jacocoInit = (boolean[]) ReticulumServiceProbes.get();
    ServiceComponentManager serviceComponentManager = new ServiceComponentManager(this);
    $jacocoInit[4] = true;
    return serviceComponentManager;
  }

  // Lazily creates the component manager with double-checked locking.
  public final ServiceComponentManager getComponentManager() {
    boolean[] $jacocoInit = (boolean[]) ReticulumServiceProbes.get();
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        try {
          $jacocoInit[6] = true;
          // Checked again inside the lock because another thread may have created the manager
          // between the first check and taking the lock.
          if (componentManager == null) {
            $jacocoInit[8] = true;
            componentManager = createComponentManager();
            $jacocoInit[9] = true;
          } else {
            $jacocoInit[7] = true;
          }
        } catch (Throwable e) {
          $jacocoInit[11] = true;
          throw e;
        }
      }
      $jacocoInit[10] = true;
    } else {
      $jacocoInit[5] = true;
    }
    ServiceComponentManager serviceComponentManager = componentManager;
    $jacocoInit[12] = true;
    return serviceComponentManager;
  }

  protected void inject() {
    boolean[] $jacocoInit = (boolean[]) ReticulumServiceProbes.get();
    if (!injected) {
      $jacocoInit[14] = true;
      injected = true;
      ((ReticulumService_GeneratedInjector) generatedComponent()).injectReticulumService(
          UnsafeCasts.<ReticulumService>unsafeCast(this));
      $jacocoInit[15] = true;
    } else {
      $jacocoInit[13] = true;
    }
    $jacocoInit[16] = true;
  }

  public Hilt_ReticulumService() {
    boolean[] $jacocoInit = (boolean[]) ReticulumServiceProbes.get();
    $jacocoInit[0] = true;
    componentManagerLock = new Object();
    injected = false;
    $jacocoInit[1] = true;
  }

  @Override
  public void onCreate() {
    boolean[] $jacocoInit = (boolean[]) ReticulumServiceProbes.get();
    // Injection runs before Service.onCreate, so the fields are filled by the time the
    // superclass's creation logic runs.
    inject();
    $jacocoInit[2] = true;
    super.onCreate();
    $jacocoInit[3] = true;
  }

  /**
   * Returns the coverage probe array for this class.
   */
  public static boolean[] $jacocoInit(Object lookup, String name, Class<?> type) {
    // The last argument sizes the array to 19 flags, which covers indices 0 through 18 used by the
    // methods above.
    return Offline.getProbes(2623575239267058958L, "network/columba/app/rns/host/Hilt_ReticulumService", 19);
  }
}
