/*
 * Supplies MessageCollector instances to Dagger from nine providers covering the RNS core and LXMF
 * APIs, four repositories, a notification helper and two DAOs. create wraps the providers, get
 * forwards to instance, and instance resolves every provider once and hands the values to
 * newInstance, which invokes the MessageCollector constructor. As a result, each get yields a
 * distinct collector. Every method also records a hit in a five-slot coverage probe array obtained
 * lazily from MessageCollector_FactoryProbes, and it writes that slot only after its own work
 * completes.
 */
package network.columba.app.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.db.dao.MessageDao;
import network.columba.app.data.db.dao.PeerIconDao;
import network.columba.app.data.repository.AnnounceRepository;
import network.columba.app.data.repository.ContactRepository;
import network.columba.app.data.repository.ConversationRepository;
import network.columba.app.data.repository.IdentityRepository;
import network.columba.app.notifications.NotificationHelper;
import network.columba.app.rns.api.RnsCore;
import network.columba.app.rns.api.RnsLxmf;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class MessageCollector_Factory implements Factory<MessageCollector> {
  /**
   * Each provider is held unresolved until instance runs, so constructing the factory never
   * triggers creation of repositories, DAOs or the notification helper.
   */
  private final Provider<RnsCore> rnsCoreProvider;

  private final Provider<RnsLxmf> rnsLxmfProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private final Provider<AnnounceRepository> announceRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<IdentityRepository> identityRepositoryProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<PeerIconDao> peerIconDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  /**
   * Factory entry point. It delegates entirely to instance and marks probe 4 afterwards, so a
   * failure while building leaves that probe false.
   */
  @Override
  public MessageCollector get() {
    boolean[] $jacocoData = (boolean[]) MessageCollector_FactoryProbes.get();
    MessageCollector result = instance();
    $jacocoData[4] = true;
    return result;
  }

  /**
   * Private, so callers must go through create. It only copies the nine references and sets probe
   * 0.
   */
  private MessageCollector_Factory(Provider<RnsCore> rnsCoreProvider,
      Provider<RnsLxmf> rnsLxmfProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<AnnounceRepository> announceRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<PeerIconDao> peerIconDaoProvider, Provider<MessageDao> messageDaoProvider) {
    boolean[] $jacocoData = (boolean[]) MessageCollector_FactoryProbes.get();
    this.rnsCoreProvider = rnsCoreProvider;
    this.rnsLxmfProvider = rnsLxmfProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    this.announceRepositoryProvider = announceRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.identityRepositoryProvider = identityRepositoryProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.peerIconDaoProvider = peerIconDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
    $jacocoData[0] = true;
  }

  /**
   * Resolves all nine providers in the order the MessageCollector constructor expects. A reordered
   * constructor must be mirrored here and in newInstance, and the same applies to an added or
   * removed parameter.
   */
  public MessageCollector instance() {
    boolean[] $jacocoData = (boolean[]) MessageCollector_FactoryProbes.get();
    MessageCollector result = newInstance(rnsCoreProvider.get(), rnsLxmfProvider.get(), conversationRepositoryProvider.get(), announceRepositoryProvider.get(), contactRepositoryProvider.get(), identityRepositoryProvider.get(), notificationHelperProvider.get(), peerIconDaoProvider.get(), messageDaoProvider.get());
    $jacocoData[1] = true;
    return result;
  }

  /**
   * Public static way to build the factory, since the constructor is private. It marks probe 2.
   */
  public static MessageCollector_Factory create(Provider<RnsCore> rnsCoreProvider,
      Provider<RnsLxmf> rnsLxmfProvider,
      Provider<ConversationRepository> conversationRepositoryProvider,
      Provider<AnnounceRepository> announceRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<IdentityRepository> identityRepositoryProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<PeerIconDao> peerIconDaoProvider, Provider<MessageDao> messageDaoProvider) {
    boolean[] $jacocoData = (boolean[]) MessageCollector_FactoryProbes.get();
    MessageCollector_Factory paramFactory = new MessageCollector_Factory(rnsCoreProvider, rnsLxmfProvider, conversationRepositoryProvider, announceRepositoryProvider, contactRepositoryProvider, identityRepositoryProvider, notificationHelperProvider, peerIconDaoProvider, messageDaoProvider);
    $jacocoData[2] = true;
    return paramFactory;
  }

  /**
   * Creates a collector from already-resolved dependencies, without touching any provider. It sets
   * probe 3 after construction.
   */
  public static MessageCollector newInstance(RnsCore rnsCore, RnsLxmf rnsLxmf,
      ConversationRepository conversationRepository, AnnounceRepository announceRepository,
      ContactRepository contactRepository, IdentityRepository identityRepository,
      NotificationHelper notificationHelper, PeerIconDao peerIconDao, MessageDao messageDao) {
    boolean[] $jacocoData = (boolean[]) MessageCollector_FactoryProbes.get();
    MessageCollector localInstance = new MessageCollector(rnsCore, rnsLxmf, conversationRepository, announceRepository, contactRepository, identityRepository, notificationHelper, peerIconDao, messageDao);
    $jacocoData[3] = true;
    return localInstance;
  }

  /**
   * Its arguments go unused. It returns the JaCoCo offline runtime's probe array for this class
   * with length 5, matching probe indices 0 to 4 above.
   */
  public static boolean[] $jacocoInit(Object $jacoco_receiver, String $jacoco_className,
      Class $jacoco_superClass) {
    return Offline.getProbes(5753251158984535421L, "network/columba/app/service/MessageCollector_Factory", 5);
  }
}
