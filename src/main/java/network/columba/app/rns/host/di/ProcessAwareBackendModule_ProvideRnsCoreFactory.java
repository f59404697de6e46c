/*
 * Derives an RnsCore from an RnsBackend for Dagger. create() holds the backend provider, and get()
 * routes through get_2(). get_2() pulls a backend and passes it to the static provideRnsCore,
 * which delegates to ProcessAwareBackendModule.INSTANCE with a non-null check. Nothing is cached
 * in this class, so the backend provider is asked on every get_2() call. Each method stamps its
 * own index in the probe array shared through the Condy0 holder.
 */
package network.columba.app.rns.host.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.rns.api.RnsBackend;
import network.columba.app.rns.api.RnsCore;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ProcessAwareBackendModule_ProvideRnsCoreFactory implements Factory {
  private final Provider<RnsBackend> rnsBackendProvider;

  /**
   * Private; instances come from create() only.
   */
  private ProcessAwareBackendModule_ProvideRnsCoreFactory(Provider<RnsBackend> rnsBackendProvider) {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideRnsCoreFactory$$ExternalSynthetic$Condy0.get();
    this.rnsBackendProvider = rnsBackendProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public Object get() {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideRnsCoreFactory$$ExternalSynthetic$Condy0.get();
    RnsCore rnsCore = get_2();
    $jacocoInit[4] = true;
    return rnsCore;
  }

  public RnsCore get_2() {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideRnsCoreFactory$$ExternalSynthetic$Condy0.get();
    // The backend is fetched per call; whether it is one shared instance depends on the provider
    // passed to create().
    RnsCore rnsCore = provideRnsCore(rnsBackendProvider.get());
    $jacocoInit[1] = true;
    return rnsCore;
  }

  public static ProcessAwareBackendModule_ProvideRnsCoreFactory create(
      Provider<RnsBackend> rnsBackendProvider) {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideRnsCoreFactory$$ExternalSynthetic$Condy0.get();
    ProcessAwareBackendModule_ProvideRnsCoreFactory processAwareBackendModule_ProvideRnsCoreFactory = new ProcessAwareBackendModule_ProvideRnsCoreFactory(rnsBackendProvider);
    $jacocoInit[2] = true;
    return processAwareBackendModule_ProvideRnsCoreFactory;
  }

  public static RnsCore provideRnsCore(RnsBackend rnsBackend) {
    boolean[] $jacocoInit = (boolean[]) ProcessAwareBackendModule_ProvideRnsCoreFactory$$ExternalSynthetic$Condy0.get();
    // A null RnsCore from the module throws NullPointerException instead of being returned.
    RnsCore rnsCore = Preconditions.checkNotNullFromProvides(ProcessAwareBackendModule.INSTANCE.provideRnsCore(rnsBackend));
    $jacocoInit[3] = true;
    return rnsCore;
  }

  public static boolean[] $jacocoInit(Object lookup, String fieldName, Class type) {
    return Offline.getProbes(517128834742377472L, "network/columba/app/rns/host/di/ProcessAwareBackendModule_ProvideRnsCoreFactory", 5);
  }
}
