package network.columba.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Lets the singleton component inject ColumbaApplication (called from Hilt_ColumbaApplication). */
@OriginatingElement(
    topLevelClass = ColumbaApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ColumbaApplication_GeneratedInjector {
  void injectColumbaApplication(ColumbaApplication columbaApplication);
}
