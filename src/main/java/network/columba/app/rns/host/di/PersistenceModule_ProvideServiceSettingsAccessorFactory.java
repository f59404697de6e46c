/*
 * Builds a ServiceSettingsAccessor for Dagger from a Context provider. create() wraps the
 * provider, and get() and get_2() pull a Context on each call and hand it to the static
 * provideServiceSettingsAccessor. That method delegates to PersistenceModule.INSTANCE and rejects
 * a null result. No accessor is cached here, so each get() yields whatever the module returns for
 * a fresh call. Every method first fetches the shared probe array from the Condy0 holder and marks
 * its own slot, indices 0 to 4.
 */
package network.columba.app.rns.host.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.rns.host.persistence.ServiceSettingsAccessor;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class PersistenceModule_ProvideServiceSettingsAccessorFactory implements Factory {
  private final Provider<Context> contextProvider;

  /**
   * Private, so create() is the only way to build one.
   */
  private PersistenceModule_ProvideServiceSettingsAccessorFactory(Provider<Context> contextProvider) {
    boolean[] $jacocoInit = (boolean[]) PersistenceModule_ProvideServiceSettingsAccessorFactory$$ExternalSynthetic$Condy0.get();
    this.contextProvider = contextProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public Object get() {
    boolean[] $jacocoInit = (boolean[]) PersistenceModule_ProvideServiceSettingsAccessorFactory$$ExternalSynthetic$Condy0.get();
    ServiceSettingsAccessor serviceSettingsAccessor = get_2();
    $jacocoInit[4] = true;
    return serviceSettingsAccessor;
  }

  public ServiceSettingsAccessor get_2() {
    boolean[] $jacocoInit = (boolean[]) PersistenceModule_ProvideServiceSettingsAccessorFactory$$ExternalSynthetic$Condy0.get();
    // The Context is fetched from the provider at each call, not once at construction.
    ServiceSettingsAccessor serviceSettingsAccessor = provideServiceSettingsAccessor(contextProvider.get());
    $jacocoInit[1] = true;
    return serviceSettingsAccessor;
  }

  public static PersistenceModule_ProvideServiceSettingsAccessorFactory create(
      Provider<Context> contextProvider) {
    boolean[] $jacocoInit = (boolean[]) PersistenceModule_ProvideServiceSettingsAccessorFactory$$ExternalSynthetic$Condy0.get();
    PersistenceModule_ProvideServiceSettingsAccessorFactory persistenceModule_ProvideServiceSettingsAccessorFactory = new PersistenceModule_ProvideServiceSettingsAccessorFactory(contextProvider);
    $jacocoInit[2] = true;
    return persistenceModule_ProvideServiceSettingsAccessorFactory;
  }

  public static ServiceSettingsAccessor provideServiceSettingsAccessor(Context context) {
    boolean[] $jacocoInit = (boolean[]) PersistenceModule_ProvideServiceSettingsAccessorFactory$$ExternalSynthetic$Condy0.get();
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null.
    ServiceSettingsAccessor serviceSettingsAccessor = Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideServiceSettingsAccessor(context));
    $jacocoInit[3] = true;
    return serviceSettingsAccessor;
  }

  public static boolean[] $jacocoInit(Object lookup, String fieldName, Class type) {
    // The final argument 5 is the probe count, matching slots 0 to 4 set by the methods above.
    return Offline.getProbes(-4099308082472113795L, "network/columba/app/rns/host/di/PersistenceModule_ProvideServiceSettingsAccessorFactory", 5);
  }
}
