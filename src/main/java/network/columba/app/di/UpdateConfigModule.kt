package network.columba.app.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton
import network.columba.app.BuildConfig
import network.columba.app.update.UpdateConfig

/**
 * Hilt provider for [UpdateConfig]. Parses the fingerprint string into a
 * `Set<String>` once and points the on-disk cache directory for staged APKs
 * at a subdirectory of the app cache.
 */
@Module
@InstallIn(SingletonComponent::class)
object UpdateConfigModule {
    /**
     * Singleton, so fingerprints are parsed once. expectedPackageName follows the running app's
     * package. Staged APKs sit under the app cache, which Android may clear, so they may not
     * persist.
     */
    @Provides
    @Singleton
    fun provideUpdateConfig(
        @ApplicationContext context: Context,
    ): UpdateConfig =
        UpdateConfig(
            pemFingerprint = "",
            allowedFingerprints = UpdateConfig.parseFingerprints(""),
            currentVersionCode = BuildConfig.VERSION_CODE.toLong(),
            expectedPackageName = context.packageName,
            cacheDir = File(context.cacheDir, "apk_update"),
        )
}
