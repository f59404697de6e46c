/*
 * Dagger factory that builds an AttachmentStorageService from a Context and a
 * ConversationRepository. It stores the two providers, not their values, and get resolves both on
 * every call before handing them to newInstance. So the factory picks up whatever the providers
 * yield at that moment. The private constructor leaves create as the only way to get a factory.
 */
package network.columba.app.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.repository.ConversationRepository;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class AttachmentStorageService_Factory implements Factory<AttachmentStorageService> {
  private final Provider<Context> contextProvider;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private AttachmentStorageService_Factory(Provider<Context> contextProvider,
      Provider<ConversationRepository> conversationRepositoryProvider) {
    boolean[] probes = (boolean[]) AttachmentStorageServiceProbes.get();
    this.contextProvider = contextProvider;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
    probes[0] = true;
  }

  @Override
  public AttachmentStorageService get() {
      
    boolean[] probes = (boolean[]) AttachmentStorageServiceProbes.get();
    // Both providers are called on each get, context first; if either get throws, no service is
    // built.
    AttachmentStorageService returnThis = newInstance(contextProvider.get(), conversationRepositoryProvider.get());
    probes[1] = true;
    return returnThis;
  }

  public static AttachmentStorageService_Factory create(Provider<Context> contextProvider,
      Provider<ConversationRepository> conversationRepositoryProvider) {
      
    boolean[] probes = (boolean[]) AttachmentStorageServiceProbes.get();
    // Unlike a no-argument factory, create builds a new factory on each call because it must hold
    // these specific providers.
    AttachmentStorageService_Factory returnThis = new AttachmentStorageService_Factory(contextProvider, conversationRepositoryProvider);
    probes[2] = true;
    return returnThis;
  }

  public static AttachmentStorageService newInstance(Context context,
      ConversationRepository conversationRepository) {
      
    boolean[] probes = (boolean[]) AttachmentStorageServiceProbes.get();
    // The static path builds a service directly from ready values and skips any provider.
    AttachmentStorageService returnThis = new AttachmentStorageService(context, conversationRepository);
    probes[3] = true;
    return returnThis;
  }
  
  /* JaCoCo instrumentation */
  public static boolean[] $jacocoInit(Object thiz, String classHash, Class<?> anchor) {
  	return Offline.getProbes(-4592795643959238441L, "network/columba/app/service/AttachmentStorageService_Factory", 5);
  }
}
