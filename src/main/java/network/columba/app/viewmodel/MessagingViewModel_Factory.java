/*
 * Builds MessagingViewModel objects for the Dagger/Hilt container from twenty dependency
 * providers. The static create() stores the providers in a new factory. Each later get() calls
 * createModel(), which asks every provider for one value and passes the values, in constructor
 * order, to newInstance(), the one place here that calls the MessagingViewModel constructor.
 * Because only providers are held, no dependency is fetched until a model is requested, and each
 * request calls every provider again. Every method also marks its own slot in a JaCoCo probe array
 * shared through MessagingViewModel_FactoryProbes.
 */
package network.columba.app.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.audio.MicrophoneAdmissionArbiter;
import network.columba.app.data.repository.AnnounceRepository;
import network.columba.app.data.repository.BlockedPeerRepository;
import network.columba.app.data.repository.ContactRepository;
import network.columba.app.data.repository.ConversationRepository;
import network.columba.app.data.repository.IdentityRepository;
import network.columba.app.data.repository.ReceivedLocationRepository;
import network.columba.app.notifications.NotificationHelper;
import network.columba.app.repository.SettingsRepository;
import network.columba.app.rns.api.RnsCore;
import network.columba.app.rns.api.RnsLxmf;
import network.columba.app.rns.api.RnsTelephony;
import network.columba.app.rns.api.RnsTransportAdmin;
import network.columba.app.service.ActiveConversationManager;
import network.columba.app.service.ConversationLinkManager;
import network.columba.app.service.IdentityResolutionManager;
import network.columba.app.service.LocationSharingManager;
import network.columba.app.service.PropagationNodeManager;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * Implements Dagger's Factory interface, so the container can keep this object and call get()
 * whenever a MessagingViewModel is needed; all fields are final and set once in the constructor,
 * so one factory can serve many requests.
 */
public final class MessagingViewModel_Factory implements Factory<MessagingViewModel> {
  /**
   * The provider fields are read only by createModel(), each once per model built; their
   * declaration order mirrors the constructor parameter order, which createModel() and
   * newInstance() both follow.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<RnsCore> rnsCoreProvider;

  private final Provider<RnsLxmf> rnsLxmfProvider;

  private final Provider<RnsTransportAdmin> rnsTransportAdminProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<AnnounceRepository> announceRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<ActiveConversationManager> activeConversationManagerProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<PropagationNodeManager> propagationNodeManagerProvider;

  private final Provider<LocationSharingManager> locationSharingManagerProvider;

  private final Provider<IdentityRepository> identityRepositoryProvider;

  private final Provider<ConversationLinkManager> conversationLinkManagerProvider;

  private final Provider<ReceivedLocationRepository> receivedLocationRepositoryProvider;

  private final Provider<BlockedPeerRepository> blockedPeerRepositoryProvider;

  private final Provider<IdentityResolutionManager> identityResolutionManagerProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<RnsTelephony> rnsTelephonyProvider;

  private final Provider<MicrophoneAdmissionArbiter> microphoneArbiterProvider;

  /**
   * Last parameter in every signature here; SavedStateHandle is per-ViewModel Android state, and
   * reading it through a provider means createModel() takes whatever handle the provider returns
   * at that moment.
   */
  private final Provider<SavedStateHandle> savedStateProvider;

  @Override
  public MessagingViewModel get() { final boolean[] $jacocoInit = MessagingViewModel_FactoryProbes.get();
    MessagingViewModel messagingViewModel = createModel();
    $jacocoInit[4] = true;
    return messagingViewModel;
  }

  /**
   * Private so instances come only through create(); it copies the twenty references and calls
   * none of them, so building the factory creates no dependency.
   */
  private MessagingViewModel_Factory(Provider<Context> applicationContextProvider,
      Provider<RnsCore> rnsCoreProvider, Provider<RnsLxmf> rnsLxmfProvider,
      Provider<RnsTransportAdmin> rnsTransportAdminProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<AnnounceRepository> announceRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<ActiveConversationManager> activeConversationManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PropagationNodeManager> propagationNodeManagerProvider,
      Provider<LocationSharingManager> locationSharingManagerProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<ConversationLinkManager> conversationLinkManagerProvider,
      Provider<ReceivedLocationRepository> receivedLocationRepositoryProvider,
      Provider<BlockedPeerRepository> blockedPeerRepositoryProvider,
      Provider<IdentityResolutionManager> identityResolutionManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<RnsTelephony> rnsTelephonyProvider,
      Provider<MicrophoneAdmissionArbiter> microphoneArbiterProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    // The probe array is fetched before any field is set, and probe 0 is marked only after all
    // twenty assignments complete.
    final boolean[] $jacocoInit = MessagingViewModel_FactoryProbes.get();
    this.applicationContextProvider = applicationContextProvider;
    this.rnsCoreProvider = rnsCoreProvider;
    this.rnsLxmfProvider = rnsLxmfProvider;
    this.rnsTransportAdminProvider = rnsTransportAdminProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.announceRepositoryProvider = announceRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.activeConversationManagerProvider = activeConversationManagerProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.propagationNodeManagerProvider = propagationNodeManagerProvider;
    this.locationSharingManagerProvider = locationSharingManagerProvider;
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.conversationLinkManagerProvider = conversationLinkManagerProvider;
    this.receivedLocationRepositoryProvider = receivedLocationRepositoryProvider;
    this.blockedPeerRepositoryProvider = blockedPeerRepositoryProvider;
    this.identityResolutionManagerProvider = identityResolutionManagerProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.rnsTelephonyProvider = rnsTelephonyProvider;
    this.microphoneArbiterProvider = microphoneArbiterProvider;
    this.savedStateProvider = savedStateProvider;
    $jacocoInit[0] = true;
  }

  /**
   * Java evaluates the twenty provider get() calls left to right, from the Context to the
   * SavedStateHandle, before newInstance() runs; if any call throws, the later providers are not
   * called and no model is built. It is public, so code holding this factory can build a model
   * without going through get(), in which case probe 4 is not marked.
   */
  public MessagingViewModel createModel() { final boolean[] $jacocoInit = MessagingViewModel_FactoryProbes.get();
    MessagingViewModel messagingViewModel = newInstance(applicationContextProvider.get(), rnsCoreProvider.get(), rnsLxmfProvider.get(), rnsTransportAdminProvider.get(), conversationRepositoryProvider.get(), announceRepositoryProvider.get(), contactRepositoryProvider.get(), activeConversationManagerProvider.get(), settingsRepositoryProvider.get(), propagationNodeManagerProvider.get(), locationSharingManagerProvider.get(), identityRepositoryProvider.get(), conversationLinkManagerProvider.get(), receivedLocationRepositoryProvider.get(), blockedPeerRepositoryProvider.get(), identityResolutionManagerProvider.get(), notificationHelperProvider.get(), rnsTelephonyProvider.get(), microphoneArbiterProvider.get(), savedStateProvider.get());
    $jacocoInit[1] = true;
    return messagingViewModel;
  }

  /**
   * Static entry point used to wire the factory; each call builds a new factory around the given
   * provider references, and because all twenty Provider parameter types differ, passing them in
   * the wrong order does not compile.
   */
  public static MessagingViewModel_Factory create(Provider<Context> applicationContextProvider,
      Provider<RnsCore> rnsCoreProvider, Provider<RnsLxmf> rnsLxmfProvider,
      Provider<RnsTransportAdmin> rnsTransportAdminProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<AnnounceRepository> announceRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<ActiveConversationManager> activeConversationManagerProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<PropagationNodeManager> propagationNodeManagerProvider,
      Provider<LocationSharingManager> locationSharingManagerProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<ConversationLinkManager> conversationLinkManagerProvider,
      Provider<ReceivedLocationRepository> receivedLocationRepositoryProvider,
      Provider<BlockedPeerRepository> blockedPeerRepositoryProvider,
      Provider<IdentityResolutionManager> identityResolutionManagerProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<RnsTelephony> rnsTelephonyProvider,
      Provider<MicrophoneAdmissionArbiter> microphoneArbiterProvider,
      Provider<SavedStateHandle> savedStateProvider) {
    final boolean[] $jacocoInit = MessagingViewModel_FactoryProbes.get();
    MessagingViewModel_Factory messagingViewModel_Factory = new MessagingViewModel_Factory(applicationContextProvider, rnsCoreProvider, rnsLxmfProvider, rnsTransportAdminProvider, conversationRepositoryProvider, announceRepositoryProvider, contactRepositoryProvider, activeConversationManagerProvider, settingsRepositoryProvider, propagationNodeManagerProvider, locationSharingManagerProvider, identityRepositoryProvider, conversationLinkManagerProvider, receivedLocationRepositoryProvider, blockedPeerRepositoryProvider, identityResolutionManagerProvider, notificationHelperProvider, rnsTelephonyProvider, microphoneArbiterProvider, savedStateProvider);
    $jacocoInit[2] = true;
    return messagingViewModel_Factory;
  }

  /**
   * Static so it can be called with values already in hand rather than providers; it adds no
   * checks of its own and passes each argument unchanged, in the same position, to the
   * MessagingViewModel constructor.
   */
  public static MessagingViewModel newInstance(Context applicationContext, RnsCore rnsCore,
      RnsLxmf rnsLxmf, RnsTransportAdmin rnsTransportAdmin,
      ConversationRepository conversationRepository, AnnounceRepository announceRepository,
      ContactRepository contactRepository, ActiveConversationManager activeConversationManager,
      SettingsRepository settingsRepository, PropagationNodeManager propagationNodeManager,
      LocationSharingManager locationSharingManager, IdentityRepository identityRepository,
      ConversationLinkManager conversationLinkManager,
      ReceivedLocationRepository receivedLocationRepository,
      BlockedPeerRepository blockedPeerRepository,
      IdentityResolutionManager identityResolutionManager, NotificationHelper notificationHelper,
      RnsTelephony rnsTelephony, MicrophoneAdmissionArbiter microphoneArbiter,
      SavedStateHandle savedState) {
    final boolean[] $jacocoInit = MessagingViewModel_FactoryProbes.get();
    // Probe 3 is marked only once the constructor returns normally.
    MessagingViewModel messagingViewModel = new MessagingViewModel(applicationContext, rnsCore, rnsLxmf, rnsTransportAdmin, conversationRepository, announceRepository, contactRepository, activeConversationManager, settingsRepository, propagationNodeManager, locationSharingManager, identityRepository, conversationLinkManager, receivedLocationRepository, blockedPeerRepository, identityResolutionManager, notificationHelper, rnsTelephony, microphoneArbiter, savedState);
    $jacocoInit[3] = true;
    return messagingViewModel;
  }

  /**
   * Called by MessagingViewModel_FactoryProbes.get(), which caches the result; it asks the JaCoCo
   * offline runtime for this class's probe array, requesting 5 slots to cover indexes 0 to 4 used
   * above.
   */
  public static boolean[] $jacocoInit(Object caller, String name, Class<?> type) {
    return Offline.getProbes(178125796439027142L, "network/columba/app/viewmodel/MessagingViewModel_Factory", 5);
  }
}
