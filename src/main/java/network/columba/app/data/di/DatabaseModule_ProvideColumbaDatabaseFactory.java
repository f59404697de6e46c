/*
 * Supplies the ColumbaDatabase from an Android Context. get calls getDatabase, which takes a
 * Context from the held provider and passes it to provideColumbaDatabase. That method asks
 * DatabaseModule.INSTANCE for the database and rejects null. Instances come from create because
 * the constructor is private. Each method flags its own slot in one probe array obtained through
 * the Condy0 holder.
 */
package network.columba.app.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import network.columba.app.data.db.ColumbaDatabase;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class DatabaseModule_ProvideColumbaDatabaseFactory
    implements Factory {
  /**
   * A Context is requested on each getDatabase call; the factory stores no database instance
   * itself.
   */
  private final Provider<Context> contextProvider;

  @Override
  public Object get() {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideColumbaDatabaseFactory$$ExternalSynthetic$Condy0.get();
    ColumbaDatabase result = getDatabase();
    // Slot 4 is set only once getDatabase has returned, so a throw from the context provider or
    // the null check leaves it unset.
    $jacocoInit[4] = true;
    return result;
  }

  private DatabaseModule_ProvideColumbaDatabaseFactory(Provider<Context> contextProvider) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideColumbaDatabaseFactory$$ExternalSynthetic$Condy0.get();
    this.contextProvider = contextProvider;
    $jacocoInit[0] = true;
  }

  public ColumbaDatabase getDatabase() {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideColumbaDatabaseFactory$$ExternalSynthetic$Condy0.get();
    ColumbaDatabase accountOrSingleDefined = provideColumbaDatabase(contextProvider.get());
    $jacocoInit[1] = true;
    return accountOrSingleDefined;
  }

  public static DatabaseModule_ProvideColumbaDatabaseFactory create(
      Provider<Context> contextProvider) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideColumbaDatabaseFactory$$ExternalSynthetic$Condy0.get();
    DatabaseModule_ProvideColumbaDatabaseFactory accountOrSingleDefined = new DatabaseModule_ProvideColumbaDatabaseFactory(contextProvider);
    $jacocoInit[2] = true;
    return accountOrSingleDefined;
  }

  public static ColumbaDatabase provideColumbaDatabase(Context context) {
    boolean[] $jacocoInit = (boolean[]) DatabaseModule_ProvideColumbaDatabaseFactory$$ExternalSynthetic$Condy0.get();
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null database.
    ColumbaDatabase result = Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideColumbaDatabase(context));
    $jacocoInit[3] = true;
    return result;
  }

  // Fetches this class's coverage probe array from the JaCoCo runtime.
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    // Five slots are asked for, matching indices 0 to 4 set by the constructor, getDatabase,
    // create, provideColumbaDatabase and get.
    return Offline.getProbes(-941414096926040148L,
        "network/columba/app/data/di/DatabaseModule_ProvideColumbaDatabaseFactory", 5);
  }
}
