/*
 * Assembles a PythonCallManager from seven dependencies: a Context, a ChaquopyRnsBackend, a
 * PythonNetworkTransport, a CallLifecycleRecorder, a CallCoordinator, a ServiceSettingsAccessor
 * and a CallsFromContactsGate. create stores one provider per dependency. Each get goes through
 * getManager, which resolves all seven providers in declaration order and hands the values to
 * HostBackendModule.INSTANCE.providePythonCallManager. The static providePythonCallManager can be
 * called directly with ready values and throws when the module returns null.
 */
package network.columba.app.rns.host;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.rns.api.call.CallLifecycleRecorder;
import network.columba.app.rns.backend.py.ChaquopyRnsBackend;
import network.columba.app.rns.host.persistence.CallsFromContactsGate;
import network.columba.app.rns.host.persistence.ServiceSettingsAccessor;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

import tech.solvivio.lxst.core.CallCoordinator;

public final class HostBackendModule_ProvidePythonCallManagerFactory implements Factory<PythonCallManager> {
  /**
   * The seven providers are kept in the order the module method takes its arguments; each type is
   * distinct, so the compiler flags any mismatch between the constructor, create and the module
   * call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ChaquopyRnsBackend> backendProvider;

  private final Provider<PythonNetworkTransport> transportProvider;

  private final Provider<CallLifecycleRecorder> callLifecycleRecorderProvider;

  private final Provider<CallCoordinator> callCoordinatorProvider;

  private final Provider<ServiceSettingsAccessor> settingsAccessorProvider;

  private final Provider<CallsFromContactsGate> contactsGateProvider;

  /**
   * Private, so instances come only from create.
   */
  private HostBackendModule_ProvidePythonCallManagerFactory(Provider<Context> contextProvider,
      Provider<ChaquopyRnsBackend> backendProvider,
      Provider<PythonNetworkTransport> transportProvider,
      Provider<CallLifecycleRecorder> callLifecycleRecorderProvider,
      Provider<CallCoordinator> callCoordinatorProvider,
      Provider<ServiceSettingsAccessor> settingsAccessorProvider,
      Provider<CallsFromContactsGate> contactsGateProvider) {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvidePythonCallManagerFactoryProbes.get();
    this.contextProvider = contextProvider;
    this.backendProvider = backendProvider;
    this.transportProvider = transportProvider;
    this.callLifecycleRecorderProvider = callLifecycleRecorderProvider;
    this.callCoordinatorProvider = callCoordinatorProvider;
    this.settingsAccessorProvider = settingsAccessorProvider;
    this.contactsGateProvider = contactsGateProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public PythonCallManager get() {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvidePythonCallManagerFactoryProbes.get();
    PythonCallManager manager = getManager();
    $jacocoInit[4] = true;
    return manager;
  }

  public PythonCallManager getManager() {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvidePythonCallManagerFactoryProbes.get();
    // All seven providers are asked on every get, left to right as Java evaluates arguments; if
    // one throws, the later ones are not asked and the module is not called. No manager is stored,
    // so reuse depends on the providers and the module.
    PythonCallManager providePythonCallManager = providePythonCallManager(contextProvider.get(), backendProvider.get(), transportProvider.get(), callLifecycleRecorderProvider.get(), callCoordinatorProvider.get(), settingsAccessorProvider.get(), contactsGateProvider.get());
    $jacocoInit[1] = true;
    return providePythonCallManager;
  }

  public static HostBackendModule_ProvidePythonCallManagerFactory create(
      Provider<Context> contextProvider, Provider<ChaquopyRnsBackend> backendProvider,
      Provider<PythonNetworkTransport> transportProvider,
      Provider<CallLifecycleRecorder> callLifecycleRecorderProvider,
      Provider<CallCoordinator> callCoordinatorProvider,
      Provider<ServiceSettingsAccessor> settingsAccessorProvider,
      Provider<CallsFromContactsGate> contactsGateProvider) {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvidePythonCallManagerFactoryProbes.get();
    // The factory only holds the providers; none of them is asked until get runs, so building the
    // factory has no side effects on the dependencies.
    HostBackendModule_ProvidePythonCallManagerFactory hostBackendModule_ProvidePythonCallManagerFactory = new HostBackendModule_ProvidePythonCallManagerFactory(contextProvider, backendProvider, transportProvider, callLifecycleRecorderProvider, callCoordinatorProvider, settingsAccessorProvider, contactsGateProvider);
    $jacocoInit[2] = true;
    return hostBackendModule_ProvidePythonCallManagerFactory;
  }

  public static PythonCallManager providePythonCallManager(Context context,
      ChaquopyRnsBackend backend, PythonNetworkTransport transport,
      CallLifecycleRecorder callLifecycleRecorder, CallCoordinator callCoordinator,
      ServiceSettingsAccessor settingsAccessor, CallsFromContactsGate contactsGate) {
    boolean[] $jacocoInit = (boolean[]) HostBackendModule_ProvidePythonCallManagerFactoryProbes.get();
    // The module decides how these values become a manager; this class only forwards them
    // unchanged.
    PythonCallManager providePythonCallManager = HostBackendModule.INSTANCE.providePythonCallManager(context, backend, transport, callLifecycleRecorder, callCoordinator, settingsAccessor, contactsGate);
    $jacocoInit[3] = true;
    // A null manager from the module raises an exception here, so get never returns null.
    return Preconditions.checkNotNullFromProvides(providePythonCallManager);
  }

  /**
   * Returns the coverage probe array for this class.
   */
  public static boolean[] $jacocoInit(Object lookup, String name, Class<?> type) {
    return Offline.getProbes(-7850278766516983894L,
        "network/columba/app/rns/host/HostBackendModule_ProvidePythonCallManagerFactory", 5);
  }
}
