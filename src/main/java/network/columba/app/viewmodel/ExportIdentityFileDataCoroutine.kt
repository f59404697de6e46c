package network.columba.app.viewmodel

/**
 * Creates identity file export data for sharing the full identity (with private key).
 *
 * @param keyData Private identity key data
 * @param filePath Destination file path
 * @return File data as ByteArray
 */
internal class ExportIdentityFileDataCoroutine(
    private val viewModel: IdentityManagerViewModel,
    private val keyData: ByteArray,
    private val filePath: String,
) {
    /**
     * Unlike ExportIdentityCoroutine, this sets no UI state and catches nothing, so exceptions
     * reach the caller.
     */
    suspend fun export(): ByteArray =
        viewModel.rnsCore.exportIdentityFile(
            identityPrivateKey = keyData,
            destinationPath = filePath,
        )
}
