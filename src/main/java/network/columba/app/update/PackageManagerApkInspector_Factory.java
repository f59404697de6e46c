/*
 * Builds PackageManagerApkInspector objects that need an Android Context. create wraps the Context
 * provider in a factory through the private constructor. get() resolves the Context on each call
 * and passes it to newInstance, which calls the inspector's constructor. Each method records
 * coverage in the array shared through PackageManagerApkInspectorProbes, setting its own slot once
 * its work is done: 0 for the constructor, 1 for get, 2 for create and 3 for newInstance.
 */
package network.columba.app.update;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class PackageManagerApkInspector_Factory
    implements Factory<PackageManagerApkInspector> {
  private final Provider<Context> contextProvider;

  private PackageManagerApkInspector_Factory(Provider<Context> contextProvider) {
    boolean[] $jacocoInit = (boolean[]) PackageManagerApkInspectorProbes.get();
    this.contextProvider = contextProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public PackageManagerApkInspector get() {
    boolean[] $jacocoInit = (boolean[]) PackageManagerApkInspectorProbes.get();
    // No instance is cached, so each call returns a new inspector built around whatever Context
    // the provider yields at that moment.
    PackageManagerApkInspector packageManagerApkInspector = newInstance(contextProvider.get());
    $jacocoInit[1] = true;
    return packageManagerApkInspector;
  }

  public static PackageManagerApkInspector_Factory create(Provider<Context> contextProvider) {
    boolean[] $jacocoInit = (boolean[]) PackageManagerApkInspectorProbes.get();
    PackageManagerApkInspector_Factory packageManagerApkInspector_Factory =
        new PackageManagerApkInspector_Factory(contextProvider);
    $jacocoInit[2] = true;
    return packageManagerApkInspector_Factory;
  }

  public static PackageManagerApkInspector newInstance(Context context) {
    boolean[] $jacocoInit = (boolean[]) PackageManagerApkInspectorProbes.get();
    PackageManagerApkInspector packageManagerApkInspector = new PackageManagerApkInspector(context);
    $jacocoInit[3] = true;
    return packageManagerApkInspector;
  }

  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Requests a five-entry array, which the methods index from 0 to 3.
    return Offline.getProbes(
        -6648006052948237213L, "network/columba/app/update/PackageManagerApkInspector_Factory", 5);
  }
}
