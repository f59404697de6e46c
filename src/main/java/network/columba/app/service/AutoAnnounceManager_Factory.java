/*
 * Dagger factory that builds an AutoAnnounceManager from settings, identity repository, RNS core
 * and a coroutine scope. The four providers are stored at creation and each is resolved on every
 * call to get, then passed in a fixed order to newInstance, which calls the constructor. The probe
 * array from AutoAnnounceManagerProbes marks constructor, get, create and newInstance in slots 0
 * to 3.
 */
package network.columba.app.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import network.columba.app.data.repository.IdentityRepository;
import network.columba.app.repository.SettingsRepository;
import network.columba.app.rns.api.RnsCore;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class AutoAnnounceManager_Factory implements Factory<AutoAnnounceManager> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<IdentityRepository> identityRepositoryProvider;

  private final Provider<RnsCore> rnsCoreProvider;

  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Private, so factories are only built through create, which passes the providers through
   * unchanged.
   */
  private AutoAnnounceManager_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IdentityRepository> identityRepositoryProvider, Provider<RnsCore> rnsCoreProvider,
      Provider<CoroutineScope> scopeProvider) {
    boolean[] probes = (boolean[]) AutoAnnounceManagerProbes.get();
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.rnsCoreProvider = rnsCoreProvider;
    this.scopeProvider = scopeProvider;
    probes[0] = true;
  }

  @Override
  public AutoAnnounceManager get() {
      
    boolean[] probes = (boolean[]) AutoAnnounceManagerProbes.get();
    // Arguments are resolved left to right, settings first and scope last; each get yields a new
    // manager, and the scope passed in comes from the provider at that moment.
    AutoAnnounceManager returnThis = newInstance(settingsRepositoryProvider.get(), identityRepositoryProvider.get(), rnsCoreProvider.get(), scopeProvider.get());
    probes[1] = true;
    return returnThis;
  }

  public static AutoAnnounceManager_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<IdentityRepository> identityRepositoryProvider, Provider<RnsCore> rnsCoreProvider,
      Provider<CoroutineScope> scopeProvider) {
      
    boolean[] probes = (boolean[]) AutoAnnounceManagerProbes.get();
    // Each call builds a new factory holding these four providers.
    AutoAnnounceManager_Factory returnThis = new AutoAnnounceManager_Factory(settingsRepositoryProvider, identityRepositoryProvider, rnsCoreProvider, scopeProvider);
    probes[2] = true;
    return returnThis;
  }

  public static AutoAnnounceManager newInstance(SettingsRepository settingsRepository,
      IdentityRepository identityRepository, RnsCore rnsCore, CoroutineScope scope) {
      
    boolean[] probes = (boolean[]) AutoAnnounceManagerProbes.get();
    // The parameter order here must match the constructor's, and get relies on the same order.
    AutoAnnounceManager returnThis = new AutoAnnounceManager(settingsRepository, identityRepository, rnsCore, scope);
    probes[3] = true;
    return returnThis;
  }
  
  /* JaCoCo instrumentation */
  public static boolean[] $jacocoInit(Object thiz, String classHash, Class<?> anchor) {
  	return Offline.getProbes(3918972001013172092L, "network/columba/app/service/AutoAnnounceManager_Factory", 5);
  }
}
