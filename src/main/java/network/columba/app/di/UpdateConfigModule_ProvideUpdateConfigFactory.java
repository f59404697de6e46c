/*
 * Supplies UpdateConfig instances to Dagger by asking UpdateConfigModule.INSTANCE to build one
 * from a Context taken from the stored provider. The static create wraps a Context provider in a
 * factory; get resolves the context and delegates to the static provideUpdateConfig, which rejects
 * a null result. Every method first fetches the shared JaCoCo probe array from the companion
 * ProbeCache and marks its own slot once its work succeeds.
 */
package network.columba.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.update.UpdateConfig;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class UpdateConfigModule_ProvideUpdateConfigFactory implements Factory<UpdateConfig> {
  private final Provider<Context> contextProvider;

  private UpdateConfigModule_ProvideUpdateConfigFactory(Provider<Context> contextProvider) {
    boolean[] $jacocoInit = (boolean[]) UpdateConfigModule_ProvideUpdateConfigFactory_ProbeCache.get();
    this.contextProvider = contextProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public UpdateConfig get() {
    boolean[] $jacocoInit = (boolean[]) UpdateConfigModule_ProvideUpdateConfigFactory_ProbeCache.get();
    // The Context is fetched on each get() call rather than held by the factory, so every call
    // goes back to the module.
    UpdateConfig t = provideUpdateConfig(contextProvider.get());
    $jacocoInit[1] = true;
    return t;
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory; the provider is
   * stored as given, without a null check.
   */
  public static UpdateConfigModule_ProvideUpdateConfigFactory create(
      Provider<Context> contextProvider) {
    boolean[] $jacocoInit = (boolean[]) UpdateConfigModule_ProvideUpdateConfigFactory_ProbeCache.get();
    UpdateConfigModule_ProvideUpdateConfigFactory factory = new UpdateConfigModule_ProvideUpdateConfigFactory(contextProvider);
    $jacocoInit[2] = true;
    return factory;
  }

  public static UpdateConfig provideUpdateConfig(Context context) {
    boolean[] $jacocoInit = (boolean[]) UpdateConfigModule_ProvideUpdateConfigFactory_ProbeCache.get();
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null UpdateConfig and probe slot 3 stays unset.
    UpdateConfig instance = Preconditions.checkNotNullFromProvides(UpdateConfigModule.INSTANCE.provideUpdateConfig(context));
    $jacocoInit[3] = true;
    return instance;
  }

  /**
   * Called only by the ProbeCache on first use; the parameters are ignored, and the array must
   * hold at least the four slots, 0 to 3, that this class writes.
   */
  public static boolean[] $jacocoInit(Object unused, String name, Class type) {
    return Offline.getProbes(140544720603293696L,
        "network/columba/app/di/UpdateConfigModule_ProvideUpdateConfigFactory", 5);
  }
}
