package network.columba.app.rns.host;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Lets the service component inject {@link ReticulumService} (see Hilt_ReticulumService.inject). */
@OriginatingElement(topLevelClass = ReticulumService.class)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface ReticulumService_GeneratedInjector {
    void injectReticulumService(ReticulumService reticulumService);
}
