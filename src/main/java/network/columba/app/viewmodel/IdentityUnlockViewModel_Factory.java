/*
 * Builds IdentityUnlockViewModel instances from four providers: a Context, an IdentityRepository,
 * a SettingsRepository and an RnsCore. create() wraps the four providers in a new factory. Each
 * get() goes through getInstance(), which pulls one value from every provider and passes them to
 * the static newInstance(), which calls the view model's constructor. The providers are queried on
 * every call, so each get() returns a new view model. Whether it shares dependency objects with
 * earlier ones depends on how each provider behaves.
 */
package network.columba.app.viewmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.repository.IdentityRepository;
import network.columba.app.repository.SettingsRepository;
import network.columba.app.rns.api.RnsCore;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class IdentityUnlockViewModel_Factory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<IdentityRepository> identityRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RnsCore> rnsCoreProvider;

  /**
   * The providers are stored as given, without null checks, so a null provider fails only when
   * getInstance() dereferences it.
   */
  private IdentityUnlockViewModel_Factory(Provider<Context> contextProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RnsCore> rnsCoreProvider) {
    boolean[] $jacocoData = (boolean[]) IdentityUnlockViewModel_FactoryProbes.get();
    this.contextProvider = contextProvider;
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.rnsCoreProvider = rnsCoreProvider;
    $jacocoData[0] = true;
  }

  @Override
  public Object get() {
    boolean[] $jacocoData = (boolean[]) IdentityUnlockViewModel_FactoryProbes.get();
    // get() returns Object because Factory is implemented as a raw type here.
    IdentityUnlockViewModel value = getInstance();
    $jacocoData[4] = true;
    return value;
  }

  public IdentityUnlockViewModel getInstance() {
    boolean[] $jacocoData = (boolean[]) IdentityUnlockViewModel_FactoryProbes.get();
    // Provider values are fetched in argument order: context, identity repository, settings
    // repository, then RnsCore. If any provider throws, no view model is built.
    IdentityUnlockViewModel instance = newInstance(contextProvider.get(), identityRepositoryProvider.get(), settingsRepositoryProvider.get(), rnsCoreProvider.get());
    $jacocoData[1] = true;
    return instance;
  }

  /**
   * Unlike a stateless factory, this returns a fresh factory on each call because it captures the
   * given providers.
   */
  public static IdentityUnlockViewModel_Factory create(
      Provider<Context> contextProvider, Provider<IdentityRepository> identityRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RnsCore> rnsCoreProvider) {
    boolean[] $jacocoData = (boolean[]) IdentityUnlockViewModel_FactoryProbes.get();
    IdentityUnlockViewModel_Factory factory = new IdentityUnlockViewModel_Factory(contextProvider, identityRepositoryProvider, settingsRepositoryProvider, rnsCoreProvider);
    $jacocoData[2] = true;
    return factory;
  }

  /**
   * This method is static, so code that already holds the four dependencies can build the view
   * model without any providers.
   */
  public static IdentityUnlockViewModel newInstance(Context context,
      IdentityRepository identityRepository, SettingsRepository settingsRepository,
      RnsCore rnsCore) {
    boolean[] $jacocoData = (boolean[]) IdentityUnlockViewModel_FactoryProbes.get();
    IdentityUnlockViewModel instance = new IdentityUnlockViewModel(context, identityRepository, settingsRepository, rnsCore);
    $jacocoData[3] = true;
    return instance;
  }

  /**
   * A probe count of 5 covers slots 0 to 4, used by the constructor, getInstance, create,
   * newInstance and get.
   */
  public static boolean[] $jacocoInit(Object receiver, String fieldName, Class fieldType) {
    return Offline.getProbes(-2906135388425714967L, "network/columba/app/viewmodel/IdentityUnlockViewModel_Factory",
        5);
  }
}
