/*
 * Builds InterfaceTransportObserver objects from three Dagger providers: create() wraps the
 * providers in a new factory, and each get() goes through get_2(), which pulls a context, an
 * interface repository and a transport admin from them and passes the three to newInstance() for
 * construction. Unlike the shared UpdateChecker factory, create() returns a fresh factory on every
 * call. Each method except $jacocoInit marks a slot in a five-entry coverage array held by
 * InterfaceTransportObserver_FactoryProbes.
 */
package network.columba.app.service.manager;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.repository.InterfaceRepository;
import network.columba.app.rns.api.RnsTransportAdmin;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

/**
 * The generated factory class.
 */
public final class InterfaceTransportObserver_Factory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<InterfaceRepository> interfaceRepositoryProvider;

  private final Provider<RnsTransportAdmin> transportAdminProvider;

  @Override
  public Object get() {
    boolean[] $jacocoInit = InterfaceTransportObserver_FactoryProbes.get();

    var temp = get_2();
    $jacocoInit[4] = true;
    return temp;
  }

  /**
   * Private, so create() is the only way to obtain a factory; the providers are stored as given,
   * with no null checks.
   */
  private InterfaceTransportObserver_Factory(Provider<Context> contextProvider,
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<RnsTransportAdmin> transportAdminProvider) {
    boolean[] $jacocoInit = InterfaceTransportObserver_FactoryProbes.get();
    this.contextProvider = contextProvider;
    this.interfaceRepositoryProvider = interfaceRepositoryProvider;
    this.transportAdminProvider = transportAdminProvider;
    $jacocoInit[0] = true;

  }

  /**
   * Each call asks every provider again, in the order context, repository, admin, so whether
   * objects are shared across calls depends only on the providers' own bindings.
   */
  public InterfaceTransportObserver get_2() {
    boolean[] $jacocoInit = InterfaceTransportObserver_FactoryProbes.get();

    var temp = newInstance(this.contextProvider.get(),
        this.interfaceRepositoryProvider.get(), this.transportAdminProvider.get());
    $jacocoInit[1] = true;
    return temp;
  }

  public static InterfaceTransportObserver_Factory create(Provider<Context> contextProvider,
      Provider<InterfaceRepository> interfaceRepositoryProvider,
      Provider<RnsTransportAdmin> transportAdminProvider) {
    boolean[] $jacocoInit = InterfaceTransportObserver_FactoryProbes.get();

    var temp = new InterfaceTransportObserver_Factory(contextProvider, interfaceRepositoryProvider,
        transportAdminProvider);
    $jacocoInit[2] = true;
    return temp;
  }

  /**
   * Lets callers build an observer from ready-made objects without going through providers.
   */
  public static InterfaceTransportObserver newInstance(Context context,
      InterfaceRepository interfaceRepository, RnsTransportAdmin transportAdmin) {
    boolean[] $jacocoInit = InterfaceTransportObserver_FactoryProbes.get();

    var temp = new InterfaceTransportObserver(context, interfaceRepository, transportAdmin);
    $jacocoInit[3] = true;
    return temp;
  }

  public static boolean[] $jacocoInit(Object instance, String name, Class type) {
    return Offline.getProbes(-2752482315000285933L,
        "network/columba/app/service/manager/InterfaceTransportObserver_Factory", 5);
  }
}
