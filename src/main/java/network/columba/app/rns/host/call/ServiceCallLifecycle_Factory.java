/*
 * Builds ServiceCallLifecycle objects for the Dagger graph from two providers, one for a
 * CallHistoryDao and one for a ServiceProcessIdentity. Callers get a factory through create, which
 * stores both providers, and each get pulls values from them and hands them to newInstance, which
 * calls the constructor. Every method first fetches the shared JaCoCo probe array through
 * ServiceCallLifecycleFactoryProbes. It sets its own slot only after its work returns, so a call
 * that throws leaves that slot false.
 */
package network.columba.app.rns.host.call;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.db.dao.CallHistoryDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ServiceCallLifecycle_Factory implements Factory<ServiceCallLifecycle> {
  private final Provider<CallHistoryDao> callHistoryDaoProvider;

  private final Provider<ServiceProcessIdentity> processIdentityProvider;

  private ServiceCallLifecycle_Factory(Provider<CallHistoryDao> callHistoryDaoProvider,
      Provider<ServiceProcessIdentity> processIdentityProvider) {
    boolean[] probes = (boolean[]) ServiceCallLifecycleFactoryProbes.get();
    this.callHistoryDaoProvider = callHistoryDaoProvider;
    this.processIdentityProvider = processIdentityProvider;
    probes[0] = true;
  }

  @Override
  public ServiceCallLifecycle get() {
    boolean[] probes = (boolean[]) ServiceCallLifecycleFactoryProbes.get();
    // Both providers are read on every call rather than cached, and newInstance always uses new,
    // so each get returns a distinct ServiceCallLifecycle.
    ServiceCallLifecycle lifecycle = newInstance(callHistoryDaoProvider.get(), processIdentityProvider.get());
    probes[1] = true;
    return lifecycle;
  }

  public static ServiceCallLifecycle_Factory create(Provider<CallHistoryDao> callHistoryDaoProvider,
      Provider<ServiceProcessIdentity> processIdentityProvider) {
    boolean[] probes = (boolean[]) ServiceCallLifecycleFactoryProbes.get();
    ServiceCallLifecycle_Factory factory = new ServiceCallLifecycle_Factory(callHistoryDaoProvider, processIdentityProvider);
    probes[2] = true;
    return factory;
  }

  public static ServiceCallLifecycle newInstance(CallHistoryDao callHistoryDao,
      ServiceProcessIdentity processIdentity) {
    boolean[] probes = (boolean[]) ServiceCallLifecycleFactoryProbes.get();
    ServiceCallLifecycle lifecycle = new ServiceCallLifecycle(callHistoryDao, processIdentity);
    probes[3] = true;
    return lifecycle;
  }

  public static boolean[] $jacocoInit(Object owner, String fieldName, Class type) {
    return Offline.getProbes(6823383109921004052L, "network/columba/app/rns/host/call/ServiceCallLifecycle_Factory",
        5);
  }
}
