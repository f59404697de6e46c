/*
 * Defines the SQLite schema of the app's Room database at version 14 and the hooks Room calls
 * while opening that database. On a fresh file Room runs createAllTables, which issues every
 * CREATE TABLE and CREATE INDEX and then stamps room_master_table with the identity string. A
 * destructive reset runs dropAllTables followed by createAllTables. Each open turns on foreign-key
 * enforcement before invalidation tracking is set up, and migrations are bracketed by onPreMigrate
 * and onPostMigrate. onValidateSchema rebuilds the expected shape of all 22 tables and compares
 * each one with what the file holds, so the DDL strings and the validation descriptions must
 * always change together.
 */
package network.columba.app.data.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Holds the database implementation so that onOpen can hand it each opened connection. The
 * superclass receives schema version 14 and two identity strings. On open, Room compares the
 * identity stored in room_master_table with these and accepts a match with either one. The first
 * string is exactly the one createAllTables writes. If the DDL changes but the version and
 * identity strings stay the same, an existing file will no longer line up with what this delegate
 * expects.
 */
internal class ColumbaDatabaseOpenDelegate(private val database: ColumbaDatabase_Impl) :
    RoomOpenDelegate(14, "28a0d4a444dc30a969a1b9a4fcaac07c", "1610184c7f87fedd460b13a150fca078") {
  /**
   * Builds the whole schema on a connection that has no entity tables yet, running the statements
   * in list order. Every statement uses IF NOT EXISTS, so running this over a partly built file
   * only adds what is missing. It never alters a table that already exists with a different shape;
   * such a mismatch only shows up later in onValidateSchema. SQLite does not check REFERENCES
   * targets at CREATE time, so conversations can name local_identities before that table is
   * created further down.
   */
  public override fun createAllTables(connection: SQLiteConnection) {
    // Stores one row per peer per local identity. The composite key (peerHash, identityHash) lets
    // the same peer appear once under each identity. Deleting a local_identities row cascades into
    // this table. This table is in turn the parent of messages, drafts and threads, whose
    // two-column foreign keys point at exactly this key. SQLite requires a parent key to be a
    // primary key or unique index, so changing these key columns or their order would break those
    // children.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `conversations` (`peerHash` TEXT NOT NULL, `identityHash` TEXT NOT NULL, `peerName` TEXT NOT NULL, `peerPublicKey` BLOB, `lastMessage` TEXT NOT NULL, `lastMessageTimestamp` INTEGER NOT NULL, `unreadCount` INTEGER NOT NULL, `lastSeenTimestamp` INTEGER NOT NULL, PRIMARY KEY(`peerHash`, `identityHash`), FOREIGN KEY(`identityHash`) REFERENCES `local_identities`(`identityHash`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_conversations_identityHash` ON `conversations` (`identityHash`)")
    // identityHash leads this index, so a query that filters one identity and orders or ranges on
    // lastMessageTimestamp can read rows in that order straight from the index instead of sorting
    // them.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_conversations_identityHash_lastMessageTimestamp` ON `conversations` (`identityHash`, `lastMessageTimestamp`)")
    // Message rows are keyed by (id, identityHash), so one message id can be stored once per local
    // identity. For example, id m1 held by identities A and B gives two separate rows. Two foreign
    // keys apply: (conversationHash, identityHash) must match a conversations (peerHash,
    // identityHash) pair, and identityHash must match a local identity. With enforcement on, a
    // message can only be inserted after its conversation row exists. notificationHandled is the
    // only column with a default, so an insert that omits it stores 1.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `conversationHash` TEXT NOT NULL, `identityHash` TEXT NOT NULL, `content` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isFromMe` INTEGER NOT NULL, `status` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `fieldsJson` TEXT, `reactionsJson` TEXT, `deliveryMethod` TEXT, `errorMessage` TEXT, `replyToMessageId` TEXT, `receivedHopCount` INTEGER, `receivedInterface` TEXT, `receivedRssi` INTEGER, `receivedSnr` REAL, `receivedAt` INTEGER, `sentInterface` TEXT, `signatureStatus` TEXT, `notificationHandled` INTEGER NOT NULL DEFAULT 1, `threadId` BLOB, PRIMARY KEY(`id`, `identityHash`), FOREIGN KEY(`conversationHash`, `identityHash`) REFERENCES `conversations`(`peerHash`, `identityHash`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`identityHash`) REFERENCES `local_identities`(`identityHash`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    // SQLite does not index the child columns of a foreign key on its own. This index on the
    // (conversationHash, identityHash) pair lets the cascade from a deleted conversation find its
    // messages without scanning the whole table.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_conversationHash_identityHash` ON `messages` (`conversationHash`, `identityHash`)")
    // Serves the second foreign key in the same way: when a local identity is deleted, its
    // messages are located through this index during the cascade.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_identityHash` ON `messages` (`identityHash`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_timestamp` ON `messages` (`timestamp`)")
    // Adds timestamp after the conversation pair, so one conversation's messages can be walked in
    // time order, or bounded by a time range, directly from the index.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_conversationHash_identityHash_timestamp` ON `messages` (`conversationHash`, `identityHash`, `timestamp`)")
    // A filter on conversationHash, identityHash, isFromMe and isRead together uses only this
    // index's columns, so a count over those four can be answered without reading the table rows.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_conversationHash_identityHash_isFromMe_isRead` ON `messages` (`conversationHash`, `identityHash`, `isFromMe`, `isRead`)")
    // Lets lookups of the messages that reply to a given id use an index. The column is nullable
    // and has no foreign key, so a reply may name an id that has no messages row, and deleting the
    // target message leaves the replies untouched.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_replyToMessageId` ON `messages` (`replyToMessageId`)")
    // signatureStatus leads this index, so selecting by status, optionally narrowed by
    // conversation, uses it. Because id and identityHash come last, the full messages key is
    // available from the index entries without reading the row.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_signatureStatus_conversationHash_id_identityHash` ON `messages` (`signatureStatus`, `conversationHash`, `id`, `identityHash`)")
    // Supports filtering one identity's messages by isFromMe and notificationHandled together.
    // Rows that took the default of 1 are indexed like any other value.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_identityHash_isFromMe_notificationHandled` ON `messages` (`identityHash`, `isFromMe`, `notificationHandled`)")
    // threadId sits between the conversation pair and timestamp, so the messages of one thread in
    // one conversation come out in time order. SQLite sorts NULL before other values, so messages
    // with a null threadId form one group at the start of each conversation's range.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_conversationHash_identityHash_threadId_timestamp` ON `messages` (`conversationHash`, `identityHash`, `threadId`, `timestamp`)")
    // Stores bytes belonging to a message, split across rows by chunkIndex. The key (messageId,
    // identityHash, chunkIndex) allows each chunk index once per message, so a second insert of
    // chunk 0 for the same message conflicts. The foreign key points at the full messages key, so
    // deleting a message, or its conversation or local identity further up the cascade chain,
    // removes all of its chunks. No extra index is created; the primary key's leading columns
    // serve lookups by message.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `message_signature_evidence` (`messageId` TEXT NOT NULL, `identityHash` TEXT NOT NULL, `chunkIndex` INTEGER NOT NULL, `bytes` BLOB NOT NULL, PRIMARY KEY(`messageId`, `identityHash`, `chunkIndex`), FOREIGN KEY(`messageId`, `identityHash`) REFERENCES `messages`(`id`, `identityHash`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    // Keyed by destinationHash alone and without foreign keys, so announce rows are shared by all
    // local identities and remain when an identity is deleted. publicKey is required, while the
    // cost and transfer-limit columns are nullable, so code reading them must handle a missing
    // value.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `announces` (`destinationHash` TEXT NOT NULL, `peerName` TEXT NOT NULL, `publicKey` BLOB NOT NULL, `appData` BLOB, `hops` INTEGER NOT NULL, `lastSeenTimestamp` INTEGER NOT NULL, `nodeType` TEXT NOT NULL, `receivingInterface` TEXT, `receivingInterfaceType` TEXT, `aspect` TEXT, `isFavorite` INTEGER NOT NULL, `favoritedTimestamp` INTEGER, `stampCost` INTEGER, `stampCostFlexibility` INTEGER, `peeringCost` INTEGER, `propagationTransferLimitKb` INTEGER, `computedIdentityHash` TEXT, PRIMARY KEY(`destinationHash`))")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_announces_lastSeenTimestamp` ON `announces` (`lastSeenTimestamp`)")
    // isFavorite leads this index, so favorite rows can be picked out and ordered by
    // favoritedTimestamp. Rows that are not favorites, whose favoritedTimestamp may be null, still
    // have entries.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_announces_isFavorite_favoritedTimestamp` ON `announces` (`isFavorite`, `favoritedTimestamp`)")
    // Supports selecting announces of one nodeType ordered or ranged by lastSeenTimestamp.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_announces_nodeType_lastSeenTimestamp` ON `announces` (`nodeType`, `lastSeenTimestamp`)")
    // computedIdentityHash is nullable and not unique, so several announces may share one value.
    // Lookups by it go through this index.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_announces_computedIdentityHash` ON `announces` (`computedIdentityHash`)")
    // Holds at most one row per destination and interfaceType, because those two columns form the
    // key. A newer sighting on the same type must update or replace the row rather than add
    // another. The parent is announces, so the announce must exist before its sightings, and
    // deleting it cascades them away.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `announce_interface_sightings` (`destinationHash` TEXT NOT NULL, `interfaceType` TEXT NOT NULL, `receivingInterface` TEXT, `lastSeenTimestamp` INTEGER NOT NULL, `hops` INTEGER NOT NULL, PRIMARY KEY(`destinationHash`, `interfaceType`), FOREIGN KEY(`destinationHash`) REFERENCES `announces`(`destinationHash`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_announce_interface_sightings_destinationHash` ON `announce_interface_sightings` (`destinationHash`)")
    // Supports listing sightings of one interfaceType ordered or bounded by lastSeenTimestamp, for
    // example those seen after a cutoff.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_announce_interface_sightings_interfaceType_lastSeenTimestamp` ON `announce_interface_sightings` (`interfaceType`, `lastSeenTimestamp`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_announce_interface_sightings_lastSeenTimestamp` ON `announce_interface_sightings` (`lastSeenTimestamp`)")
    // Maps each peerHash to one required public key. The table has no foreign keys, so its rows
    // are independent of local identities, announces and contacts.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `peer_identities` (`peerHash` TEXT NOT NULL, `publicKey` BLOB NOT NULL, `lastSeenTimestamp` INTEGER NOT NULL, PRIMARY KEY(`peerHash`))")
    // One icon row per destinationHash. Name and both colour strings are required, and there are
    // no foreign keys, so icons outlive any announce or contact with the same hash.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `peer_icons` (`destinationHash` TEXT NOT NULL, `iconName` TEXT NOT NULL, `foregroundColor` TEXT NOT NULL, `backgroundColor` TEXT NOT NULL, `updatedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`destinationHash`))")
    // Contacts are scoped to a local identity by the key (destinationHash, identityHash) and are
    // removed with that identity through the cascade. Unlike announces, publicKey may be null
    // here. The timestamp, flag and status columns are NOT NULL without defaults, so every insert
    // must supply them.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`destinationHash` TEXT NOT NULL, `identityHash` TEXT NOT NULL, `publicKey` BLOB, `customNickname` TEXT, `notes` TEXT, `tags` TEXT, `addedTimestamp` INTEGER NOT NULL, `addedVia` TEXT NOT NULL, `lastInteractionTimestamp` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL, `status` TEXT NOT NULL, `isMyRelay` INTEGER NOT NULL, PRIMARY KEY(`destinationHash`, `identityHash`), FOREIGN KEY(`identityHash`) REFERENCES `local_identities`(`identityHash`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_contacts_identityHash` ON `contacts` (`identityHash`)")
    // Lets one identity's contacts be split or ordered by isPinned from the index. Its leading
    // identityHash also makes it usable for identity-only filters.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_contacts_identityHash_isPinned` ON `contacts` (`identityHash`, `isPinned`)")
    // id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite hands out ids that only grow and are
    // never reused after a deletion; the high-water mark is kept in sqlite_sequence. Apart from
    // baseTheme, each seed, light and dark column is NOT NULL with no default, so a theme row must
    // carry a complete set of values for both modes.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `custom_themes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `createdTimestamp` INTEGER NOT NULL, `modifiedTimestamp` INTEGER NOT NULL, `baseTheme` TEXT, `seedPrimary` INTEGER NOT NULL, `seedSecondary` INTEGER NOT NULL, `seedTertiary` INTEGER NOT NULL, `lightPrimary` INTEGER NOT NULL, `lightOnPrimary` INTEGER NOT NULL, `lightPrimaryContainer` INTEGER NOT NULL, `lightOnPrimaryContainer` INTEGER NOT NULL, `lightSecondary` INTEGER NOT NULL, `lightOnSecondary` INTEGER NOT NULL, `lightSecondaryContainer` INTEGER NOT NULL, `lightOnSecondaryContainer` INTEGER NOT NULL, `lightTertiary` INTEGER NOT NULL, `lightOnTertiary` INTEGER NOT NULL, `lightTertiaryContainer` INTEGER NOT NULL, `lightOnTertiaryContainer` INTEGER NOT NULL, `lightError` INTEGER NOT NULL, `lightOnError` INTEGER NOT NULL, `lightErrorContainer` INTEGER NOT NULL, `lightOnErrorContainer` INTEGER NOT NULL, `lightBackground` INTEGER NOT NULL, `lightOnBackground` INTEGER NOT NULL, `lightSurface` INTEGER NOT NULL, `lightOnSurface` INTEGER NOT NULL, `lightSurfaceVariant` INTEGER NOT NULL, `lightOnSurfaceVariant` INTEGER NOT NULL, `lightOutline` INTEGER NOT NULL, `lightOutlineVariant` INTEGER NOT NULL, `darkPrimary` INTEGER NOT NULL, `darkOnPrimary` INTEGER NOT NULL, `darkPrimaryContainer` INTEGER NOT NULL, `darkOnPrimaryContainer` INTEGER NOT NULL, `darkSecondary` INTEGER NOT NULL, `darkOnSecondary` INTEGER NOT NULL, `darkSecondaryContainer` INTEGER NOT NULL, `darkOnSecondaryContainer` INTEGER NOT NULL, `darkTertiary` INTEGER NOT NULL, `darkOnTertiary` INTEGER NOT NULL, `darkTertiaryContainer` INTEGER NOT NULL, `darkOnTertiaryContainer` INTEGER NOT NULL, `darkError` INTEGER NOT NULL, `darkOnError` INTEGER NOT NULL, `darkErrorContainer` INTEGER NOT NULL, `darkOnErrorContainer` INTEGER NOT NULL, `darkBackground` INTEGER NOT NULL, `darkOnBackground` INTEGER NOT NULL, `darkSurface` INTEGER NOT NULL, `darkOnSurface` INTEGER NOT NULL, `darkSurfaceVariant` INTEGER NOT NULL, `darkOnSurfaceVariant` INTEGER NOT NULL, `darkOutline` INTEGER NOT NULL, `darkOutlineVariant` INTEGER NOT NULL)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_custom_themes_createdTimestamp` ON `custom_themes` (`createdTimestamp`)")
    // Parent of seven tables: conversations, messages, contacts, call_history,
    // call_history_deletions, drafts and blocked_peers all reference this identityHash with ON
    // DELETE CASCADE. Deleting one row therefore clears that identity's data across those tables
    // in one statement, as long as foreign keys are on. keyData and encryptedKeyData are both
    // nullable, and the schema itself does not require either one to be set.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `local_identities` (`identityHash` TEXT NOT NULL, `displayName` TEXT NOT NULL, `destinationHash` TEXT NOT NULL, `filePath` TEXT NOT NULL, `keyData` BLOB, `encryptedKeyData` BLOB, `keyEncryptionVersion` INTEGER NOT NULL, `passwordSalt` BLOB, `passwordVerificationHash` BLOB, `createdTimestamp` INTEGER NOT NULL, `lastUsedTimestamp` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `iconName` TEXT, `iconForegroundColor` TEXT, `iconBackgroundColor` TEXT, PRIMARY KEY(`identityHash`))")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_local_identities_lastUsedTimestamp` ON `local_identities` (`lastUsedTimestamp`)")
    // Indexes isActive so that rows can be selected by that flag without a scan. The schema places
    // no uniqueness on it.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_local_identities_isActive` ON `local_identities` (`isActive`)")
    // Keyed by id only and without foreign keys, so rows are not tied to any local identity or
    // contact and remain after those are deleted. expiresAt is nullable, and a comparison such as
    // expiresAt < now is never true for a NULL, so rows without an expiry are never matched by
    // such a range on the expiresAt index.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `received_locations` (`id` TEXT NOT NULL, `senderHash` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `expiresAt` INTEGER, `receivedAt` INTEGER NOT NULL, `approximateRadius` INTEGER NOT NULL, `appearanceJson` TEXT, PRIMARY KEY(`id`))")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_received_locations_senderHash` ON `received_locations` (`senderHash`)")
    // Serves per-sender queries ordered or ranged by timestamp, such as picking a sender's newest
    // location, because senderHash leads and timestamp follows.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_received_locations_senderHash_timestamp` ON `received_locations` (`senderHash`, `timestamp`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_received_locations_expiresAt` ON `received_locations` (`expiresAt`)")
    // Stores one row per destinationHash. The coverage, zoom bounds, formats, layers and version
    // are required, and dataSize is the only nullable column. There are no foreign keys, so rows
    // stand apart from announces that share a hash.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `rmsp_servers` (`destinationHash` TEXT NOT NULL, `serverName` TEXT NOT NULL, `publicKey` BLOB NOT NULL, `coverageGeohashes` TEXT NOT NULL, `minZoom` INTEGER NOT NULL, `maxZoom` INTEGER NOT NULL, `formats` TEXT NOT NULL, `layers` TEXT NOT NULL, `dataUpdatedTimestamp` INTEGER NOT NULL, `dataSize` INTEGER, `version` TEXT NOT NULL, `lastSeenTimestamp` INTEGER NOT NULL, `hops` INTEGER NOT NULL, PRIMARY KEY(`destinationHash`))")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_rmsp_servers_lastSeenTimestamp` ON `rmsp_servers` (`lastSeenTimestamp`)")
    // Lets servers be ordered or filtered by hops through the index.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_rmsp_servers_hops` ON `rmsp_servers` (`hops`)")
    // Keyed by callAttemptId alone, so an attempt id must be unique across every local identity.
    // Only localIdentityHash has a foreign key; remoteIdentityHash is unconstrained. Of the
    // timestamps only attemptedAt is required. ringingAt, connectedAt, endedAt and outcome are
    // nullable, which lets a row exist before those values are known.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `call_history` (`callAttemptId` TEXT NOT NULL, `localIdentityHash` TEXT NOT NULL, `remoteIdentityHash` TEXT NOT NULL, `direction` TEXT NOT NULL, `peerDisplayNameSnapshot` TEXT, `codecProfileCode` INTEGER, `attemptedAt` INTEGER NOT NULL, `ringingAt` INTEGER, `connectedAt` INTEGER, `endedAt` INTEGER, `outcome` TEXT, `inferredEnding` INTEGER NOT NULL, `failureReason` TEXT, `serviceInstanceId` TEXT NOT NULL, PRIMARY KEY(`callAttemptId`), FOREIGN KEY(`localIdentityHash`) REFERENCES `local_identities`(`identityHash`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    // localIdentityHash leads, so one identity's history can be read ordered by attemptedAt. The
    // same index also serves the cascade lookup when an identity is deleted.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_call_history_localIdentityHash_attemptedAt` ON `call_history` (`localIdentityHash`, `attemptedAt`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_call_history_remoteIdentityHash` ON `call_history` (`remoteIdentityHash`)")
    // Keyed by callAttemptId with no foreign key to call_history, so a deletion record can exist
    // whether or not a matching call_history row does, and removing that row leaves this one
    // alone. The record is still removed when its local identity is deleted.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `call_history_deletions` (`callAttemptId` TEXT NOT NULL, `localIdentityHash` TEXT NOT NULL, `deletedAt` INTEGER NOT NULL, PRIMARY KEY(`callAttemptId`), FOREIGN KEY(`localIdentityHash`) REFERENCES `local_identities`(`identityHash`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_call_history_deletions_localIdentityHash` ON `call_history_deletions` (`localIdentityHash`)")
    // threadId is part of the key and NOT NULL here, unlike messages.threadId. Each (conversation,
    // identity, thread) therefore has at most one draft, and a draft always names a thread value.
    // Both foreign keys cascade, so a draft disappears with its conversation or its identity, and
    // inserting one requires the conversation row to exist first.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `drafts` (`conversationHash` TEXT NOT NULL, `identityHash` TEXT NOT NULL, `content` TEXT NOT NULL, `updatedTimestamp` INTEGER NOT NULL, `threadId` BLOB NOT NULL, PRIMARY KEY(`conversationHash`, `identityHash`, `threadId`), FOREIGN KEY(`conversationHash`, `identityHash`) REFERENCES `conversations`(`peerHash`, `identityHash`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`identityHash`) REFERENCES `local_identities`(`identityHash`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_drafts_identityHash` ON `drafts` (`identityHash`)")
    // Blocks are scoped per local identity by (peerHash, identityHash) and cascade away with that
    // identity. isBlackholeEnabled and blockedTimestamp are required, while the names and
    // routingAspect may be null.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `blocked_peers` (`peerHash` TEXT NOT NULL, `identityHash` TEXT NOT NULL, `peerIdentityHash` TEXT, `displayName` TEXT, `blockedTimestamp` INTEGER NOT NULL, `isBlackholeEnabled` INTEGER NOT NULL, `routingAspect` TEXT, PRIMARY KEY(`peerHash`, `identityHash`), FOREIGN KEY(`identityHash`) REFERENCES `local_identities`(`identityHash`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_blocked_peers_identityHash` ON `blocked_peers` (`identityHash`)")
    // Keeps one firstSeenTimestamp per interfaceId, with no foreign keys; a second insert for the
    // same id conflicts unless the statement resolves it.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `interface_first_seen` (`interfaceId` TEXT NOT NULL, `firstSeenTimestamp` INTEGER NOT NULL, PRIMARY KEY(`interfaceId`))")
    // Holds at most one row per destinationHash, so recording new activity for a known destination
    // has to update or replace the existing lastReceivedAt and activityType.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `peer_activity` (`destinationHash` TEXT NOT NULL, `lastReceivedAt` INTEGER NOT NULL, `activityType` TEXT NOT NULL, PRIMARY KEY(`destinationHash`))")
    // The only column is the eventId key, so the table can only record whether an id is present;
    // inserting the same id twice conflicts.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `peer_activity_events` (`eventId` TEXT NOT NULL, PRIMARY KEY(`eventId`))")
    // Keyed by (identityHash, messageHash) but with no foreign keys, so rows may name an identity
    // or message that has no row, and the identity cascades do not remove them.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `pending_delivery_status` (`identityHash` TEXT NOT NULL, `messageHash` TEXT NOT NULL, `status` TEXT NOT NULL, `deliveryMethod` TEXT, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`identityHash`, `messageHash`))")
    // Rows get an AUTOINCREMENT surrogate id, and the unique index created next also makes
    // destinationHash unique. Inserting an existing destinationHash therefore fails unless the
    // statement uses a conflict clause. publicKey is stored as TEXT here, whereas the other tables
    // keep public keys as BLOB.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `preferred_propagation_nodes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `destinationHash` TEXT NOT NULL, `priority` INTEGER NOT NULL, `networkRestriction` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `displayName` TEXT, `publicKey` TEXT, `lastFailureCode` INTEGER, `lastFailureExplanation` TEXT, `lastFailureAt` INTEGER)")
    connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_preferred_propagation_nodes_destinationHash` ON `preferred_propagation_nodes` (`destinationHash`)")
    // Lets nodes be read in priority order from the index. Priority is not unique, so equal values
    // can appear.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_preferred_propagation_nodes_priority` ON `preferred_propagation_nodes` (`priority`)")
    // Column order and key order differ: threadId is declared first but is third in the key
    // (conversationHash, identityHash, threadId). Threads cascade only through conversations.
    // There is no direct foreign key to local_identities, so deleting an identity removes its
    // threads by way of its conversations. rootMessageId has no foreign key to messages.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `threads` (`threadId` BLOB NOT NULL, `conversationHash` TEXT NOT NULL, `identityHash` TEXT NOT NULL, `rootMessageId` TEXT, `title` TEXT, `createdAt` INTEGER NOT NULL, `lastActivityAt` INTEGER NOT NULL, `archivedAt` INTEGER, PRIMARY KEY(`conversationHash`, `identityHash`, `threadId`), FOREIGN KEY(`conversationHash`, `identityHash`) REFERENCES `conversations`(`peerHash`, `identityHash`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    // identityHash leads here, not conversationHash, so one identity's threads for a conversation
    // come out ordered by lastActivityAt.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_threads_identityHash_conversationHash_lastActivityAt` ON `threads` (`identityHash`, `conversationHash`, `lastActivityAt`)")
    // Lets the thread rooted at a given message id be found without a scan; with no foreign key, a
    // root id may name a message that is gone.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_threads_rootMessageId` ON `threads` (`rootMessageId`)")
    // Room's bookkeeping table is created last and is not among the tables dropAllTables removes.
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // INSERT OR REPLACE on a fixed id keeps exactly one row, so re-running this method rewrites
    // the stored identity instead of adding a second row. The string must equal the first identity
    // string passed to the superclass, or the check on the next open will not match.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '28a0d4a444dc30a969a1b9a4fcaac07c')")
  }

  /**
   * Drops the 22 entity tables by name, and IF EXISTS makes it tolerate tables that are already
   * gone. Their indexes go with them, but room_master_table stays. During a destructive rebuild
   * Room follows this with createAllTables, whose IF NOT EXISTS would keep any table not listed
   * here, old rows included. A table added to createAllTables must therefore be added here too.
   */
  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `conversations`")
    connection.execSQL("DROP TABLE IF EXISTS `messages`")
    connection.execSQL("DROP TABLE IF EXISTS `message_signature_evidence`")
    connection.execSQL("DROP TABLE IF EXISTS `announces`")
    connection.execSQL("DROP TABLE IF EXISTS `announce_interface_sightings`")
    connection.execSQL("DROP TABLE IF EXISTS `peer_identities`")
    connection.execSQL("DROP TABLE IF EXISTS `peer_icons`")
    connection.execSQL("DROP TABLE IF EXISTS `contacts`")
    connection.execSQL("DROP TABLE IF EXISTS `custom_themes`")
    connection.execSQL("DROP TABLE IF EXISTS `local_identities`")
    connection.execSQL("DROP TABLE IF EXISTS `received_locations`")
    connection.execSQL("DROP TABLE IF EXISTS `rmsp_servers`")
    connection.execSQL("DROP TABLE IF EXISTS `call_history`")
    connection.execSQL("DROP TABLE IF EXISTS `call_history_deletions`")
    connection.execSQL("DROP TABLE IF EXISTS `drafts`")
    connection.execSQL("DROP TABLE IF EXISTS `blocked_peers`")
    connection.execSQL("DROP TABLE IF EXISTS `interface_first_seen`")
    connection.execSQL("DROP TABLE IF EXISTS `peer_activity`")
    connection.execSQL("DROP TABLE IF EXISTS `peer_activity_events`")
    connection.execSQL("DROP TABLE IF EXISTS `pending_delivery_status`")
    connection.execSQL("DROP TABLE IF EXISTS `preferred_propagation_nodes`")
    connection.execSQL("DROP TABLE IF EXISTS `threads`")
  }

  /**
   * Runs after Room has created a new schema. Its body is empty, so no rows are seeded when the
   * database is created.
   */
  public override fun onCreate(connection: SQLiteConnection) {
  }

  public override fun onOpen(connection: SQLiteConnection) {
    connection.execSQL("PRAGMA foreign_keys = ON")
    database.initInvalidationTracker(connection)
  }

  /**
   * Before any migration step runs, dropFtsSyncTriggers removes Room's full-text-search
   * content-sync triggers, so steps that alter or rebuild tables are not tied to triggers built
   * for old table shapes. No table in this schema is an FTS table, so the call only has something
   * to remove if an older file still carries such triggers.
   */
  public override fun onPreMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  /**
   * The body is empty, so nothing extra runs once migrations finish; the schema check is left to
   * onValidateSchema.
   */
  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  /**
   * Checks the open file against the schema this class expects, one table at a time in the same
   * order as createAllTables. For each table it fills a column map, a foreign-key set and an index
   * set, wraps them in a TableInfo, reads the live shape with read, and compares the two with
   * equals. The first mismatch returns false with a message showing both shapes, and no later
   * table is checked. Only when all 22 tables pass does it return true with no message. Room runs
   * this after migrations, so any difference here fails the open.
   */
  public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
    // Keys are column names. Map equality ignores insertion order, but for each entry the name,
    // type, nullability, key position and default must agree with what SQLite reports for the live
    // table.
    val _columnsConversations: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // primaryKeyPosition follows SQLite's table_info pk numbering: 0 for a column outside the key,
    // otherwise its 1-based place in the key. Here peerHash is 1 and identityHash, below, is 2,
    // matching PRIMARY KEY(peerHash, identityHash). Every expected column in this method has
    // createdFrom = 1.
    _columnsConversations.put("peerHash", TableInfo.Column(
        name = "peerHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    _columnsConversations.put("identityHash", TableInfo.Column(
        name = "identityHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 2,
        defaultValue = null
    ))
    _columnsConversations.put("peerName", TableInfo.Column(
        name = "peerName",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    // notNull is false because the DDL declares peerPublicKey as a bare BLOB. Adding NOT NULL to
    // the DDL without flipping this flag, or the reverse, makes validation fail for this table.
    _columnsConversations.put("peerPublicKey", TableInfo.Column(
        name = "peerPublicKey",
        type = "BLOB",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsConversations.put("lastMessage", TableInfo.Column(
        name = "lastMessage",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsConversations.put("lastMessageTimestamp", TableInfo.Column(
        name = "lastMessageTimestamp",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsConversations.put("unreadCount", TableInfo.Column(
        name = "unreadCount",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsConversations.put("lastSeenTimestamp", TableInfo.Column(
        name = "lastSeenTimestamp",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    // Each ForeignKey gives the parent table, both actions as the text SQLite reports, and the
    // child and parent columns as ordered lists whose entries pair up position by position.
    val _foreignKeysConversations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    _foreignKeysConversations.add(TableInfo.ForeignKey(
        referenceTable = "local_identities",
        onDelete = "CASCADE",
        onUpdate = "NO ACTION",
        columnNames = listOf("identityHash"),
        referenceColumnNames = listOf("identityHash")
    ))
    // Lists only the indexes made by CREATE INDEX; the primary key needs no entry. Each name and
    // column list must match the DDL exactly, and orders holds ASC for every column because the
    // statements give no direction.
    val _indicesConversations: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesConversations.add(TableInfo.Index(
        name = "index_conversations_identityHash",
        unique = false,
        columns = listOf("identityHash"),
        orders = listOf("ASC")
    ))
    _indicesConversations.add(TableInfo.Index(
        name = "index_conversations_identityHash_lastMessageTimestamp",
        unique = false,
        columns = listOf("identityHash", "lastMessageTimestamp"),
        orders = listOf("ASC", "ASC")
    ))
    val _infoConversations: TableInfo = TableInfo("conversations", _columnsConversations,
        _foreignKeysConversations, _indicesConversations)
    val _existingConversations: TableInfo = read(connection, "conversations")
    // Returns at the first table that differs. The message names the table together with its
    // entity class and prints the expected and found shapes one after the other for diagnosis.
    if (!_infoConversations.equals(_existingConversations)) {
      return ValidationResult(false,
          "conversations(network.columba.app.data.db.entity.ConversationEntity).\n Expected:\n" +
          _infoConversations + "\n Found:\n" + _existingConversations)
    }
    // id is key position 1 and identityHash 2. conversationHash is 0 even though it belongs to a
    // foreign key, because only primary-key membership counts for this value.
    val _columnsMessages: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsMessages.put("id", TableInfo.Column(
        name = "id",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    _columnsMessages.put("conversationHash", TableInfo.Column(
        name = "conversationHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsMessages.put("identityHash", TableInfo.Column(
        name = "identityHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 2,
        defaultValue = null
    ))
    _columnsMessages.put("content", TableInfo.Column(
        name = "content",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsMessages.put("timestamp", TableInfo.Column(
        name = "timestamp",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsMessages.put("isFromMe", TableInfo.Column(
        name = "isFromMe",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsMessages.put("status", TableInfo.Column(
        name = "status",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsMessages.put("isRead", TableInfo.Column(
        name = "isRead",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsMessages.put("fieldsJson", TableInfo.Column(
        name = "fieldsJson",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsMessages.put("reactionsJson", TableInfo.Column(
        name = "reactionsJson",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsMessages.put("deliveryMethod", TableInfo.Column(
        name = "deliveryMethod",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsMessages.put("errorMessage", TableInfo.Column(
        name = "errorMessage",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsMessages.put("replyToMessageId", TableInfo.Column(
        name = "replyToMessageId",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsMessages.put("receivedHopCount", TableInfo.Column(
        name = "receivedHopCount",
        type = "INTEGER",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsMessages.put("receivedInterface", TableInfo.Column(
        name = "receivedInterface",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsMessages.put("receivedRssi", TableInfo.Column(
        name = "receivedRssi",
        type = "INTEGER",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsMessages.put("receivedSnr", TableInfo.Column(
        name = "receivedSnr",
        type = "REAL",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsMessages.put("receivedAt", TableInfo.Column(
        name = "receivedAt",
        type = "INTEGER",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsMessages.put("sentInterface", TableInfo.Column(
        name = "sentInterface",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsMessages.put("signatureStatus", TableInfo.Column(
        name = "signatureStatus",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    // defaultValue is the text "1" because the DDL declares DEFAULT 1 and SQLite reports defaults
    // as text. Every other expected column in this method has null because none of them declares a
    // default. Changing the default in one place requires the same change in the other.
    _columnsMessages.put("notificationHandled", TableInfo.Column(
        name = "notificationHandled",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = "1"
    ))
    // Nullable here, in contrast to threads.threadId and drafts.threadId, which are NOT NULL parts
    // of their keys.
    _columnsMessages.put("threadId", TableInfo.Column(
        name = "threadId",
        type = "BLOB",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    val _foreignKeysMessages: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    // Pairs conversationHash with peerHash and identityHash with identityHash. The lists are
    // compared in order, so swapping the entries in either list would no longer match what SQLite
    // reports.
    _foreignKeysMessages.add(TableInfo.ForeignKey(
        referenceTable = "conversations",
        onDelete = "CASCADE",
        onUpdate = "NO ACTION",
        columnNames = listOf("conversationHash", "identityHash"),
        referenceColumnNames = listOf("peerHash", "identityHash")
    ))
    _foreignKeysMessages.add(TableInfo.ForeignKey(
        referenceTable = "local_identities",
        onDelete = "CASCADE",
        onUpdate = "NO ACTION",
        columnNames = listOf("identityHash"),
        referenceColumnNames = listOf("identityHash")
    ))
    // Holds nine entries, one for each CREATE INDEX on messages. Adding an index in
    // createAllTables without adding it here, or the reverse, fails validation.
    val _indicesMessages: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesMessages.add(TableInfo.Index(
        name = "index_messages_conversationHash_identityHash",
        unique = false,
        columns = listOf("conversationHash", "identityHash"),
        orders = listOf("ASC", "ASC")
    ))
    _indicesMessages.add(TableInfo.Index(
        name = "index_messages_identityHash",
        unique = false,
        columns = listOf("identityHash"),
        orders = listOf("ASC")
    ))
    _indicesMessages.add(TableInfo.Index(
        name = "index_messages_timestamp",
        unique = false,
        columns = listOf("timestamp"),
        orders = listOf("ASC")
    ))
    _indicesMessages.add(TableInfo.Index(
        name = "index_messages_conversationHash_identityHash_timestamp",
        unique = false,
        columns = listOf("conversationHash", "identityHash", "timestamp"),
        orders = listOf("ASC", "ASC", "ASC")
    ))
    _indicesMessages.add(TableInfo.Index(
        name = "index_messages_conversationHash_identityHash_isFromMe_isRead",
        unique = false,
        columns = listOf("conversationHash", "identityHash", "isFromMe", "isRead"),
        orders = listOf("ASC", "ASC", "ASC", "ASC")
    ))
    _indicesMessages.add(TableInfo.Index(
        name = "index_messages_replyToMessageId",
        unique = false,
        columns = listOf("replyToMessageId"),
        orders = listOf("ASC")
    ))
    // The column list must keep the DDL's order exactly: signatureStatus, conversationHash, id,
    // identityHash.
    _indicesMessages.add(TableInfo.Index(
        name = "index_messages_signatureStatus_conversationHash_id_identityHash",
        unique = false,
        columns = listOf("signatureStatus", "conversationHash", "id", "identityHash"),
        orders = listOf("ASC", "ASC", "ASC", "ASC")
    ))
    _indicesMessages.add(TableInfo.Index(
        name = "index_messages_identityHash_isFromMe_notificationHandled",
        unique = false,
        columns = listOf("identityHash", "isFromMe", "notificationHandled"),
        orders = listOf("ASC", "ASC", "ASC")
    ))
    _indicesMessages.add(TableInfo.Index(
        name = "index_messages_conversationHash_identityHash_threadId_timestamp",
        unique = false,
        columns = listOf("conversationHash", "identityHash", "threadId", "timestamp"),
        orders = listOf("ASC", "ASC", "ASC", "ASC")
    ))
    val _infoMessages: TableInfo = TableInfo("messages", _columnsMessages, _foreignKeysMessages,
        _indicesMessages)
    val _existingMessages: TableInfo = read(connection, "messages")
    if (!_infoMessages.equals(_existingMessages)) {
      return ValidationResult(false,
          "messages(network.columba.app.data.db.entity.MessageEntity).\n Expected:\n" +
          _infoMessages + "\n Found:\n" + _existingMessages)
    }
    // chunkIndex is key position 3, after messageId at 1 and identityHash at 2, matching the
    // three-column key clause.
    val _columnsMessageSignatureEvidence: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsMessageSignatureEvidence.put("messageId", TableInfo.Column(
        name = "messageId",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    _columnsMessageSignatureEvidence.put("identityHash", TableInfo.Column(
        name = "identityHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 2,
        defaultValue = null
    ))
    _columnsMessageSignatureEvidence.put("chunkIndex", TableInfo.Column(
        name = "chunkIndex",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 3,
        defaultValue = null
    ))
    _columnsMessageSignatureEvidence.put("bytes", TableInfo.Column(
        name = "bytes",
        type = "BLOB",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    val _foreignKeysMessageSignatureEvidence: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    // Points at the full two-column messages key: messageId maps to id and identityHash to
    // identityHash, in that order.
    _foreignKeysMessageSignatureEvidence.add(TableInfo.ForeignKey(
        referenceTable = "messages",
        onDelete = "CASCADE",
        onUpdate = "NO ACTION",
        columnNames = listOf("messageId", "identityHash"),
        referenceColumnNames = listOf("id", "identityHash")
    ))
    // Stays empty because this table has no CREATE INDEX; its composite primary key is not listed
    // as an index.
    val _indicesMessageSignatureEvidence: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoMessageSignatureEvidence: TableInfo = TableInfo("message_signature_evidence",
        _columnsMessageSignatureEvidence, _foreignKeysMessageSignatureEvidence,
        _indicesMessageSignatureEvidence)
    val _existingMessageSignatureEvidence: TableInfo = read(connection,
        "message_signature_evidence")
    if (!_infoMessageSignatureEvidence.equals(_existingMessageSignatureEvidence)) {
      return ValidationResult(false,
          "message_signature_evidence(network.columba.app.data.db.entity.SignatureEvidenceChunkEntity).\n Expected:\n" +
          _infoMessageSignatureEvidence + "\n Found:\n" + _existingMessageSignatureEvidence)
    }
    // destinationHash is the sole key column, so it alone has position 1 and every other announces
    // column has 0.
    val _columnsAnnounces: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsAnnounces.put("destinationHash", TableInfo.Column(
        name = "destinationHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    _columnsAnnounces.put("peerName", TableInfo.Column(
        name = "peerName",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    // publicKey is notNull here, unlike contacts.publicKey, matching BLOB NOT NULL in the
    // announces DDL.
    _columnsAnnounces.put("publicKey", TableInfo.Column(
        name = "publicKey",
        type = "BLOB",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsAnnounces.put("appData", TableInfo.Column(
        name = "appData",
        type = "BLOB",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsAnnounces.put("hops", TableInfo.Column(
        name = "hops",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsAnnounces.put("lastSeenTimestamp", TableInfo.Column(
        name = "lastSeenTimestamp",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsAnnounces.put("nodeType", TableInfo.Column(
        name = "nodeType",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsAnnounces.put("receivingInterface", TableInfo.Column(
        name = "receivingInterface",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsAnnounces.put("receivingInterfaceType", TableInfo.Column(
        name = "receivingInterfaceType",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsAnnounces.put("aspect", TableInfo.Column(
        name = "aspect",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsAnnounces.put("isFavorite", TableInfo.Column(
        name = "isFavorite",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsAnnounces.put("favoritedTimestamp", TableInfo.Column(
        name = "favoritedTimestamp",
        type = "INTEGER",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsAnnounces.put("stampCost", TableInfo.Column(
        name = "stampCost",
        type = "INTEGER",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsAnnounces.put("stampCostFlexibility", TableInfo.Column(
        name = "stampCostFlexibility",
        type = "INTEGER",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsAnnounces.put("peeringCost", TableInfo.Column(
        name = "peeringCost",
        type = "INTEGER",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsAnnounces.put("propagationTransferLimitKb", TableInfo.Column(
        name = "propagationTransferLimitKb",
        type = "INTEGER",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsAnnounces.put("computedIdentityHash", TableInfo.Column(
        name = "computedIdentityHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    // Stays empty because announces references nothing, even though announce_interface_sightings
    // references it.
    val _foreignKeysAnnounces: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesAnnounces: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesAnnounces.add(TableInfo.Index(
        name = "index_announces_lastSeenTimestamp",
        unique = false,
        columns = listOf("lastSeenTimestamp"),
        orders = listOf("ASC")
    ))
    _indicesAnnounces.add(TableInfo.Index(
        name = "index_announces_isFavorite_favoritedTimestamp",
        unique = false,
        columns = listOf("isFavorite", "favoritedTimestamp"),
        orders = listOf("ASC", "ASC")
    ))
    _indicesAnnounces.add(TableInfo.Index(
        name = "index_announces_nodeType_lastSeenTimestamp",
        unique = false,
        columns = listOf("nodeType", "lastSeenTimestamp"),
        orders = listOf("ASC", "ASC")
    ))
    _indicesAnnounces.add(TableInfo.Index(
        name = "index_announces_computedIdentityHash",
        unique = false,
        columns = listOf("computedIdentityHash"),
        orders = listOf("ASC")
    ))
    val _infoAnnounces: TableInfo = TableInfo("announces", _columnsAnnounces,
        _foreignKeysAnnounces, _indicesAnnounces)
    val _existingAnnounces: TableInfo = read(connection, "announces")
    if (!_infoAnnounces.equals(_existingAnnounces)) {
      return ValidationResult(false,
          "announces(network.columba.app.data.db.entity.AnnounceEntity).\n Expected:\n" +
          _infoAnnounces + "\n Found:\n" + _existingAnnounces)
    }
    // destinationHash is position 1 and interfaceType 2, mirroring PRIMARY KEY(destinationHash,
    // interfaceType).
    val _columnsAnnounceInterfaceSightings: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsAnnounceInterfaceSightings.put("destinationHash", TableInfo.Column(
        name = "destinationHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    _columnsAnnounceInterfaceSightings.put("interfaceType", TableInfo.Column(
        name = "interfaceType",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 2,
        defaultValue = null
    ))
    _columnsAnnounceInterfaceSightings.put("receivingInterface", TableInfo.Column(
        name = "receivingInterface",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsAnnounceInterfaceSightings.put("lastSeenTimestamp", TableInfo.Column(
        name = "lastSeenTimestamp",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsAnnounceInterfaceSightings.put("hops", TableInfo.Column(
        name = "hops",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    // Records the cascade from announces on destinationHash. If this entry and the DDL's ON DELETE
    // action disagree, validation fails.
    val _foreignKeysAnnounceInterfaceSightings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    _foreignKeysAnnounceInterfaceSightings.add(TableInfo.ForeignKey(
        referenceTable = "announces",
        onDelete = "CASCADE",
        onUpdate = "NO ACTION",
        columnNames = listOf("destinationHash"),
        referenceColumnNames = listOf("destinationHash")
    ))
    // Three entries, one per CREATE INDEX on this table. The one on destinationHash alone is
    // listed even though that column also leads the key.
    val _indicesAnnounceInterfaceSightings: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesAnnounceInterfaceSightings.add(TableInfo.Index(
        name = "index_announce_interface_sightings_destinationHash",
        unique = false,
        columns = listOf("destinationHash"),
        orders = listOf("ASC")
    ))
    _indicesAnnounceInterfaceSightings.add(TableInfo.Index(
        name = "index_announce_interface_sightings_interfaceType_lastSeenTimestamp",
        unique = false,
        columns = listOf("interfaceType", "lastSeenTimestamp"),
        orders = listOf("ASC", "ASC")
    ))
    _indicesAnnounceInterfaceSightings.add(TableInfo.Index(
        name = "index_announce_interface_sightings_lastSeenTimestamp",
        unique = false,
        columns = listOf("lastSeenTimestamp"),
        orders = listOf("ASC")
    ))
    val _infoAnnounceInterfaceSightings: TableInfo = TableInfo("announce_interface_sightings",
        _columnsAnnounceInterfaceSightings, _foreignKeysAnnounceInterfaceSightings,
        _indicesAnnounceInterfaceSightings)
    val _existingAnnounceInterfaceSightings: TableInfo = read(connection,
        "announce_interface_sightings")
    if (!_infoAnnounceInterfaceSightings.equals(_existingAnnounceInterfaceSightings)) {
      return ValidationResult(false,
          "announce_interface_sightings(network.columba.app.data.db.entity.AnnounceInterfaceSightingEntity).\n Expected:\n" +
          _infoAnnounceInterfaceSightings + "\n Found:\n" + _existingAnnounceInterfaceSightings)
    }
    // A single-key table with neither foreign keys nor indexes, so both sets below stay empty and
    // only the three columns are compared.
    val _columnsPeerIdentities: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsPeerIdentities.put("peerHash", TableInfo.Column(
        name = "peerHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    _columnsPeerIdentities.put("publicKey", TableInfo.Column(
        name = "publicKey",
        type = "BLOB",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsPeerIdentities.put("lastSeenTimestamp", TableInfo.Column(
        name = "lastSeenTimestamp",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    val _foreignKeysPeerIdentities: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesPeerIdentities: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoPeerIdentities: TableInfo = TableInfo("peer_identities", _columnsPeerIdentities,
        _foreignKeysPeerIdentities, _indicesPeerIdentities)
    val _existingPeerIdentities: TableInfo = read(connection, "peer_identities")
    if (!_infoPeerIdentities.equals(_existingPeerIdentities)) {
      return ValidationResult(false,
          "peer_identities(network.columba.app.data.db.entity.PeerIdentityEntity).\n Expected:\n" +
          _infoPeerIdentities + "\n Found:\n" + _existingPeerIdentities)
    }
    // Like peer_identities, this table is compared on its five columns alone, with empty
    // foreign-key and index sets.
    val _columnsPeerIcons: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsPeerIcons.put("destinationHash", TableInfo.Column(
        name = "destinationHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    _columnsPeerIcons.put("iconName", TableInfo.Column(
        name = "iconName",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsPeerIcons.put("foregroundColor", TableInfo.Column(
        name = "foregroundColor",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsPeerIcons.put("backgroundColor", TableInfo.Column(
        name = "backgroundColor",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsPeerIcons.put("updatedTimestamp", TableInfo.Column(
        name = "updatedTimestamp",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    val _foreignKeysPeerIcons: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesPeerIcons: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoPeerIcons: TableInfo = TableInfo("peer_icons", _columnsPeerIcons, _foreignKeysPeerIcons,
        _indicesPeerIcons)
    val _existingPeerIcons: TableInfo = read(connection, "peer_icons")
    if (!_infoPeerIcons.equals(_existingPeerIcons)) {
      return ValidationResult(false,
          "peer_icons(network.columba.app.data.db.entity.PeerIconEntity).\n Expected:\n" +
          _infoPeerIcons + "\n Found:\n" + _existingPeerIcons)
    }
    // destinationHash is position 1 and identityHash 2, the same order as the contacts key clause.
    val _columnsContacts: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsContacts.put("destinationHash", TableInfo.Column(
        name = "destinationHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    _columnsContacts.put("identityHash", TableInfo.Column(
        name = "identityHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 2,
        defaultValue = null
    ))
    // Nullable here, while announces and peer_identities require their publicKey, so the three
    // tables cannot share one non-null rule.
    _columnsContacts.put("publicKey", TableInfo.Column(
        name = "publicKey",
        type = "BLOB",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsContacts.put("customNickname", TableInfo.Column(
        name = "customNickname",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsContacts.put("notes", TableInfo.Column(
        name = "notes",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsContacts.put("tags", TableInfo.Column(
        name = "tags",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsContacts.put("addedTimestamp", TableInfo.Column(
        name = "addedTimestamp",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsContacts.put("addedVia", TableInfo.Column(
        name = "addedVia",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsContacts.put("lastInteractionTimestamp", TableInfo.Column(
        name = "lastInteractionTimestamp",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsContacts.put("isPinned", TableInfo.Column(
        name = "isPinned",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsContacts.put("status", TableInfo.Column(
        name = "status",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsContacts.put("isMyRelay", TableInfo.Column(
        name = "isMyRelay",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    val _foreignKeysContacts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    // Records the cascade from local_identities on identityHash, the only foreign key contacts
    // has.
    _foreignKeysContacts.add(TableInfo.ForeignKey(
        referenceTable = "local_identities",
        onDelete = "CASCADE",
        onUpdate = "NO ACTION",
        columnNames = listOf("identityHash"),
        referenceColumnNames = listOf("identityHash")
    ))
    val _indicesContacts: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesContacts.add(TableInfo.Index(
        name = "index_contacts_identityHash",
        unique = false,
        columns = listOf("identityHash"),
        orders = listOf("ASC")
    ))
    _indicesContacts.add(TableInfo.Index(
        name = "index_contacts_identityHash_isPinned",
        unique = false,
        columns = listOf("identityHash", "isPinned"),
        orders = listOf("ASC", "ASC")
    ))
    val _infoContacts: TableInfo = TableInfo("contacts", _columnsContacts, _foreignKeysContacts,
        _indicesContacts)
    val _existingContacts: TableInfo = read(connection, "contacts")
    if (!_infoContacts.equals(_existingContacts)) {
      return ValidationResult(false,
          "contacts(network.columba.app.data.db.entity.ContactEntity).\n Expected:\n" +
          _infoContacts + "\n Found:\n" + _existingContacts)
    }
    // id is INTEGER at key position 1. AUTOINCREMENT is not part of what TableInfo describes, so
    // it is covered only by the DDL and not checked here.
    val _columnsCustomThemes: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsCustomThemes.put("id", TableInfo.Column(
        name = "id",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    _columnsCustomThemes.put("name", TableInfo.Column(
        name = "name",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("description", TableInfo.Column(
        name = "description",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("createdTimestamp", TableInfo.Column(
        name = "createdTimestamp",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("modifiedTimestamp", TableInfo.Column(
        name = "modifiedTimestamp",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    // baseTheme is the only nullable column after the fixed header columns of custom_themes.
    _columnsCustomThemes.put("baseTheme", TableInfo.Column(
        name = "baseTheme",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    // From here on every entry is an INTEGER column with notNull true: three seed columns, then 24
    // light and 24 dark columns. Each one must match the DDL individually.
    _columnsCustomThemes.put("seedPrimary", TableInfo.Column(
        name = "seedPrimary",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("seedSecondary", TableInfo.Column(
        name = "seedSecondary",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("seedTertiary", TableInfo.Column(
        name = "seedTertiary",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightPrimary", TableInfo.Column(
        name = "lightPrimary",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightOnPrimary", TableInfo.Column(
        name = "lightOnPrimary",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightPrimaryContainer", TableInfo.Column(
        name = "lightPrimaryContainer",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightOnPrimaryContainer", TableInfo.Column(
        name = "lightOnPrimaryContainer",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightSecondary", TableInfo.Column(
        name = "lightSecondary",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightOnSecondary", TableInfo.Column(
        name = "lightOnSecondary",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightSecondaryContainer", TableInfo.Column(
        name = "lightSecondaryContainer",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightOnSecondaryContainer", TableInfo.Column(
        name = "lightOnSecondaryContainer",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightTertiary", TableInfo.Column(
        name = "lightTertiary",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightOnTertiary", TableInfo.Column(
        name = "lightOnTertiary",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightTertiaryContainer", TableInfo.Column(
        name = "lightTertiaryContainer",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightOnTertiaryContainer", TableInfo.Column(
        name = "lightOnTertiaryContainer",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightError", TableInfo.Column(
        name = "lightError",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightOnError", TableInfo.Column(
        name = "lightOnError",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightErrorContainer", TableInfo.Column(
        name = "lightErrorContainer",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightOnErrorContainer", TableInfo.Column(
        name = "lightOnErrorContainer",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightBackground", TableInfo.Column(
        name = "lightBackground",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightOnBackground", TableInfo.Column(
        name = "lightOnBackground",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightSurface", TableInfo.Column(
        name = "lightSurface",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightOnSurface", TableInfo.Column(
        name = "lightOnSurface",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightSurfaceVariant", TableInfo.Column(
        name = "lightSurfaceVariant",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightOnSurfaceVariant", TableInfo.Column(
        name = "lightOnSurfaceVariant",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightOutline", TableInfo.Column(
        name = "lightOutline",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("lightOutlineVariant", TableInfo.Column(
        name = "lightOutlineVariant",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    // The dark set repeats the 24 light names with a dark prefix and the same type and
    // nullability.
    _columnsCustomThemes.put("darkPrimary", TableInfo.Column(
        name = "darkPrimary",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkOnPrimary", TableInfo.Column(
        name = "darkOnPrimary",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkPrimaryContainer", TableInfo.Column(
        name = "darkPrimaryContainer",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkOnPrimaryContainer", TableInfo.Column(
        name = "darkOnPrimaryContainer",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkSecondary", TableInfo.Column(
        name = "darkSecondary",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkOnSecondary", TableInfo.Column(
        name = "darkOnSecondary",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkSecondaryContainer", TableInfo.Column(
        name = "darkSecondaryContainer",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkOnSecondaryContainer", TableInfo.Column(
        name = "darkOnSecondaryContainer",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkTertiary", TableInfo.Column(
        name = "darkTertiary",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkOnTertiary", TableInfo.Column(
        name = "darkOnTertiary",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkTertiaryContainer", TableInfo.Column(
        name = "darkTertiaryContainer",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkOnTertiaryContainer", TableInfo.Column(
        name = "darkOnTertiaryContainer",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkError", TableInfo.Column(
        name = "darkError",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkOnError", TableInfo.Column(
        name = "darkOnError",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkErrorContainer", TableInfo.Column(
        name = "darkErrorContainer",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkOnErrorContainer", TableInfo.Column(
        name = "darkOnErrorContainer",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkBackground", TableInfo.Column(
        name = "darkBackground",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkOnBackground", TableInfo.Column(
        name = "darkOnBackground",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkSurface", TableInfo.Column(
        name = "darkSurface",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkOnSurface", TableInfo.Column(
        name = "darkOnSurface",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkSurfaceVariant", TableInfo.Column(
        name = "darkSurfaceVariant",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkOnSurfaceVariant", TableInfo.Column(
        name = "darkOnSurfaceVariant",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkOutline", TableInfo.Column(
        name = "darkOutline",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCustomThemes.put("darkOutlineVariant", TableInfo.Column(
        name = "darkOutlineVariant",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    val _foreignKeysCustomThemes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesCustomThemes: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesCustomThemes.add(TableInfo.Index(
        name = "index_custom_themes_createdTimestamp",
        unique = false,
        columns = listOf("createdTimestamp"),
        orders = listOf("ASC")
    ))
    val _infoCustomThemes: TableInfo = TableInfo("custom_themes", _columnsCustomThemes,
        _foreignKeysCustomThemes, _indicesCustomThemes)
    val _existingCustomThemes: TableInfo = read(connection, "custom_themes")
    if (!_infoCustomThemes.equals(_existingCustomThemes)) {
      return ValidationResult(false,
          "custom_themes(network.columba.app.data.db.entity.CustomThemeEntity).\n Expected:\n" +
          _infoCustomThemes + "\n Found:\n" + _existingCustomThemes)
    }
    // identityHash is the only key column. Seven child tables reference it, so its name and type
    // must stay as they are for their foreign-key entries to keep matching.
    val _columnsLocalIdentities: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsLocalIdentities.put("identityHash", TableInfo.Column(
        name = "identityHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    _columnsLocalIdentities.put("displayName", TableInfo.Column(
        name = "displayName",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsLocalIdentities.put("destinationHash", TableInfo.Column(
        name = "destinationHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsLocalIdentities.put("filePath", TableInfo.Column(
        name = "filePath",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    // keyData and encryptedKeyData are both nullable BLOBs, so validation places no rule on which
    // of them holds a value.
    _columnsLocalIdentities.put("keyData", TableInfo.Column(
        name = "keyData",
        type = "BLOB",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsLocalIdentities.put("encryptedKeyData", TableInfo.Column(
        name = "encryptedKeyData",
        type = "BLOB",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    // keyEncryptionVersion is a required INTEGER with no default, so every insert must supply it.
    _columnsLocalIdentities.put("keyEncryptionVersion", TableInfo.Column(
        name = "keyEncryptionVersion",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsLocalIdentities.put("passwordSalt", TableInfo.Column(
        name = "passwordSalt",
        type = "BLOB",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsLocalIdentities.put("passwordVerificationHash", TableInfo.Column(
        name = "passwordVerificationHash",
        type = "BLOB",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsLocalIdentities.put("createdTimestamp", TableInfo.Column(
        name = "createdTimestamp",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsLocalIdentities.put("lastUsedTimestamp", TableInfo.Column(
        name = "lastUsedTimestamp",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsLocalIdentities.put("isActive", TableInfo.Column(
        name = "isActive",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsLocalIdentities.put("iconName", TableInfo.Column(
        name = "iconName",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsLocalIdentities.put("iconForegroundColor", TableInfo.Column(
        name = "iconForegroundColor",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsLocalIdentities.put("iconBackgroundColor", TableInfo.Column(
        name = "iconBackgroundColor",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    // Stays empty because local_identities references no other table, even though seven tables
    // reference it.
    val _foreignKeysLocalIdentities: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesLocalIdentities: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesLocalIdentities.add(TableInfo.Index(
        name = "index_local_identities_lastUsedTimestamp",
        unique = false,
        columns = listOf("lastUsedTimestamp"),
        orders = listOf("ASC")
    ))
    _indicesLocalIdentities.add(TableInfo.Index(
        name = "index_local_identities_isActive",
        unique = false,
        columns = listOf("isActive"),
        orders = listOf("ASC")
    ))
    val _infoLocalIdentities: TableInfo = TableInfo("local_identities", _columnsLocalIdentities,
        _foreignKeysLocalIdentities, _indicesLocalIdentities)
    val _existingLocalIdentities: TableInfo = read(connection, "local_identities")
    if (!_infoLocalIdentities.equals(_existingLocalIdentities)) {
      return ValidationResult(false,
          "local_identities(network.columba.app.data.db.entity.LocalIdentityEntity).\n Expected:\n" +
          _infoLocalIdentities + "\n Found:\n" + _existingLocalIdentities)
    }
    // id is the only key column. senderHash is indexed but is not a foreign key.
    val _columnsReceivedLocations: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsReceivedLocations.put("id", TableInfo.Column(
        name = "id",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    _columnsReceivedLocations.put("senderHash", TableInfo.Column(
        name = "senderHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsReceivedLocations.put("latitude", TableInfo.Column(
        name = "latitude",
        type = "REAL",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsReceivedLocations.put("longitude", TableInfo.Column(
        name = "longitude",
        type = "REAL",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsReceivedLocations.put("accuracy", TableInfo.Column(
        name = "accuracy",
        type = "REAL",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsReceivedLocations.put("timestamp", TableInfo.Column(
        name = "timestamp",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    // expiresAt is the only nullable INTEGER here, while receivedAt and timestamp are required.
    _columnsReceivedLocations.put("expiresAt", TableInfo.Column(
        name = "expiresAt",
        type = "INTEGER",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsReceivedLocations.put("receivedAt", TableInfo.Column(
        name = "receivedAt",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsReceivedLocations.put("approximateRadius", TableInfo.Column(
        name = "approximateRadius",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsReceivedLocations.put("appearanceJson", TableInfo.Column(
        name = "appearanceJson",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    val _foreignKeysReceivedLocations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesReceivedLocations: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesReceivedLocations.add(TableInfo.Index(
        name = "index_received_locations_senderHash",
        unique = false,
        columns = listOf("senderHash"),
        orders = listOf("ASC")
    ))
    _indicesReceivedLocations.add(TableInfo.Index(
        name = "index_received_locations_senderHash_timestamp",
        unique = false,
        columns = listOf("senderHash", "timestamp"),
        orders = listOf("ASC", "ASC")
    ))
    _indicesReceivedLocations.add(TableInfo.Index(
        name = "index_received_locations_expiresAt",
        unique = false,
        columns = listOf("expiresAt"),
        orders = listOf("ASC")
    ))
    val _infoReceivedLocations: TableInfo = TableInfo("received_locations",
        _columnsReceivedLocations, _foreignKeysReceivedLocations, _indicesReceivedLocations)
    val _existingReceivedLocations: TableInfo = read(connection, "received_locations")
    if (!_infoReceivedLocations.equals(_existingReceivedLocations)) {
      return ValidationResult(false,
          "received_locations(network.columba.app.data.db.entity.ReceivedLocationEntity).\n Expected:\n" +
          _infoReceivedLocations + "\n Found:\n" + _existingReceivedLocations)
    }
    // destinationHash alone is the key. No foreign keys link these rows to announces.
    val _columnsRmspServers: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsRmspServers.put("destinationHash", TableInfo.Column(
        name = "destinationHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    _columnsRmspServers.put("serverName", TableInfo.Column(
        name = "serverName",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsRmspServers.put("publicKey", TableInfo.Column(
        name = "publicKey",
        type = "BLOB",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsRmspServers.put("coverageGeohashes", TableInfo.Column(
        name = "coverageGeohashes",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsRmspServers.put("minZoom", TableInfo.Column(
        name = "minZoom",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsRmspServers.put("maxZoom", TableInfo.Column(
        name = "maxZoom",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsRmspServers.put("formats", TableInfo.Column(
        name = "formats",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsRmspServers.put("layers", TableInfo.Column(
        name = "layers",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsRmspServers.put("dataUpdatedTimestamp", TableInfo.Column(
        name = "dataUpdatedTimestamp",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    // dataSize is the only nullable column of rmsp_servers.
    _columnsRmspServers.put("dataSize", TableInfo.Column(
        name = "dataSize",
        type = "INTEGER",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsRmspServers.put("version", TableInfo.Column(
        name = "version",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsRmspServers.put("lastSeenTimestamp", TableInfo.Column(
        name = "lastSeenTimestamp",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsRmspServers.put("hops", TableInfo.Column(
        name = "hops",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    val _foreignKeysRmspServers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesRmspServers: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesRmspServers.add(TableInfo.Index(
        name = "index_rmsp_servers_lastSeenTimestamp",
        unique = false,
        columns = listOf("lastSeenTimestamp"),
        orders = listOf("ASC")
    ))
    _indicesRmspServers.add(TableInfo.Index(
        name = "index_rmsp_servers_hops",
        unique = false,
        columns = listOf("hops"),
        orders = listOf("ASC")
    ))
    val _infoRmspServers: TableInfo = TableInfo("rmsp_servers", _columnsRmspServers,
        _foreignKeysRmspServers, _indicesRmspServers)
    val _existingRmspServers: TableInfo = read(connection, "rmsp_servers")
    if (!_infoRmspServers.equals(_existingRmspServers)) {
      return ValidationResult(false,
          "rmsp_servers(network.columba.app.data.db.entity.RmspServerEntity).\n Expected:\n" +
          _infoRmspServers + "\n Found:\n" + _existingRmspServers)
    }
    // callAttemptId alone is key position 1. localIdentityHash and remoteIdentityHash are both 0.
    val _columnsCallHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsCallHistory.put("callAttemptId", TableInfo.Column(
        name = "callAttemptId",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    _columnsCallHistory.put("localIdentityHash", TableInfo.Column(
        name = "localIdentityHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCallHistory.put("remoteIdentityHash", TableInfo.Column(
        name = "remoteIdentityHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCallHistory.put("direction", TableInfo.Column(
        name = "direction",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCallHistory.put("peerDisplayNameSnapshot", TableInfo.Column(
        name = "peerDisplayNameSnapshot",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCallHistory.put("codecProfileCode", TableInfo.Column(
        name = "codecProfileCode",
        type = "INTEGER",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCallHistory.put("attemptedAt", TableInfo.Column(
        name = "attemptedAt",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCallHistory.put("ringingAt", TableInfo.Column(
        name = "ringingAt",
        type = "INTEGER",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCallHistory.put("connectedAt", TableInfo.Column(
        name = "connectedAt",
        type = "INTEGER",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCallHistory.put("endedAt", TableInfo.Column(
        name = "endedAt",
        type = "INTEGER",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCallHistory.put("outcome", TableInfo.Column(
        name = "outcome",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    // inferredEnding is required with no default, while the outcome and failure columns around it
    // are nullable.
    _columnsCallHistory.put("inferredEnding", TableInfo.Column(
        name = "inferredEnding",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCallHistory.put("failureReason", TableInfo.Column(
        name = "failureReason",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCallHistory.put("serviceInstanceId", TableInfo.Column(
        name = "serviceInstanceId",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    val _foreignKeysCallHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    // The child column name differs from the parent's: localIdentityHash maps to
    // local_identities.identityHash, and the two lists below must keep that pairing.
    _foreignKeysCallHistory.add(TableInfo.ForeignKey(
        referenceTable = "local_identities",
        onDelete = "CASCADE",
        onUpdate = "NO ACTION",
        columnNames = listOf("localIdentityHash"),
        referenceColumnNames = listOf("identityHash")
    ))
    val _indicesCallHistory: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesCallHistory.add(TableInfo.Index(
        name = "index_call_history_localIdentityHash_attemptedAt",
        unique = false,
        columns = listOf("localIdentityHash", "attemptedAt"),
        orders = listOf("ASC", "ASC")
    ))
    _indicesCallHistory.add(TableInfo.Index(
        name = "index_call_history_remoteIdentityHash",
        unique = false,
        columns = listOf("remoteIdentityHash"),
        orders = listOf("ASC")
    ))
    val _infoCallHistory: TableInfo = TableInfo("call_history", _columnsCallHistory,
        _foreignKeysCallHistory, _indicesCallHistory)
    val _existingCallHistory: TableInfo = read(connection, "call_history")
    if (!_infoCallHistory.equals(_existingCallHistory)) {
      return ValidationResult(false,
          "call_history(network.columba.app.data.db.entity.CallHistoryEntity).\n Expected:\n" +
          _infoCallHistory + "\n Found:\n" + _existingCallHistory)
    }
    // Keyed by callAttemptId like call_history, but the only foreign key points at
    // local_identities, not at call_history.
    val _columnsCallHistoryDeletions: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsCallHistoryDeletions.put("callAttemptId", TableInfo.Column(
        name = "callAttemptId",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    _columnsCallHistoryDeletions.put("localIdentityHash", TableInfo.Column(
        name = "localIdentityHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsCallHistoryDeletions.put("deletedAt", TableInfo.Column(
        name = "deletedAt",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    val _foreignKeysCallHistoryDeletions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    _foreignKeysCallHistoryDeletions.add(TableInfo.ForeignKey(
        referenceTable = "local_identities",
        onDelete = "CASCADE",
        onUpdate = "NO ACTION",
        columnNames = listOf("localIdentityHash"),
        referenceColumnNames = listOf("identityHash")
    ))
    val _indicesCallHistoryDeletions: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesCallHistoryDeletions.add(TableInfo.Index(
        name = "index_call_history_deletions_localIdentityHash",
        unique = false,
        columns = listOf("localIdentityHash"),
        orders = listOf("ASC")
    ))
    val _infoCallHistoryDeletions: TableInfo = TableInfo("call_history_deletions",
        _columnsCallHistoryDeletions, _foreignKeysCallHistoryDeletions,
        _indicesCallHistoryDeletions)
    val _existingCallHistoryDeletions: TableInfo = read(connection, "call_history_deletions")
    if (!_infoCallHistoryDeletions.equals(_existingCallHistoryDeletions)) {
      return ValidationResult(false,
          "call_history_deletions(network.columba.app.data.db.entity.CallHistoryDeletionEntity).\n Expected:\n" +
          _infoCallHistoryDeletions + "\n Found:\n" + _existingCallHistoryDeletions)
    }
    // conversationHash is position 1 and identityHash 2; threadId below completes the key at 3.
    val _columnsDrafts: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsDrafts.put("conversationHash", TableInfo.Column(
        name = "conversationHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    _columnsDrafts.put("identityHash", TableInfo.Column(
        name = "identityHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 2,
        defaultValue = null
    ))
    _columnsDrafts.put("content", TableInfo.Column(
        name = "content",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsDrafts.put("updatedTimestamp", TableInfo.Column(
        name = "updatedTimestamp",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    // threadId is key position 3 and notNull, matching its last place in PRIMARY
    // KEY(conversationHash, identityHash, threadId).
    _columnsDrafts.put("threadId", TableInfo.Column(
        name = "threadId",
        type = "BLOB",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 3,
        defaultValue = null
    ))
    // Two entries: the composite reference to conversations and the single-column reference to
    // local_identities. Both cascade on delete.
    val _foreignKeysDrafts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    _foreignKeysDrafts.add(TableInfo.ForeignKey(
        referenceTable = "conversations",
        onDelete = "CASCADE",
        onUpdate = "NO ACTION",
        columnNames = listOf("conversationHash", "identityHash"),
        referenceColumnNames = listOf("peerHash", "identityHash")
    ))
    _foreignKeysDrafts.add(TableInfo.ForeignKey(
        referenceTable = "local_identities",
        onDelete = "CASCADE",
        onUpdate = "NO ACTION",
        columnNames = listOf("identityHash"),
        referenceColumnNames = listOf("identityHash")
    ))
    val _indicesDrafts: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesDrafts.add(TableInfo.Index(
        name = "index_drafts_identityHash",
        unique = false,
        columns = listOf("identityHash"),
        orders = listOf("ASC")
    ))
    val _infoDrafts: TableInfo = TableInfo("drafts", _columnsDrafts, _foreignKeysDrafts,
        _indicesDrafts)
    val _existingDrafts: TableInfo = read(connection, "drafts")
    if (!_infoDrafts.equals(_existingDrafts)) {
      return ValidationResult(false,
          "drafts(network.columba.app.data.db.entity.DraftEntity).\n Expected:\n" +
          _infoDrafts + "\n Found:\n" + _existingDrafts)
    }
    // peerHash is position 1 and identityHash 2, matching the blocked_peers key clause.
    val _columnsBlockedPeers: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsBlockedPeers.put("peerHash", TableInfo.Column(
        name = "peerHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    _columnsBlockedPeers.put("identityHash", TableInfo.Column(
        name = "identityHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 2,
        defaultValue = null
    ))
    _columnsBlockedPeers.put("peerIdentityHash", TableInfo.Column(
        name = "peerIdentityHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsBlockedPeers.put("displayName", TableInfo.Column(
        name = "displayName",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsBlockedPeers.put("blockedTimestamp", TableInfo.Column(
        name = "blockedTimestamp",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsBlockedPeers.put("isBlackholeEnabled", TableInfo.Column(
        name = "isBlackholeEnabled",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsBlockedPeers.put("routingAspect", TableInfo.Column(
        name = "routingAspect",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    val _foreignKeysBlockedPeers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    // The only reference from blocked_peers, to local_identities, so blocks vanish with their
    // identity.
    _foreignKeysBlockedPeers.add(TableInfo.ForeignKey(
        referenceTable = "local_identities",
        onDelete = "CASCADE",
        onUpdate = "NO ACTION",
        columnNames = listOf("identityHash"),
        referenceColumnNames = listOf("identityHash")
    ))
    val _indicesBlockedPeers: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesBlockedPeers.add(TableInfo.Index(
        name = "index_blocked_peers_identityHash",
        unique = false,
        columns = listOf("identityHash"),
        orders = listOf("ASC")
    ))
    val _infoBlockedPeers: TableInfo = TableInfo("blocked_peers", _columnsBlockedPeers,
        _foreignKeysBlockedPeers, _indicesBlockedPeers)
    val _existingBlockedPeers: TableInfo = read(connection, "blocked_peers")
    if (!_infoBlockedPeers.equals(_existingBlockedPeers)) {
      return ValidationResult(false,
          "blocked_peers(network.columba.app.data.db.entity.BlockedPeerEntity).\n Expected:\n" +
          _infoBlockedPeers + "\n Found:\n" + _existingBlockedPeers)
    }
    // interfaceId is the sole key column. The table has no foreign keys or indexes, so both sets
    // stay empty.
    val _columnsInterfaceFirstSeen: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsInterfaceFirstSeen.put("interfaceId", TableInfo.Column(
        name = "interfaceId",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    _columnsInterfaceFirstSeen.put("firstSeenTimestamp", TableInfo.Column(
        name = "firstSeenTimestamp",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    val _foreignKeysInterfaceFirstSeen: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesInterfaceFirstSeen: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoInterfaceFirstSeen: TableInfo = TableInfo("interface_first_seen",
        _columnsInterfaceFirstSeen, _foreignKeysInterfaceFirstSeen, _indicesInterfaceFirstSeen)
    val _existingInterfaceFirstSeen: TableInfo = read(connection, "interface_first_seen")
    if (!_infoInterfaceFirstSeen.equals(_existingInterfaceFirstSeen)) {
      return ValidationResult(false,
          "interface_first_seen(network.columba.app.data.db.entity.InterfaceFirstSeenEntity).\n Expected:\n" +
          _infoInterfaceFirstSeen + "\n Found:\n" + _existingInterfaceFirstSeen)
    }
    // destinationHash alone is the key, so the table holds at most one activity row per
    // destination.
    val _columnsPeerActivity: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsPeerActivity.put("destinationHash", TableInfo.Column(
        name = "destinationHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    _columnsPeerActivity.put("lastReceivedAt", TableInfo.Column(
        name = "lastReceivedAt",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsPeerActivity.put("activityType", TableInfo.Column(
        name = "activityType",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    val _foreignKeysPeerActivity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesPeerActivity: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoPeerActivity: TableInfo = TableInfo("peer_activity", _columnsPeerActivity,
        _foreignKeysPeerActivity, _indicesPeerActivity)
    val _existingPeerActivity: TableInfo = read(connection, "peer_activity")
    if (!_infoPeerActivity.equals(_existingPeerActivity)) {
      return ValidationResult(false,
          "peer_activity(network.columba.app.data.db.entity.PeerActivityEntity).\n Expected:\n" +
          _infoPeerActivity + "\n Found:\n" + _existingPeerActivity)
    }
    // The table has a single column, eventId, at key position 1, and nothing else to compare.
    val _columnsPeerActivityEvents: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsPeerActivityEvents.put("eventId", TableInfo.Column(
        name = "eventId",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    val _foreignKeysPeerActivityEvents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesPeerActivityEvents: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoPeerActivityEvents: TableInfo = TableInfo("peer_activity_events",
        _columnsPeerActivityEvents, _foreignKeysPeerActivityEvents, _indicesPeerActivityEvents)
    val _existingPeerActivityEvents: TableInfo = read(connection, "peer_activity_events")
    if (!_infoPeerActivityEvents.equals(_existingPeerActivityEvents)) {
      return ValidationResult(false,
          "peer_activity_events(network.columba.app.data.db.entity.PeerActivityEventEntity).\n Expected:\n" +
          _infoPeerActivityEvents + "\n Found:\n" + _existingPeerActivityEvents)
    }
    // identityHash is position 1 and messageHash 2. Without foreign keys, the set below stays
    // empty.
    val _columnsPendingDeliveryStatus: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsPendingDeliveryStatus.put("identityHash", TableInfo.Column(
        name = "identityHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    _columnsPendingDeliveryStatus.put("messageHash", TableInfo.Column(
        name = "messageHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 2,
        defaultValue = null
    ))
    _columnsPendingDeliveryStatus.put("status", TableInfo.Column(
        name = "status",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsPendingDeliveryStatus.put("deliveryMethod", TableInfo.Column(
        name = "deliveryMethod",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsPendingDeliveryStatus.put("updatedAt", TableInfo.Column(
        name = "updatedAt",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    val _foreignKeysPendingDeliveryStatus: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesPendingDeliveryStatus: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoPendingDeliveryStatus: TableInfo = TableInfo("pending_delivery_status",
        _columnsPendingDeliveryStatus, _foreignKeysPendingDeliveryStatus,
        _indicesPendingDeliveryStatus)
    val _existingPendingDeliveryStatus: TableInfo = read(connection, "pending_delivery_status")
    if (!_infoPendingDeliveryStatus.equals(_existingPendingDeliveryStatus)) {
      return ValidationResult(false,
          "pending_delivery_status(network.columba.app.data.db.entity.PendingDeliveryStatusEntity).\n Expected:\n" +
          _infoPendingDeliveryStatus + "\n Found:\n" + _existingPendingDeliveryStatus)
    }
    // id is INTEGER at key position 1, the surrogate key. destinationHash is kept unique through
    // the index below, not through the key.
    val _columnsPreferredPropagationNodes: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsPreferredPropagationNodes.put("id", TableInfo.Column(
        name = "id",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    _columnsPreferredPropagationNodes.put("destinationHash", TableInfo.Column(
        name = "destinationHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsPreferredPropagationNodes.put("priority", TableInfo.Column(
        name = "priority",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsPreferredPropagationNodes.put("networkRestriction", TableInfo.Column(
        name = "networkRestriction",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsPreferredPropagationNodes.put("enabled", TableInfo.Column(
        name = "enabled",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsPreferredPropagationNodes.put("displayName", TableInfo.Column(
        name = "displayName",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    // Expected as TEXT to match the DDL, unlike the BLOB publicKey columns in other tables.
    _columnsPreferredPropagationNodes.put("publicKey", TableInfo.Column(
        name = "publicKey",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsPreferredPropagationNodes.put("lastFailureCode", TableInfo.Column(
        name = "lastFailureCode",
        type = "INTEGER",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsPreferredPropagationNodes.put("lastFailureExplanation", TableInfo.Column(
        name = "lastFailureExplanation",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsPreferredPropagationNodes.put("lastFailureAt", TableInfo.Column(
        name = "lastFailureAt",
        type = "INTEGER",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    val _foreignKeysPreferredPropagationNodes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesPreferredPropagationNodes: MutableSet<TableInfo.Index> = mutableSetOf()
    // unique is true here, the only unique index in this schema, mirroring CREATE UNIQUE INDEX. If
    // this flag and the DDL disagree, validation fails.
    _indicesPreferredPropagationNodes.add(TableInfo.Index(
        name = "index_preferred_propagation_nodes_destinationHash",
        unique = true,
        columns = listOf("destinationHash"),
        orders = listOf("ASC")
    ))
    _indicesPreferredPropagationNodes.add(TableInfo.Index(
        name = "index_preferred_propagation_nodes_priority",
        unique = false,
        columns = listOf("priority"),
        orders = listOf("ASC")
    ))
    val _infoPreferredPropagationNodes: TableInfo = TableInfo("preferred_propagation_nodes",
        _columnsPreferredPropagationNodes, _foreignKeysPreferredPropagationNodes,
        _indicesPreferredPropagationNodes)
    val _existingPreferredPropagationNodes: TableInfo = read(connection,
        "preferred_propagation_nodes")
    if (!_infoPreferredPropagationNodes.equals(_existingPreferredPropagationNodes)) {
      return ValidationResult(false,
          "preferred_propagation_nodes(network.columba.app.data.db.entity.PreferredPropagationNodeEntity).\n Expected:\n" +
          _infoPreferredPropagationNodes + "\n Found:\n" + _existingPreferredPropagationNodes)
    }
    // Entries follow declaration order with threadId first, but its primaryKeyPosition is 3,
    // because key position follows the PRIMARY KEY clause and not column order: conversationHash
    // 1, identityHash 2, threadId 3.
    val _columnsThreads: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsThreads.put("threadId", TableInfo.Column(
        name = "threadId",
        type = "BLOB",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 3,
        defaultValue = null
    ))
    _columnsThreads.put("conversationHash", TableInfo.Column(
        name = "conversationHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 1,
        defaultValue = null
    ))
    _columnsThreads.put("identityHash", TableInfo.Column(
        name = "identityHash",
        type = "TEXT",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 2,
        defaultValue = null
    ))
    _columnsThreads.put("rootMessageId", TableInfo.Column(
        name = "rootMessageId",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsThreads.put("title", TableInfo.Column(
        name = "title",
        type = "TEXT",
        createdFrom = 1,
        notNull = false,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsThreads.put("createdAt", TableInfo.Column(
        name = "createdAt",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsThreads.put("lastActivityAt", TableInfo.Column(
        name = "lastActivityAt",
        type = "INTEGER",
        createdFrom = 1,
        notNull = true,
        primaryKeyPosition = 0,
        defaultValue = null
    ))
    _columnsThreads.put("archivedAt", TableInfo.Column(
        name = "archivedAt",
    type = "INTEGER",
    createdFrom = 1,
    notNull = false,
    primaryKeyPosition = 0,
    defaultValue = null
    ))
    // threads references only conversations. Deleting a local identity reaches threads only
    // through the cascade on its conversations.
    val _foreignKeysThreads: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    _foreignKeysThreads.add(TableInfo.ForeignKey(
        referenceTable = "conversations",
        onDelete = "CASCADE",
        onUpdate = "NO ACTION",
        columnNames = listOf("conversationHash", "identityHash"),
        referenceColumnNames = listOf("peerHash", "identityHash")
    ))
    val _indicesThreads: MutableSet<TableInfo.Index> = mutableSetOf()
    // Columns must stay in the DDL's order, identityHash first, which differs from the key order
    // that starts with conversationHash.
    _indicesThreads.add(TableInfo.Index(
        name = "index_threads_identityHash_conversationHash_lastActivityAt",
        unique = false,
        columns = listOf("identityHash", "conversationHash", "lastActivityAt"),
        orders = listOf("ASC", "ASC", "ASC")
    ))
    _indicesThreads.add(TableInfo.Index(
        name = "index_threads_rootMessageId",
        unique = false,
        columns = listOf("rootMessageId"),
        orders = listOf("ASC")
    ))
    val _infoThreads: TableInfo = TableInfo("threads", _columnsThreads, _foreignKeysThreads,
        _indicesThreads)
    val _existingThreads: TableInfo = read(connection, "threads")
    if (!_infoThreads.equals(_existingThreads)) {
      return ValidationResult(false,
          "threads(network.columba.app.data.db.entity.ThreadEntity).\n Expected:\n" +
          _infoThreads + "\n Found:\n" + _existingThreads)
    }
    // Reached only after all 22 tables compare equal. Tables not named above are never read, so an
    // extra table in the file does not fail validation.
    return ValidationResult(true, null)
  }
}
