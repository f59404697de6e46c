/*
 * Dagger factory that builds a ConversationLinkManager from the RNS core and the peer-activity
 * repository. create wraps the two providers in a new factory, and get resolves both providers on
 * each call and builds a new manager through newInstance. Each method marks its own slot in the
 * probe array held by ConversationLinkManagerProbes.
 */
package network.columba.app.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.repository.PeerActivityRepository;
import network.columba.app.rns.api.RnsCore;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ConversationLinkManager_Factory implements Factory<ConversationLinkManager> {
  private final Provider<RnsCore> rnsCoreProvider;

  private final Provider<PeerActivityRepository> peerActivityRepositoryProvider;

  /**
   * Private, so factories come only from create, which keeps the provider order rnsCore then
   * peerActivityRepository.
   */
  private ConversationLinkManager_Factory(Provider<RnsCore> rnsCoreProvider,
      Provider<PeerActivityRepository> peerActivityRepositoryProvider) {
    boolean[] probes = (boolean[]) ConversationLinkManagerProbes.get();
    this.rnsCoreProvider = rnsCoreProvider;
    this.peerActivityRepositoryProvider = peerActivityRepositoryProvider;
    probes[0] = true;
  }

  @Override
  public ConversationLinkManager get() {
      
    boolean[] probes = (boolean[]) ConversationLinkManagerProbes.get();
    // rnsCoreProvider is resolved before peerActivityRepositoryProvider; if either get throws, no
    // manager is created.
    ConversationLinkManager returnThis = newInstance(rnsCoreProvider.get(), peerActivityRepositoryProvider.get());
    probes[1] = true;
    return returnThis;
  }

  public static ConversationLinkManager_Factory create(Provider<RnsCore> rnsCoreProvider,
      Provider<PeerActivityRepository> peerActivityRepositoryProvider) {
      
    boolean[] probes = (boolean[]) ConversationLinkManagerProbes.get();
    // Each call returns a new factory bound to the given providers.
    ConversationLinkManager_Factory returnThis = new ConversationLinkManager_Factory(rnsCoreProvider, peerActivityRepositoryProvider);
    probes[2] = true;
    return returnThis;
  }

  public static ConversationLinkManager newInstance(RnsCore rnsCore,
      PeerActivityRepository peerActivityRepository) {
      
    boolean[] probes = (boolean[]) ConversationLinkManagerProbes.get();
    // Called directly, this skips the providers and builds from values the caller already holds.
    ConversationLinkManager returnThis = new ConversationLinkManager(rnsCore, peerActivityRepository);
    probes[3] = true;
    return returnThis;
  }
  
  /* JaCoCo instrumentation */
  public static boolean[] $jacocoInit(Object thiz, String classHash, Class<?> anchor) {
  	return Offline.getProbes(4495279512701011421L, "network/columba/app/service/ConversationLinkManager_Factory", 5);
  }
}
