/*
 * Supplies NotificationHelper objects to Dagger from three providers: Context, SettingsRepository
 * and ActiveConversationManager. create stores the providers in a factory. get resolves all three
 * and hands them, in that order, to newInstance, which calls the NotificationHelper constructor.
 * Each method fetches the probe array shared through NotificationHelper_FactoryProbes and sets its
 * own slot once its work finishes, so a slot left false shows that the step threw.
 */
package network.columba.app.notifications;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.repository.SettingsRepository;
import network.columba.app.service.ActiveConversationManager;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class NotificationHelper_Factory implements Factory<NotificationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ActiveConversationManager> activeConversationManagerProvider;

  @Override
  public NotificationHelper get() {
    boolean[] $jacocoInit = (boolean[]) NotificationHelper_FactoryProbes.get();
    // The three providers are asked in argument order on each call. Any reuse of those
    // dependencies comes from the providers, while the helper itself is built new every time.
    NotificationHelper notificationHelper = newInstance(contextProvider.get(), settingsRepositoryProvider.get(), activeConversationManagerProvider.get());
    $jacocoInit[1] = true;
    return notificationHelper;
  }

  private NotificationHelper_Factory(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ActiveConversationManager> activeConversationManagerProvider) {
    boolean[] $jacocoInit = (boolean[]) NotificationHelper_FactoryProbes.get();
    this.contextProvider = contextProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.activeConversationManagerProvider = activeConversationManagerProvider;
    // Slot 0 is set only after all three fields are assigned, so it marks a completed
    // construction.
    $jacocoInit[0] = true;
  }

  public static NotificationHelper_Factory create(Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ActiveConversationManager> activeConversationManagerProvider) {
    boolean[] $jacocoInit = (boolean[]) NotificationHelper_FactoryProbes.get();
    NotificationHelper_Factory factory = new NotificationHelper_Factory(contextProvider, settingsRepositoryProvider, activeConversationManagerProvider);
    $jacocoInit[2] = true;
    return factory;
  }

  public static NotificationHelper newInstance(Context context,
      SettingsRepository settingsRepository,
      ActiveConversationManager activeConversationManager) {
    boolean[] $jacocoInit = (boolean[]) NotificationHelper_FactoryProbes.get();
    NotificationHelper notificationHelper = new NotificationHelper(context, settingsRepository, activeConversationManager);
    $jacocoInit[3] = true;
    return notificationHelper;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Returns the five-slot probe array for this class; indices 0 to 3 map to the constructor,
    // get, create and newInstance.
    return Offline.getProbes(-3021758127240013470L,
        "network/columba/app/notifications/NotificationHelper_Factory", 5);
  }
}
