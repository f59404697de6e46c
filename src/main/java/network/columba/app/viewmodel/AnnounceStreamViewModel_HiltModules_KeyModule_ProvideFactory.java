/*
 * Supplies the boolean that the key module's provide method returns, as a Dagger factory: get
 * delegates to the static provide, and create hands out one shared instance.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

/** Stateless factory of the boolean key entry; one shared instance. */
public final class AnnounceStreamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AnnounceStreamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AnnounceStreamViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class only on the first create call, so the single instance is
   * built lazily and exactly once, without explicit locking.
   */
  private static final class InstanceHolder {
    static final AnnounceStreamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnnounceStreamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
