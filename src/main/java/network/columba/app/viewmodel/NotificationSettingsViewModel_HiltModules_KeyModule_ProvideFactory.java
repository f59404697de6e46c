/*
 * Dagger factory for KeyModule's key-set entry. get and the static provide both forward to
 * KeyModule.provide, and create hands out the single instance held in InstanceHolder.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

/** Stateless factory of the boolean key entry; one shared instance. */
public final class NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization creates the instance only when create first reads this holder.
   */
  private static final class InstanceHolder {
    static final NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
