/*
 * Creates ApkUpdateManager objects from an update configuration, an HTTP client abstraction and an
 * APK inspector. create stores the three providers in the private constructor. get() resolves all
 * three on each call and passes them to newInstance, which builds the manager. Every method first
 * fetches the shared array from ApkUpdateManagerProbes and marks its slot after completing: 0 for
 * the constructor, 1 for get, 2 for create and 3 for newInstance.
 */
package network.columba.app.update;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ApkUpdateManager_Factory implements Factory<ApkUpdateManager> {
  private final Provider<UpdateConfig> configProvider;

  private final Provider<UpdateHttp> httpProvider;

  private final Provider<ApkInspector> inspectorProvider;

  private ApkUpdateManager_Factory(
      Provider<UpdateConfig> configProvider,
      Provider<UpdateHttp> httpProvider,
      Provider<ApkInspector> inspectorProvider) {
    boolean[] $jacocoInit = (boolean[]) ApkUpdateManagerProbes.get();
    this.configProvider = configProvider;
    this.httpProvider = httpProvider;
    this.inspectorProvider = inspectorProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public ApkUpdateManager get() {
    boolean[] $jacocoInit = (boolean[]) ApkUpdateManagerProbes.get();
    ApkUpdateManager apkUpdateManager =
        newInstance(configProvider.get(), httpProvider.get(), inspectorProvider.get());
    $jacocoInit[1] = true;
    return apkUpdateManager;
  }

  public static ApkUpdateManager_Factory create(
      Provider<UpdateConfig> configProvider,
      Provider<UpdateHttp> httpProvider,
      Provider<ApkInspector> inspectorProvider) {
    boolean[] $jacocoInit = (boolean[]) ApkUpdateManagerProbes.get();
    ApkUpdateManager_Factory apkUpdateManager_Factory =
        new ApkUpdateManager_Factory(configProvider, httpProvider, inspectorProvider);
    $jacocoInit[2] = true;
    return apkUpdateManager_Factory;
  }

  public static ApkUpdateManager newInstance(
      UpdateConfig config, UpdateHttp http, ApkInspector inspector) {
    boolean[] $jacocoInit = (boolean[]) ApkUpdateManagerProbes.get();
    // The order config, http, inspector must match ApkUpdateManager's constructor parameters.
    ApkUpdateManager apkUpdateManager = new ApkUpdateManager(config, http, inspector);
    $jacocoInit[3] = true;
    return apkUpdateManager;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // The requested array has five entries, and this class writes indices 0 to 3.
    return Offline.getProbes(
        -8310780695026395511L, "network/columba/app/update/ApkUpdateManager_Factory", 5);
  }
}
