/*
 * Builds InterfaceStatsViewModel objects for Dagger. The factory holds five providers and calls
 * none of them until get() runs. get() then asks each provider for a value and hands the five
 * values to newInstance, which calls the view-model constructor. create is the only way to obtain
 * a factory, and newInstance serves callers that already hold the dependencies.
 */
package network.columba.app.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.repository.InterfaceRepository;
import network.columba.app.rns.api.RnsTransportAdmin;
import network.columba.app.service.InterfaceConfigManager;

public final class InterfaceStatsViewModel_Factory implements Factory<InterfaceStatsViewModel> {
  /**
   * The provider fields are read only in get(), so dependencies are resolved at each get() call
   * rather than when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InterfaceRepository> interfaceRepositoryProvider;

  private final Provider<RnsTransportAdmin> transportAdminProvider;

  private final Provider<InterfaceConfigManager> configManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private so that factories come only from create; it stores the providers without calling them
   * or checking them for null.
   */
  private InterfaceStatsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<RnsTransportAdmin> transportAdminProvider,
      Provider<InterfaceConfigManager> configManagerProvider,
      Provider<Context> contextProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.interfaceRepositoryProvider = interfaceRepositoryProvider;
    this.transportAdminProvider = transportAdminProvider;
    this.configManagerProvider = configManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public InterfaceStatsViewModel get() {
    // Argument order must match newInstance and the view-model constructor. Nothing is cached
    // here, so every call builds a new view model.
    return newInstance(savedStateHandleProvider.get(), interfaceRepositoryProvider.get(), transportAdminProvider.get(), configManagerProvider.get(), contextProvider.get());
  }

  /**
   * Passes the providers through unchanged to the private constructor.
   */
  public static InterfaceStatsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<RnsTransportAdmin> transportAdminProvider,
      Provider<InterfaceConfigManager> configManagerProvider,
      Provider<Context> contextProvider) {
    return new InterfaceStatsViewModel_Factory(savedStateHandleProvider, interfaceRepositoryProvider, transportAdminProvider, configManagerProvider, contextProvider);
  }

  /**
   * Skips the providers entirely, for callers that have already resolved each dependency.
   */
  public static InterfaceStatsViewModel newInstance(SavedStateHandle savedStateHandle,
      InterfaceRepository interfaceRepository, RnsTransportAdmin transportAdmin,
      InterfaceConfigManager configManager, Context context) {
    return new InterfaceStatsViewModel(savedStateHandle, interfaceRepository, transportAdmin, configManager, context);
  }
}
