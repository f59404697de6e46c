package network.columba.app.data.db.dao

// Transaction body that runs the DAO's inherited setActive implementation
internal class LocalIdentityDaoSetActiveBlock(
  private val `this@LocalIdentityDao_Impl`: LocalIdentityDao_Impl,
  private val identityHash: String,
) : suspend () -> Unit {
  public override suspend operator fun invoke() {
    // Receiver and hash are fixed at construction, so every invoke repeats this call.
    `this@LocalIdentityDao_Impl`.setActiveInternal(identityHash)
  }
}
