/*
 * Builds ConfigApplyFlagManager objects for Dagger's dependency graph. create wraps a Context
 * provider in a factory, and each get() resolves that Context and passes it to newInstance, which
 * calls the manager's constructor. Every method first takes the shared array from
 * ConfigApplyFlagManagerProbes and marks its own slot only after its work returns: 0 for the
 * constructor, 1 for get, 2 for create and 3 for newInstance. A call that throws therefore leaves
 * its slot false.
 */
package network.columba.app.startup;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ConfigApplyFlagManager_Factory implements Factory<ConfigApplyFlagManager> {
  private final Provider<Context> contextProvider;

  private ConfigApplyFlagManager_Factory(Provider<Context> contextProvider) {
    boolean[] $jacocoInit = (boolean[]) ConfigApplyFlagManagerProbes.get();
    this.contextProvider = contextProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public ConfigApplyFlagManager get() {
    boolean[] $jacocoInit = (boolean[]) ConfigApplyFlagManagerProbes.get();
    // The Context is resolved again on each call, so every get() returns a new manager rather than
    // a cached one.
    ConfigApplyFlagManager configApplyFlagManager = newInstance(contextProvider.get());
    $jacocoInit[1] = true;
    return configApplyFlagManager;
  }

  public static ConfigApplyFlagManager_Factory create(Provider<Context> contextProvider) {
    boolean[] $jacocoInit = (boolean[]) ConfigApplyFlagManagerProbes.get();
    ConfigApplyFlagManager_Factory configApplyFlagManager_Factory =
        new ConfigApplyFlagManager_Factory(contextProvider);
    $jacocoInit[2] = true;
    return configApplyFlagManager_Factory;
  }

  public static ConfigApplyFlagManager newInstance(Context context) {
    boolean[] $jacocoInit = (boolean[]) ConfigApplyFlagManagerProbes.get();
    ConfigApplyFlagManager configApplyFlagManager = new ConfigApplyFlagManager(context);
    $jacocoInit[3] = true;
    return configApplyFlagManager;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Called through ConfigApplyFlagManagerProbes, which stores the result, so the lookup runs
    // once per class load.
    return Offline.getProbes(
        -9140150691089490410L, "network/columba/app/startup/ConfigApplyFlagManager_Factory", 5);
  }
}
