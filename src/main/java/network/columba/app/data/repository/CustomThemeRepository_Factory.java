/*
 * Builds CustomThemeRepository objects for Dagger. create wraps a CustomThemeDao provider in a
 * factory, and get pulls a DAO from that provider on every call and hands it to newInstance, which
 * runs the constructor. Each method first fetches a shared JaCoCo probe array through
 * CustomThemeRepository_FactoryProbes. It marks its own slot true just before returning, so a
 * method that throws records no coverage.
 */
package network.columba.app.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import network.columba.app.data.db.dao.CustomThemeDao;

import org.jacoco.agent.rt.internal_29a6edd.Offline;

public final class CustomThemeRepository_Factory implements Factory<CustomThemeRepository> {
  /**
   * The provider is stored instead of a DAO, so the DAO is resolved at each get call rather than
   * when the factory is built.
   */
  private final Provider<CustomThemeDao> customThemeDaoProvider;

  private CustomThemeRepository_Factory(Provider<CustomThemeDao> customThemeDaoProvider) {
    boolean[] $jacocoInit = (boolean[]) CustomThemeRepository_FactoryProbes.get();
    this.customThemeDaoProvider = customThemeDaoProvider;
    $jacocoInit[0] = true;
  }

  @Override
  public CustomThemeRepository get() {
    boolean[] $jacocoInit = (boolean[]) CustomThemeRepository_FactoryProbes.get();
    CustomThemeRepository customThemeRepository =
        newInstance(customThemeDaoProvider.get());
    $jacocoInit[1] = true;
    return customThemeRepository;
  }

  public static CustomThemeRepository_Factory create(Provider<CustomThemeDao> customThemeDaoProvider) {
    boolean[] $jacocoInit = (boolean[]) CustomThemeRepository_FactoryProbes.get();
    CustomThemeRepository_Factory customThemeRepository_Factory = new CustomThemeRepository_Factory(customThemeDaoProvider);
    $jacocoInit[2] = true;
    return customThemeRepository_Factory;
  }

  public static CustomThemeRepository newInstance(CustomThemeDao customThemeDao) {
    boolean[] $jacocoInit = (boolean[]) CustomThemeRepository_FactoryProbes.get();
    CustomThemeRepository customThemeRepository = new CustomThemeRepository(customThemeDao);
    $jacocoInit[3] = true;
    return customThemeRepository;
  }

  /**
   * Called once by CustomThemeRepository_FactoryProbes to fetch the five-slot probe array; the
   * three arguments are ignored.
   */
  public static boolean[] $jacocoInit(Object o, String s, Class c) {
    return Offline.getProbes(3144026757808236354L,
        "network/columba/app/data/repository/CustomThemeRepository_Factory", 5);
  }
}
