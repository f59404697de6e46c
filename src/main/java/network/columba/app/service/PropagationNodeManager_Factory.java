/*
 * Produces PropagationNodeManager objects for Dagger from ten providers, among them a coroutine
 * scope, a CoroutineDispatcher and a java.time Clock. Data flows from create, which keeps the
 * providers, to get, which calls instance, which resolves each provider once and forwards the ten
 * values to newInstance and on into the PropagationNodeManager constructor. Each get produces a
 * fresh manager. Injecting the dispatcher and the Clock through providers lets a test component
 * substitute its own. Each method also sets one entry in a five-slot coverage probe array read
 * through PropagationNodeManager_FactoryProbes after its body completes.
 */
package network.columba.app.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Clock;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import network.columba.app.data.repository.AnnounceRepository;
import network.columba.app.data.repository.ContactRepository;
import network.columba.app.data.repository.PreferredPropagationNodeRepository;
import network.columba.app.repository.SettingsRepository;
import network.columba.app.rns.api.RnsCore;
import network.columba.app.rns.api.RnsLxmf;
import network.columba.app.service.manager.InterfaceTransportObserver;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class PropagationNodeManager_Factory implements Factory<PropagationNodeManager> {
  /**
   * The ten providers are stored unresolved. Nothing they supply is created until instance is
   * called.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<AnnounceRepository> announceRepositoryProvider;

  private final Provider<RnsCore> rnsCoreProvider;

  private final Provider<RnsLxmf> rnsLxmfProvider;

  private final Provider<PreferredPropagationNodeRepository> preferredPropagationNodeRepositoryProvider;

  /**
   * The transport observer comes from the manager package, and, like the other providers, this
   * factory only passes it through.
   */
  private final Provider<InterfaceTransportObserver> transportObserverProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * Holds a Provider of Clock. In newInstance, the same name refers to the resolved Clock value,
   * which goes to the manager's constructor.
   */
  private final Provider<Clock> timeProvider;

  /**
   * Implements Factory by forwarding to instance. Probe 4 is marked only when construction
   * succeeds.
   */
  @Override
  public PropagationNodeManager get() {
    boolean[] $jacocoData = (boolean[]) PropagationNodeManager_FactoryProbes.get();
    PropagationNodeManager result = instance();
    $jacocoData[4] = true;
    return result;
  }

  /**
   * Private, leaving create as the sole constructor path. It assigns the ten providers without
   * invoking them and sets probe 0.
   */
  private PropagationNodeManager_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<AnnounceRepository> announceRepositoryProvider,
      Provider<RnsCore> rnsCoreProvider, Provider<RnsLxmf> rnsLxmfProvider,
      Provider<PreferredPropagationNodeRepository> preferredPropagationNodeRepositoryProvider,
      Provider<InterfaceTransportObserver> transportObserverProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<Clock> timeProvider) {
    boolean[] $jacocoData = (boolean[]) PropagationNodeManager_FactoryProbes.get();
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.announceRepositoryProvider = announceRepositoryProvider;
    this.rnsCoreProvider = rnsCoreProvider;
    this.rnsLxmfProvider = rnsLxmfProvider;
    this.preferredPropagationNodeRepositoryProvider = preferredPropagationNodeRepositoryProvider;
    this.transportObserverProvider = transportObserverProvider;
    this.scopeProvider = scopeProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.timeProvider = timeProvider;
    $jacocoData[0] = true;
  }

  /**
   * Calls every provider once, in the PropagationNodeManager constructor's parameter order, so a
   * new manager is built with freshly resolved arguments on each call. Any change to that
   * constructor must be matched here, in newInstance and in the fields.
   */
  public PropagationNodeManager instance() {
    boolean[] $jacocoData = (boolean[]) PropagationNodeManager_FactoryProbes.get();
    PropagationNodeManager result = newInstance(settingsRepositoryProvider.get(), contactRepositoryProvider.get(), announceRepositoryProvider.get(), rnsCoreProvider.get(), rnsLxmfProvider.get(), preferredPropagationNodeRepositoryProvider.get(), transportObserverProvider.get(), scopeProvider.get(), defaultDispatcherProvider.get(), timeProvider.get());
    $jacocoData[1] = true;
    return result;
  }

  /**
   * Static factory method that replaces direct use of the private constructor. Probe 2 is set once
   * the factory is built.
   */
  public static PropagationNodeManager_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<AnnounceRepository> announceRepositoryProvider, Provider<RnsCore> rnsCoreProvider,
      Provider<RnsLxmf> rnsLxmfProvider,
      Provider<PreferredPropagationNodeRepository> preferredPropagationNodeRepositoryProvider,
      Provider<InterfaceTransportObserver> transportObserverProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<Clock> timeProvider) {
    boolean[] $jacocoData = (boolean[]) PropagationNodeManager_FactoryProbes.get();
    PropagationNodeManager_Factory paramFactory = new PropagationNodeManager_Factory(settingsRepositoryProvider, contactRepositoryProvider, announceRepositoryProvider, rnsCoreProvider, rnsLxmfProvider, preferredPropagationNodeRepositoryProvider, transportObserverProvider, scopeProvider, defaultDispatcherProvider, timeProvider);
    $jacocoData[2] = true;
    return paramFactory;
  }

  /**
   * Constructs the manager from resolved values, including a concrete dispatcher and Clock, with
   * no providers involved. Probe 3 marks completion.
   */
  public static PropagationNodeManager newInstance(SettingsRepository settingsRepository,
      ContactRepository contactRepository, AnnounceRepository announceRepository,
      RnsCore rnsCore, RnsLxmf rnsLxmf,
      PreferredPropagationNodeRepository preferredPropagationNodeRepository,
      InterfaceTransportObserver transportObserver, CoroutineScope scope,
      CoroutineDispatcher defaultDispatcher, Clock timeProvider) {
    boolean[] $jacocoData = (boolean[]) PropagationNodeManager_FactoryProbes.get();
    PropagationNodeManager localInstance = new PropagationNodeManager(settingsRepository, contactRepository, announceRepository, rnsCore, rnsLxmf, preferredPropagationNodeRepository, transportObserver, scope, defaultDispatcher, timeProvider);
    $jacocoData[3] = true;
    return localInstance;
  }

  /**
   * Ignores its parameters and fetches this class's probe array from the JaCoCo offline runtime.
   * The count 5 has to cover every probe index set above.
   */
  public static boolean[] $jacocoInit(Object $jacoco_receiver, String $jacoco_className,
      Class $jacoco_superClass) {
    return Offline.getProbes(4479681160133453805L, "network/columba/app/service/PropagationNodeManager_Factory", 5);
  }
}
