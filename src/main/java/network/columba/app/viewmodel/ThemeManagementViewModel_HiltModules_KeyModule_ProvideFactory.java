/*
 * Dagger factory for the Boolean key-set entry of ThemeManagementViewModel. get calls getValue,
 * which boxes the result of the static provide. That method forwards to KeyModule.provide, so
 * every call yields true. create returns one shared instance held in the nested InstanceHolder,
 * which is built when that holder class is first accessed. Two probe holders track coverage: one
 * for the factory and one for the holder.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class ThemeManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    boolean[] probes = (boolean[]) ThemeManagementViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    Boolean value = getValue();
    probes[4] = true;
    return value;
  }

  public ThemeManagementViewModel_HiltModules_KeyModule_ProvideFactory() {
    ((boolean[]) ThemeManagementViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get())[0] = true;
  }

  public Boolean getValue() {
    boolean[] probes = (boolean[]) ThemeManagementViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // Boolean.valueOf returns the cached Boolean.TRUE object rather than a new box.
    Boolean valueOf = Boolean.valueOf(provide());
    probes[1] = true;
    return valueOf;
  }

  public static ThemeManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    boolean[] probes = (boolean[]) ThemeManagementViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // Reading INSTANCE triggers InstanceHolder initialization on first use. The JVM runs that
    // initialization once, so every create call returns the same factory.
    ThemeManagementViewModel_HiltModules_KeyModule_ProvideFactory themeManagementViewModel_HiltModules_KeyModule_ProvideFactory = InstanceHolder.INSTANCE;
    probes[2] = true;
    return themeManagementViewModel_HiltModules_KeyModule_ProvideFactory;
  }

  public static boolean provide() {
    boolean[] probes = (boolean[]) ThemeManagementViewModel_HiltModules_KeyModule_ProvideFactoryProbes.get();
    // Delegates to the module so the value is defined in one place.
    boolean provide = ThemeManagementViewModel_HiltModules.KeyModule.provide();
    probes[3] = true;
    return provide;
  }

    // Fetches the JaCoCo coverage probes for this class.
    public static boolean[] $jacocoInit(Object owner, String fieldName, Class type) {
        // Five probes: constructor 0, getValue 1, create 2, provide 3, get 4.
        return Offline.getProbes(-8090290024934294820L,
                "network/columba/app/viewmodel/ThemeManagementViewModel_HiltModules_KeyModule_ProvideFactory", 5);
    }


  /**
   * Initialization-on-demand holder: the singleton exists only once something reads INSTANCE.
   */
  static final class InstanceHolder {
    static final ThemeManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

    private InstanceHolder() {
      ((boolean[]) ThemeManagementViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.get())[0] = true;
    }

      static {
          boolean[] probes = (boolean[]) ThemeManagementViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolderProbes.get();
          // Constructing the factory here runs its constructor, which also fetches and marks the
          // factory's own probe array.
          INSTANCE = new ThemeManagementViewModel_HiltModules_KeyModule_ProvideFactory();
          probes[1] = true;
      }

      public static boolean[] $jacocoInit(Object owner, String fieldName, Class type) {
          // Two probes: constructor 0 and static initializer 1.
          return Offline.getProbes(-8461803160025838482L,
                  "network/columba/app/viewmodel/ThemeManagementViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder",
                  2);
      }
  }
}
