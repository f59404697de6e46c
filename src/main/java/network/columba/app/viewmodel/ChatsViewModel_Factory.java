/*
 * Builds ChatsViewModel instances for Dagger from twelve dependency providers and records JaCoCo
 * probes on each path. create() stores the providers in a new factory through the private
 * constructor. Each later get() calls createModel(), which pulls a value from every provider and
 * passes them in a fixed order to newInstance(), which calls the ChatsViewModel constructor. The
 * final providers are the only state, so one factory serves any number of get() calls, and each
 * call yields a new ChatsViewModel.
 */
package network.columba.app.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.repository.AnnounceRepository;
import network.columba.app.data.repository.BlockedPeerRepository;
import network.columba.app.data.repository.CallHistoryRepository;
import network.columba.app.data.repository.ContactRepository;
import network.columba.app.data.repository.ConversationRepository;
import network.columba.app.data.repository.ReceivedLocationRepository;
import network.columba.app.repository.SettingsRepository;
import network.columba.app.rns.api.RnsCore;
import network.columba.app.rns.api.RnsTelephony;
import network.columba.app.service.IdentityResolutionManager;
import network.columba.app.service.PropagationNodeManager;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ChatsViewModel_Factory implements Factory {
  @Override
  public Object get() {
    boolean[] probes = (boolean[])ChatsViewModel_FactoryProbes.get();
    // Delegates to createModel(); the result comes back as Object because Factory is used without
    // a type argument.
    ChatsViewModel _tmpResult = createModel();
    probes[4] = true;
    return _tmpResult;
  }

  /**
   * Providers are held instead of resolved values, so each get() resolves its dependencies when it
   * is called, not when the factory is built.
   */
  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<CallHistoryRepository> callHistoryRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<AnnounceRepository> announceRepositoryProvider;

  private final Provider<BlockedPeerRepository> blockedPeerRepositoryProvider;

  private final Provider<RnsCore> rnsCoreProvider;

  private final Provider<RnsTelephony> rnsTelephonyProvider;

  private final Provider<PropagationNodeManager> propagationNodeManagerProvider;

  private final Provider<ReceivedLocationRepository> receivedLocationRepositoryProvider;

  private final Provider<IdentityResolutionManager> identityResolutionManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * The SavedStateHandle comes through a provider like the repositories, so each ChatsViewModel
   * gets whatever handle the provider returns when createModel() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only from create(). It copies the twelve providers in without null
   * checks, so a null provider fails only later, with a NullPointerException inside createModel().
   */
  private ChatsViewModel_Factory(Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<CallHistoryRepository> callHistoryRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<AnnounceRepository> announceRepositoryProvider,
      Provider<BlockedPeerRepository> blockedPeerRepositoryProvider,
      Provider<RnsCore> rnsCoreProvider, Provider<RnsTelephony> rnsTelephonyProvider,
      Provider<PropagationNodeManager> propagationNodeManagerProvider,
      Provider<ReceivedLocationRepository> receivedLocationRepositoryProvider,
      Provider<IdentityResolutionManager> identityResolutionManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // On first construction, fetching the probe array triggers the lazy setup in
    // ChatsViewModel_FactoryProbes.
    boolean[] probes = (boolean[])ChatsViewModel_FactoryProbes.get();
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.callHistoryRepositoryProvider = callHistoryRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.announceRepositoryProvider = announceRepositoryProvider;
    this.blockedPeerRepositoryProvider = blockedPeerRepositoryProvider;
    this.rnsCoreProvider = rnsCoreProvider;
    this.rnsTelephonyProvider = rnsTelephonyProvider;
    this.propagationNodeManagerProvider = propagationNodeManagerProvider;
    this.receivedLocationRepositoryProvider = receivedLocationRepositoryProvider;
    this.identityResolutionManagerProvider = identityResolutionManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    // Set only after all twelve assignments finish, so it marks a constructor that ran to the end.
    probes[0] = true;
  }

  public ChatsViewModel createModel() {
    boolean[] probes = (boolean[])ChatsViewModel_FactoryProbes.get();
    // Arguments are evaluated left to right, so the providers are called from
    // conversationRepositoryProvider to savedStateHandleProvider. If one throws, the later ones
    // are not called and no ChatsViewModel is built.
    ChatsViewModel _tmpResult = newInstance(conversationRepositoryProvider.get(), callHistoryRepositoryProvider.get(), contactRepositoryProvider.get(), announceRepositoryProvider.get(), blockedPeerRepositoryProvider.get(), rnsCoreProvider.get(), rnsTelephonyProvider.get(), propagationNodeManagerProvider.get(), receivedLocationRepositoryProvider.get(), identityResolutionManagerProvider.get(), settingsRepositoryProvider.get(), savedStateHandleProvider.get());
    probes[1] = true;
    return _tmpResult;
  }

  /**
   * Static entry point that adds only the probe to the constructor; each call makes a separate
   * factory holding the given providers.
   */
  public static ChatsViewModel_Factory create(
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<CallHistoryRepository> callHistoryRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<AnnounceRepository> announceRepositoryProvider,
      Provider<BlockedPeerRepository> blockedPeerRepositoryProvider,
      Provider<RnsCore> rnsCoreProvider, Provider<RnsTelephony> rnsTelephonyProvider,
      Provider<PropagationNodeManager> propagationNodeManagerProvider,
      Provider<ReceivedLocationRepository> receivedLocationRepositoryProvider,
      Provider<IdentityResolutionManager> identityResolutionManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    boolean[] probes = (boolean[])ChatsViewModel_FactoryProbes.get();
    // Providers are passed in the same order as the constructor's parameters; both have to stay in
    // step with the field list.
    ChatsViewModel_Factory _tmpResult = new ChatsViewModel_Factory(conversationRepositoryProvider, callHistoryRepositoryProvider, contactRepositoryProvider, announceRepositoryProvider, blockedPeerRepositoryProvider, rnsCoreProvider, rnsTelephonyProvider, propagationNodeManagerProvider, receivedLocationRepositoryProvider, identityResolutionManagerProvider, settingsRepositoryProvider, savedStateHandleProvider);
    probes[2] = true;
    return _tmpResult;
  }

  /**
   * Takes resolved dependencies instead of providers and passes them straight through, in the same
   * order, to the ChatsViewModel constructor; no value is checked or cached.
   */
  public static ChatsViewModel newInstance(ConversationRepository conversationRepository,
      CallHistoryRepository callHistoryRepository, ContactRepository contactRepository,
      AnnounceRepository announceRepository, BlockedPeerRepository blockedPeerRepository,
      RnsCore rnsCore, RnsTelephony rnsTelephony, PropagationNodeManager propagationNodeManager,
      ReceivedLocationRepository receivedLocationRepository,
      IdentityResolutionManager identityResolutionManager, SettingsRepository settingsRepository,
      SavedStateHandle savedStateHandle) {
    boolean[] probes = (boolean[])ChatsViewModel_FactoryProbes.get();
    ChatsViewModel _tmpResult = new ChatsViewModel(conversationRepository, callHistoryRepository, contactRepository, announceRepository, blockedPeerRepository, rnsCore, rnsTelephony, propagationNodeManager, receivedLocationRepository, identityResolutionManager, settingsRepository, savedStateHandle);
    probes[3] = true;
    return _tmpResult;
  }

  // generated method that provides the probe data
  public static boolean[] $jacocoInit(Object obj, java.lang.String objName, java.lang.Class objClass) {
    // Five slots, indices 0 to 4: constructor, createModel(), create(), newInstance() and get().
    return Offline.getProbes(459428165848661476L, "network/columba/app/viewmodel/ChatsViewModel_Factory", 5);
  }
}
