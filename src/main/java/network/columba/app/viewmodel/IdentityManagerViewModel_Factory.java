/*
 * Builds IdentityManagerViewModel instances for Dagger from five providers. create stores the
 * providers in a new factory. Each get goes through getProvided, which takes one value from every
 * provider and passes them to newInstance, which calls the view model's constructor. The factory
 * holds no view model of its own, so every get produces a new IdentityManagerViewModel. Each step
 * marks its own JaCoCo slot in the array cached by IdentityManagerViewModel_Factory_Probes.
 */
package network.columba.app.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.crypto.IdentityKeyProvider;
import network.columba.app.data.repository.IdentityRepository;
import network.columba.app.rns.api.RnsCore;
import network.columba.app.service.InterfaceConfigManager;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class IdentityManagerViewModel_Factory implements Factory<IdentityManagerViewModel> {
  /**
   * Providers are stored instead of values so each dependency is fetched at get time, not when the
   * factory is created.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IdentityRepository> identityRepositoryProvider;

  /**
   * Unlike its sibling fields it lacks the Provider suffix, but it holds a Provider of
   * IdentityKeyProvider, not the key provider itself.
   */
  private final Provider<IdentityKeyProvider> identityKeyProvider;

  private final Provider<RnsCore> rnsCoreProvider;

  private final Provider<InterfaceConfigManager> interfaceConfigManagerProvider;

  /**
   * Private, so instances come only from create; the five providers are kept exactly as passed.
   */
  private IdentityManagerViewModel_Factory(Provider<Context> contextProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<IdentityKeyProvider> identityKeyProvider, Provider<RnsCore> rnsCoreProvider,
      Provider<InterfaceConfigManager> interfaceConfigManagerProvider) {
    boolean[] $jacocoInit = (boolean[]) IdentityManagerViewModel_Factory_Probes.get();
    this.contextProvider = contextProvider;
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.identityKeyProvider = identityKeyProvider;
    this.rnsCoreProvider = rnsCoreProvider;
    this.interfaceConfigManagerProvider = interfaceConfigManagerProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public IdentityManagerViewModel get() {
    // Delegates to getProvided and marks slot 4 only if that returns without throwing.
    boolean[] $jacocoInit = (boolean[]) IdentityManagerViewModel_Factory_Probes.get();
    IdentityManagerViewModel provided = getProvided();
    $jacocoInit[4] = true;
    return provided;
  }

  public IdentityManagerViewModel getProvided() {
    boolean[] $jacocoInit = (boolean[]) IdentityManagerViewModel_Factory_Probes.get();
    // Arguments are evaluated left to right: context, identity repository, key provider, RNS core,
    // then interface config manager; if any provider throws, no view model is built and slot 1
    // stays unset.
    IdentityManagerViewModel newInstance = newInstance(contextProvider.get(), identityRepositoryProvider.get(), identityKeyProvider.get(), rnsCoreProvider.get(), interfaceConfigManagerProvider.get());
    $jacocoInit[1] = true;
    return newInstance;
  }

  /**
   * Returns a fresh factory on every call, unlike the holder-based singleton used for key-set
   * factories, so several factories may share the same providers.
   */
  public static IdentityManagerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<IdentityKeyProvider> identityKeyProvider, Provider<RnsCore> rnsCoreProvider,
      Provider<InterfaceConfigManager> interfaceConfigManagerProvider) {
    boolean[] $jacocoInit = (boolean[]) IdentityManagerViewModel_Factory_Probes.get();
    IdentityManagerViewModel_Factory factory = new IdentityManagerViewModel_Factory(contextProvider, identityRepositoryProvider, identityKeyProvider, rnsCoreProvider, interfaceConfigManagerProvider);
    $jacocoInit[2] = true;
    return factory;
  }

  /**
   * Usable without a factory when the caller already has all five dependencies; it only forwards
   * them to the constructor in the same order.
   */
  public static IdentityManagerViewModel newInstance(Context context,
      IdentityRepository identityRepository, IdentityKeyProvider identityKeyProvider,
      RnsCore rnsCore, InterfaceConfigManager interfaceConfigManager) {
    boolean[] $jacocoInit = (boolean[]) IdentityManagerViewModel_Factory_Probes.get();
    IdentityManagerViewModel instance = new IdentityManagerViewModel(context, identityRepository, identityKeyProvider, rnsCore, interfaceConfigManager);
    $jacocoInit[3] = true;
    return instance;
  }

  public static boolean[] $jacocoInit(Object owner, String name, Class type) {
    return Offline.getProbes(618603196744207548L, "network/columba/app/viewmodel/IdentityManagerViewModel_Factory", 5);
  }
}
