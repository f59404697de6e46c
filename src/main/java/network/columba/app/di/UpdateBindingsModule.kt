package network.columba.app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import network.columba.app.update.ApkInspector
import network.columba.app.update.HttpsUpdateHttp
import network.columba.app.update.PackageManagerApkInspector
import network.columba.app.update.UpdateHttp

/**
 * Hilt `@Binds` for the update stack. Kept separate from [UpdateConfigModule],
 * which provides the `UpdateConfig`.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class UpdateBindingsModule {
    /**
     * Unscoped binding: instance sharing is decided by any scope on the implementation class
     * itself, not here.
     */
    @Binds abstract fun bindApkInspector(impl: PackageManagerApkInspector): ApkInspector

    /**
     * The same applies to HttpsUpdateHttp.
     */
    @Binds abstract fun bindUpdateHttp(impl: HttpsUpdateHttp): UpdateHttp
}
