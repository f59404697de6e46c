/*
 * Wraps ContactsViewModel_HiltModules.KeyModule.provide as a Factory of Boolean, so every get
 * yields Boolean.TRUE, boxed from that method's constant true. The call path runs from get to
 * getBoolean, then to the static provide, and then to the module method. Each level sets its own
 * coverage probe after the inner call returns. Only one instance is ever handed out through
 * create; it is held in InstanceHolder and built on that class's first use.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public ContactsViewModel_HiltModules_KeyModule_ProvideFactory() {
    boolean[] probes = (boolean[]) ContactsViewModel_HiltModules_KeyModule_ProvideFactory_ProbeHolder.get();
    probes[0] = true;
  }

  @Override
  public Boolean get() {
    boolean[] probes = (boolean[]) ContactsViewModel_HiltModules_KeyModule_ProvideFactory_ProbeHolder.get();
    Boolean value = getBoolean();
    probes[4] = true;
    return value;
  }

  public Boolean getBoolean() {
    boolean[] probes = (boolean[]) ContactsViewModel_HiltModules_KeyModule_ProvideFactory_ProbeHolder.get();
    Boolean value = provide();
    probes[1] = true;
    return value;
  }

  public static ContactsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] probes = (boolean[]) ContactsViewModel_HiltModules_KeyModule_ProvideFactory_ProbeHolder.get();
    ContactsViewModel_HiltModules_KeyModule_ProvideFactory factory = InstanceHolder.INSTANCE;
    probes[2] = true;
    return factory;
  }

  /**
   * Static, so callers without a factory instance can still read the key value; it adds nothing
   * but the probe around the module call.
   */
  public static boolean provide() {
    boolean[] probes = (boolean[]) ContactsViewModel_HiltModules_KeyModule_ProvideFactory_ProbeHolder.get();
    boolean provide = ContactsViewModel_HiltModules.KeyModule.provide();
    probes[3] = true;
    return provide;
  }

  // Coverage probes of this class, fetched once through its probe holder.
  public static boolean[] $jacocoInit(Object target, String name, Class type) {
    return Offline.getProbes(9001497147343382454L,
        "network/columba/app/viewmodel/ContactsViewModel_HiltModules_KeyModule_ProvideFactory", 5);
  }

  /**
   * Initialization-on-demand holder: the JVM initializes this class, and runs the static block
   * that creates INSTANCE, exactly once on first access from create, with no explicit locking.
   */
  static final class InstanceHolder {
    static final ContactsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    static {
      boolean[] probes = (boolean[]) ContactsViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeHolder.get();
      INSTANCE = new ContactsViewModel_HiltModules_KeyModule_ProvideFactory();
      probes[1] = true;
    }

    private InstanceHolder() {
      boolean[] probes = (boolean[]) ContactsViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_ProbeHolder.get();
      probes[0] = true;
    }

    // Coverage probes of this class, fetched once through its probe holder.
    public static boolean[] $jacocoInit(Object target, String name, Class type) {
      // Two probes for this nested class: 0 for its private constructor and 1 for the static
      // initializer.
      return Offline.getProbes(-8136164333705068596L,
          "network/columba/app/viewmodel/ContactsViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder",
          2);
    }
  }
}
