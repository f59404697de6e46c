/*
 * Supplies ServiceProcessIdentity objects, which need no dependencies, and shares one factory
 * object through a lazily loaded holder class. create returns the holder's single INSTANCE, while
 * get and newInstance each build a new identity with the no-argument constructor. Each method
 * marks a JaCoCo coverage probe in the array from ServiceProcessIdentityFactoryProbes, and the
 * holder marks its own two-slot array obtained through a separate probes class.
 */
package network.columba.app.rns.host.call;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ServiceProcessIdentity_Factory implements Factory<ServiceProcessIdentity> {
  public ServiceProcessIdentity_Factory() {
    boolean[] probes = (boolean[]) ServiceProcessIdentityFactoryProbes.get();
    probes[0] = true;
  }

  @Override
  public ServiceProcessIdentity get() {
    boolean[] probes = (boolean[]) ServiceProcessIdentityFactoryProbes.get();
    ServiceProcessIdentity identity = newInstance();
    probes[1] = true;
    return identity;
  }

  public static ServiceProcessIdentity_Factory create() {
    boolean[] probes = (boolean[]) ServiceProcessIdentityFactoryProbes.get();
    // The first touch of InstanceHolder runs its static initialiser, and JVM class initialisation
    // guarantees INSTANCE is built once even when create is called concurrently; the public
    // constructor still allows other copies.
    ServiceProcessIdentity_Factory factory = InstanceHolder.INSTANCE;
    probes[2] = true;
    return factory;
  }

  public static ServiceProcessIdentity newInstance() {
    boolean[] probes = (boolean[]) ServiceProcessIdentityFactoryProbes.get();
    ServiceProcessIdentity identity = new ServiceProcessIdentity();
    probes[3] = true;
    return identity;
  }

  public static boolean[] $jacocoInit(Object owner, String fieldName, Class type) {
    return Offline.getProbes(-7508230020541044898L,
        "network/columba/app/rns/host/call/ServiceProcessIdentity_Factory", 5);
  }

  static final class InstanceHolder {
    static final ServiceProcessIdentity_Factory INSTANCE;

    static {
      boolean[] probes = (boolean[]) ServiceProcessIdentityFactoryInstanceHolderProbes.get();
      INSTANCE = new ServiceProcessIdentity_Factory();
      probes[1] = true;
    }

    private InstanceHolder() {
      boolean[] probes = (boolean[]) ServiceProcessIdentityFactoryInstanceHolderProbes.get();
      probes[0] = true;
    }

    public static boolean[] $jacocoInit(Object owner, String fieldName, Class type) {
      return Offline.getProbes(4754739947720550342L,
          "network/columba/app/rns/host/call/ServiceProcessIdentity_Factory$InstanceHolder", 2);
    }
  }
}
