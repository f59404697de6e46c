/*
 * Builds MessageDetailViewModel objects for Dagger from a single ConversationRepository provider.
 * create wraps the provider, and get asks it for a repository and passes that to newInstance,
 * which calls the constructor.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.repository.ConversationRepository;

public final class MessageDetailViewModel_Factory implements Factory<MessageDetailViewModel> {
  private final Provider<ConversationRepository> conversationRepositoryProvider;

  private MessageDetailViewModel_Factory(
      Provider<ConversationRepository> conversationRepositoryProvider) {
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  @Override
  public MessageDetailViewModel get() {
    // The provider is asked on every get rather than at construction, and each call returns a new
    // view model.
    return newInstance(conversationRepositoryProvider.get());
  }

  public static MessageDetailViewModel_Factory create(
      Provider<ConversationRepository> conversationRepositoryProvider) {
    return new MessageDetailViewModel_Factory(conversationRepositoryProvider);
  }

  public static MessageDetailViewModel newInstance(
      ConversationRepository conversationRepository) {
    return new MessageDetailViewModel(conversationRepository);
  }
}
