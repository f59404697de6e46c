/*
 * Wraps KeyModule.provide as a Dagger factory. get calls createValue, which boxes the result of
 * the static provide, which forwards to KeyModule.provide, so every path yields Boolean.TRUE. The
 * factory holds no state, so create returns one shared instance kept in the nested InstanceHolder.
 * That instance is built the first time INSTANCE is read.
 */
package network.columba.app.viewmodel;

import dagger.internal.Factory;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    /**
     * Implements the Factory contract, returning createValue's Boolean typed as Object.
     */
    @Override
    public java.lang.Object get() {
        boolean[] probes = (boolean[]) InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory_Probes.get();
        Boolean objCreateValue = createValue();
        probes[4] = true;
        return objCreateValue;
    }

    public InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory() {
        boolean[] probes = (boolean[]) InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory_Probes.get();
        probes[0] = true;
    }

    public Boolean createValue() {
        boolean[] probes = (boolean[]) InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory_Probes.get();
        // Boolean.valueOf(true) returns the cached Boolean.TRUE, so no object is allocated per
        // call.
        Boolean boolValueOf = Boolean.valueOf(provide());
        probes[1] = true;
        return boolValueOf;
    }

  /**
   * Reading INSTANCE initializes InstanceHolder on first use. The JVM runs that initializer once
   * even with concurrent callers, so every caller receives the same factory.
   */
  public static InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
        boolean[] probes = (boolean[]) InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory_Probes.get();
        InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory factory = InstanceHolder.INSTANCE;
        probes[2] = true;
        return factory;
    }

  /**
   * This method is static, so the key value can be obtained without a factory instance. It
   * forwards directly to the module method.
   */
  public static boolean provide() {
        boolean[] probes = (boolean[]) InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory_Probes.get();
        boolean zProvide = InterfaceManagementViewModel_HiltModules.KeyModule.provide();
        probes[3] = true;
        return zProvide;
    }

    /**
     * Fetches the five-slot probe array: constructor 0, createValue 1, create 2, provide 3, get 4.
     */
    public static boolean[] $jacocoInit(java.lang.Object obj, java.lang.String str, java.lang.Class cls) {
        return Offline.getProbes(-3727636561275047026L, "network/columba/app/viewmodel/InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory", 5);
    }

  /**
   * Initialization-on-demand holder: the nested class is not initialized, and INSTANCE is not
   * built, until create first reads the field.
   */
  static final class InstanceHolder {
    static final InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE;

      static {
          boolean[] probes = (boolean[]) InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_Probes.get();
          INSTANCE = new InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory();
          probes[1] = true;
      }

      /**
       * Returns the holder's two-slot probe array: slot 0 for its private constructor and slot 1
       * for the static initializer.
       */
      public static boolean[] $jacocoInit(java.lang.Object obj, java.lang.String str, java.lang.Class cls) {
          return Offline.getProbes(-3647061432898261073L, "network/columba/app/viewmodel/InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory$InstanceHolder", 2);
      }

      private InstanceHolder() {
          boolean[] probes = (boolean[]) InterfaceManagementViewModel_HiltModules_KeyModule_ProvideFactory_InstanceHolder_Probes.get();
          probes[0] = true;
      }
    }
}
