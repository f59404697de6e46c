/*
 * Builds the CallsFromContactsGate from a Context and a ServiceSettingsAccessor by calling
 * PersistenceModule.INSTANCE.provideCallsFromContactsGate. create pairs the two providers in a new
 * factory. get reads both providers on each call and forwards the values to the static
 * provideCallsFromContactsGate, which also serves callers that already hold both objects. Each
 * method marks a JaCoCo coverage probe in the array loaded once through
 * PersistenceModuleProvideCallsFromContactsGateFactoryProbes, and it marks the probe only after
 * the call before it returns normally.
 */
package network.columba.app.rns.host.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.rns.host.persistence.CallsFromContactsGate;
import network.columba.app.rns.host.persistence.ServiceSettingsAccessor;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class PersistenceModule_ProvideCallsFromContactsGateFactory implements Factory<CallsFromContactsGate> {
  private final Provider<Context> contextProvider;

  private final Provider<ServiceSettingsAccessor> settingsAccessorProvider;

  private PersistenceModule_ProvideCallsFromContactsGateFactory(Provider<Context> contextProvider,
      Provider<ServiceSettingsAccessor> settingsAccessorProvider) {
    boolean[] probes = (boolean[]) PersistenceModuleProvideCallsFromContactsGateFactoryProbes.get();
    this.contextProvider = contextProvider;
    this.settingsAccessorProvider = settingsAccessorProvider;
    probes[0] = true;
  }

  @Override
  public CallsFromContactsGate get() {
    boolean[] probes = (boolean[]) PersistenceModuleProvideCallsFromContactsGateFactoryProbes.get();
    // Java evaluates arguments left to right, so the Context provider is read before the settings
    // provider; neither value is kept between calls.
    CallsFromContactsGate gate = provideCallsFromContactsGate(contextProvider.get(), settingsAccessorProvider.get());
    probes[1] = true;
    return gate;
  }

  public static PersistenceModule_ProvideCallsFromContactsGateFactory create(
      Provider<Context> contextProvider, Provider<ServiceSettingsAccessor> settingsAccessorProvider) {
    boolean[] probes = (boolean[]) PersistenceModuleProvideCallsFromContactsGateFactoryProbes.get();
    PersistenceModule_ProvideCallsFromContactsGateFactory factory = new PersistenceModule_ProvideCallsFromContactsGateFactory(contextProvider, settingsAccessorProvider);
    probes[2] = true;
    return factory;
  }

  public static CallsFromContactsGate provideCallsFromContactsGate(Context context,
      ServiceSettingsAccessor settingsAccessor) {
    boolean[] probes = (boolean[]) PersistenceModuleProvideCallsFromContactsGateFactoryProbes.get();
    // checkNotNullFromProvides throws if the module returns null, so get never hands out a null
    // gate.
    CallsFromContactsGate gate = Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideCallsFromContactsGate(context, settingsAccessor));
    probes[3] = true;
    return gate;
  }

  public static boolean[] $jacocoInit(Object owner, String fieldName, Class type) {
    // Returns the five-slot probe array registered with the JaCoCo offline runtime under this
    // class's name; the owner, field name and type arguments are not used.
    return Offline.getProbes(-1974346523549784399L,
        "network/columba/app/rns/host/di/PersistenceModule_ProvideCallsFromContactsGateFactory", 5);
  }
}
