/*
 * Stores the fully qualified TcpClientWizardViewModel class name as the key string for the
 * BindsModule binds entry, set in the static initializer. keepFieldType only names the
 * TcpClientWizardViewModel type and is never assigned here.
 */
package network.columba.app.viewmodel;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class TcpClientWizardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

  static TcpClientWizardViewModel keepFieldType;

  // Class name used as the lazy map key
  public static String lazyClassKeyName;

    static {
        // The probe array is taken before the key is set. Slot 1 belongs to this initializer and
        // slot 0 to the constructor, matching the length of 2 requested in $jacocoInit.
        boolean[] zArr = (boolean[]) TcpClientWizardViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeCache.get();
        lazyClassKeyName = "network.columba.app.viewmodel.TcpClientWizardViewModel";
        zArr[1] = true;
    }
    
    public static boolean[] $jacocoInit(Object obj, String str, Class cls) {
        return Offline.getProbes(6395305622760480968L,
                "network/columba/app/viewmodel/TcpClientWizardViewModel_HiltModules_BindsModule_Binds_LazyMapKey", 2);
    }
    
    public TcpClientWizardViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
        boolean[] zArr = (boolean[]) TcpClientWizardViewModel_HiltModules_BindsModule_Binds_LazyMapKey_ProbeCache.get();
        zArr[0] = true;
    }

}
