/*
 * Supplies InterfaceConfigManager instances to Dagger by holding one Provider per dependency and
 * resolving them only when get() is called. get() pulls a current value from each of the fifteen
 * providers and passes them, in a fixed order, to the static provideInterfaceConfigManager. That
 * method forwards them to the InterfaceDatabaseModule singleton and rejects a null result.
 * Instances are built only through create(), because the constructor is private, and the static
 * provide method can also be called directly with values already at hand.
 */
package network.columba.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import network.columba.app.data.crypto.IdentityKeyProvider;
import network.columba.app.data.db.ColumbaDatabase;
import network.columba.app.data.repository.ConversationRepository;
import network.columba.app.data.repository.IdentityRepository;
import network.columba.app.repository.InterfaceRepository;
import network.columba.app.repository.SettingsRepository;
import network.columba.app.rns.api.RnsCore;
import network.columba.app.rns.api.RnsTransportAdmin;
import network.columba.app.service.AutoAnnounceManager;
import network.columba.app.service.IdentityResolutionManager;
import network.columba.app.service.InterfaceConfigManager;
import network.columba.app.service.MessageCollector;
import network.columba.app.service.PropagationNodeManager;
import network.columba.app.service.manager.InterfaceTransportObserver;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterfaceDatabaseModule_ProvideInterfaceConfigManagerFactory implements Factory<InterfaceConfigManager> {
  // Each field keeps its Provider unresolved so that building the factory creates no dependency;
  // values are fetched only inside get(), which defers that work until an InterfaceConfigManager
  // is actually requested.
  private final Provider<Context> contextProvider;

  private final Provider<RnsCore> rnsCoreProvider;

  private final Provider<RnsTransportAdmin> rnsTransportAdminProvider;

  private final Provider<InterfaceRepository> interfaceRepositoryProvider;

  private final Provider<IdentityRepository> identityRepositoryProvider;

  // Unlike its neighbours this field name has no Provider suffix, but it still holds a Provider
  // whose get() yields the IdentityKeyProvider dependency.
  private final Provider<IdentityKeyProvider> identityKeyProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<MessageCollector> messageCollectorProvider;

  // This is the ColumbaDatabase dependency, not the InterfaceDatabase that the sibling factories
  // in this package work with.
  private final Provider<ColumbaDatabase> databaseProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AutoAnnounceManager> autoAnnounceManagerProvider;

  private final Provider<IdentityResolutionManager> identityResolutionManagerProvider;

  private final Provider<PropagationNodeManager> propagationNodeManagerProvider;

  private final Provider<InterfaceTransportObserver> transportObserverProvider;

  // The coroutine scope is handed to the module unchanged; this factory starts no coroutines of
  // its own.
  private final Provider<CoroutineScope> applicationScopeProvider;

  // The constructor only stores the providers and calls none of them; each field must receive the
  // matching provider, because get() reads the fields by name when it builds the argument list.
  private InterfaceDatabaseModule_ProvideInterfaceConfigManagerFactory(
      Provider<Context> contextProvider, Provider<RnsCore> rnsCoreProvider,
      Provider<RnsTransportAdmin> rnsTransportAdminProvider,
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<IdentityKeyProvider> identityKeyProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<MessageCollector> messageCollectorProvider,
      Provider<ColumbaDatabase> databaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AutoAnnounceManager> autoAnnounceManagerProvider,
      Provider<IdentityResolutionManager> identityResolutionManagerProvider,
      Provider<PropagationNodeManager> propagationNodeManagerProvider,
      Provider<InterfaceTransportObserver> transportObserverProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.contextProvider = contextProvider;
    this.rnsCoreProvider = rnsCoreProvider;
    this.rnsTransportAdminProvider = rnsTransportAdminProvider;
    this.interfaceRepositoryProvider = interfaceRepositoryProvider;
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.identityKeyProvider = identityKeyProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.messageCollectorProvider = messageCollectorProvider;
    this.databaseProvider = databaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.autoAnnounceManagerProvider = autoAnnounceManagerProvider;
    this.identityResolutionManagerProvider = identityResolutionManagerProvider;
    this.propagationNodeManagerProvider = propagationNodeManagerProvider;
    this.transportObserverProvider = transportObserverProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public InterfaceConfigManager get() {
    // Every provider's get() is called on each invocation and nothing is kept, so whether two
    // calls share one InterfaceConfigManager depends on the module and the providers, not on this
    // factory. The arguments follow the exact parameter order of the module method.
    return provideInterfaceConfigManager(contextProvider.get(), rnsCoreProvider.get(), rnsTransportAdminProvider.get(), interfaceRepositoryProvider.get(), identityRepositoryProvider.get(), identityKeyProvider.get(), conversationRepositoryProvider.get(), messageCollectorProvider.get(), databaseProvider.get(), settingsRepositoryProvider.get(), autoAnnounceManagerProvider.get(), identityResolutionManagerProvider.get(), propagationNodeManagerProvider.get(), transportObserverProvider.get(), applicationScopeProvider.get());
  }

  // This is the only way to build the factory; it wraps the given providers without resolving any
  // of them.
  public static InterfaceDatabaseModule_ProvideInterfaceConfigManagerFactory create(
      Provider<Context> contextProvider, Provider<RnsCore> rnsCoreProvider,
      Provider<RnsTransportAdmin> rnsTransportAdminProvider,
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<IdentityKeyProvider> identityKeyProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<MessageCollector> messageCollectorProvider,
      Provider<ColumbaDatabase> databaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AutoAnnounceManager> autoAnnounceManagerProvider,
      Provider<IdentityResolutionManager> identityResolutionManagerProvider,
      Provider<PropagationNodeManager> propagationNodeManagerProvider,
      Provider<InterfaceTransportObserver> transportObserverProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new InterfaceDatabaseModule_ProvideInterfaceConfigManagerFactory(contextProvider, rnsCoreProvider, rnsTransportAdminProvider, interfaceRepositoryProvider, identityRepositoryProvider, identityKeyProvider, conversationRepositoryProvider, messageCollectorProvider, databaseProvider, settingsRepositoryProvider, autoAnnounceManagerProvider, identityResolutionManagerProvider, propagationNodeManagerProvider, transportObserverProvider, applicationScopeProvider);
  }

  // The method is static so it can be used without a factory instance when all fifteen
  // dependencies are already available.
  public static InterfaceConfigManager provideInterfaceConfigManager(Context context,
      RnsCore rnsCore, RnsTransportAdmin rnsTransportAdmin,
      InterfaceRepository interfaceRepository, IdentityRepository identityRepository,
      IdentityKeyProvider identityKeyProvider,
      ConversationRepository conversationRepository, MessageCollector messageCollector,
      ColumbaDatabase database, SettingsRepository settingsRepository,
      AutoAnnounceManager autoAnnounceManager,
      IdentityResolutionManager identityResolutionManager,
      PropagationNodeManager propagationNodeManager,
      InterfaceTransportObserver transportObserver, CoroutineScope applicationScope) {
    // checkNotNullFromProvides throws a NullPointerException if the module's provide method
    // returns null, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(InterfaceDatabaseModule.INSTANCE.provideInterfaceConfigManager(context, rnsCore, rnsTransportAdmin, interfaceRepository, identityRepository, identityKeyProvider, conversationRepository, messageCollector, database, settingsRepository, autoAnnounceManager, identityResolutionManager, propagationNodeManager, transportObserver, applicationScope));
  }
}
