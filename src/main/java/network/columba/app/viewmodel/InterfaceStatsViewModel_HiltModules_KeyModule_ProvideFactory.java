/*
 * Exposes KeyModule's key-set flag for InterfaceStatsViewModel as a boxed Boolean, and shares one
 * factory instance.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

public final class InterfaceStatsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InterfaceStatsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InterfaceStatsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the shared factory until create first reads it, and class
   * initialization runs that creation once.
   */
  static final class InstanceHolder {
    static final InterfaceStatsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterfaceStatsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
