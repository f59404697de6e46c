package network.columba.app.data.repository

import android.net.Uri
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.io.writeBytes

/**
 * Writes the identity file to the cache directory and returns a FileProvider URI for it.
 */
suspend fun IdentityRepository.exportIdentity(
    identityHash: String,
    fileData: ByteArray,
): Result<Uri> =
    withContext(Dispatchers.IO) {
        try {
            // The same hash always maps to the same file name, so re-exporting overwrites the
            // earlier file.
            val file = File(context.cacheDir, "identity_$identityHash.rnsidentity")
            file.writeBytes(fileData)
            // getUriForFile throws unless the authority and the cache path match a declared
            // FileProvider; the catch below turns that into a failure.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            Result.success(uri)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
