/*
 * Implements the Room database for this store: it declares 26 tables, gives Room an open delegate
 * that creates, drops and checks them, and serves one lazily built instance of each of 26 DAOs.
 * Room drives the delegate while opening the file: createAllTables lays out a new file,
 * onPreMigrate and onPostMigrate bracket migrations, onValidateSchema compares every table with
 * its expected shape, and onOpen starts change tracking. The same table names appear in
 * createAllTables, dropAllTables, onValidateSchema and createInvalidationTracker, so these lists
 * must change together. Each DAO is handed this database instance, and the converter map tells
 * Room which type converters each DAO interface needs.
 */
package net.folivo.trixnity.client.store.repository.room

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Concrete subclass of TrixnityRoomDatabase that supplies every DAO accessor and Room hook the
 * base class leaves open. The suppressions only silence compiler warnings about casts, unchecked
 * casts, underscore-prefixed local names and redundant qualifiers; they change no behaviour at run
 * time.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "RemoveRedundantQualifierName")
public class TrixnityRoomDatabase_Impl : TrixnityRoomDatabase() {
  /**
   * Each DAO is built on first request and then reused for the life of this database, and each
   * receives this database. Kotlin's default lazy is synchronized, so concurrent first calls still
   * share one instance.
   */
  private val _accountDao: Lazy<AccountDao> = lazy { AccountDao_Impl(this) }

  /**
   * Each holder is independent, so asking for one DAO never builds any other; a DAO that is never
   * requested is never constructed.
   */
  private val _serverVersionsDao: Lazy<ServerVersionsDao> = lazy { ServerVersionsDao_Impl(this) }

  /**
   * Read only through crossSigningKeys(); the holder itself is private, so no other code can
   * replace or reset the cached instance.
   */
  private val _crossSigningKeysDao: Lazy<CrossSigningKeysDao> = lazy { CrossSigningKeysDao_Impl(this) }

  private val _deviceKeysDao: Lazy<DeviceKeysDao> = lazy { DeviceKeysDao_Impl(this) }

  private val _globalAccountDataDao: Lazy<GlobalAccountDataDao> = lazy { GlobalAccountDataDao_Impl(this) }

  /**
   * The lambda is split over two lines only for width; it builds and caches
   * InboundMegolmMessageIndexDao_Impl exactly like the single-line holders.
   */
  private val _inboundMegolmMessageIndexDao: Lazy<InboundMegolmMessageIndexDao> = lazy {
      InboundMegolmMessageIndexDao_Impl(this) }

  /**
   * Backs inboundMegolmSession(); once built, the same InboundMegolmSessionDao_Impl serves every
   * later call for the life of this object.
   */
  private val _inboundMegolmSessionDao: Lazy<InboundMegolmSessionDao> = lazy { InboundMegolmSessionDao_Impl(this) }

  private val _keyChainLinkDao: Lazy<KeyChainLinkDao> = lazy { KeyChainLinkDao_Impl(this) }

  private val _keyVerificationStateDao: Lazy<KeyVerificationStateDao> = lazy { KeyVerificationStateDao_Impl(this) }

  /**
   * Backs mediaCacheMapping(); like every holder here it keeps a reference to this database from
   * the moment the lambda runs.
   */
  private val _mediaCacheMappingDao: Lazy<MediaCacheMappingDao> = lazy { MediaCacheMappingDao_Impl(this) }

  private val _olmAccountDao: Lazy<OlmAccountDao> = lazy { OlmAccountDao_Impl(this) }

  private val _olmForgetFallbackKeyAfterDao: Lazy<OlmForgetFallbackKeyAfterDao> = lazy {
      OlmForgetFallbackKeyAfterDao_Impl(this) }

  private val _olmSessionDao: Lazy<OlmSessionDao> = lazy { OlmSessionDao_Impl(this) }

  private val _outboundMegolmSessionDao: Lazy<OutboundMegolmSessionDao> = lazy {
      OutboundMegolmSessionDao_Impl(this) }

  private val _outdatedKeysDao: Lazy<OutdatedKeysDao> = lazy { OutdatedKeysDao_Impl(this) }

  private val _roomAccountDataDao: Lazy<RoomAccountDataDao> = lazy { RoomAccountDataDao_Impl(this) }

  private val _roomKeyRequestDao: Lazy<RoomKeyRequestDao> = lazy { RoomKeyRequestDao_Impl(this) }

  private val _roomOutboxMessageDao: Lazy<RoomOutboxMessageDao> = lazy { RoomOutboxMessageDao_Impl(this) }

  /**
   * Holder for the DAO returned by room(). The validation message further down pairs the table
   * named Room with the entity class RoomRoom, so DAO, entity and table names do not follow one
   * pattern.
   */
  private val _roomRoomDao: Lazy<RoomRoomDao> = lazy { RoomRoomDao_Impl(this) }

  private val _roomStateDao: Lazy<RoomStateDao> = lazy { RoomStateDao_Impl(this) }

  private val _roomUserDao: Lazy<RoomUserDao> = lazy { RoomUserDao_Impl(this) }

  private val _roomUserReceiptsDao: Lazy<RoomUserReceiptsDao> = lazy { RoomUserReceiptsDao_Impl(this) }

  private val _secretKeyRequestDao: Lazy<SecretKeyRequestDao> = lazy { SecretKeyRequestDao_Impl(this) }

  private val _secretsDao: Lazy<SecretsDao> = lazy { SecretsDao_Impl(this) }

  private val _timelineEventRelationDao: Lazy<TimelineEventRelationDao> = lazy {
      TimelineEventRelationDao_Impl(this) }

  /**
   * Last of the 26 holders; the same 26 DAO interfaces are listed in
   * getRequiredTypeConverterClasses and exposed by the accessors at the end.
   */
  private val _timelineEventDao: Lazy<TimelineEventDao> = lazy { TimelineEventDao_Impl(this) }

  /**
   * Room calls the returned delegate to create, drop, migrate and validate the schema. It is an
   * inner object bound to this database, so onOpen can start this database's invalidation tracker.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument, 2, is the schema version that Room compares with the version recorded in
    // the file; a file at a lower version needs a migration before it can be opened. The first
    // identity hash must stay equal to the one written into room_master_table in createAllTables.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "2644e82b7a2879dc89c70ed159d019d9", "657cea2a05e9cce1b956426ab253a7d2") {
      // Runs its statements one at a time on the connection it is given and opens no transaction
      // itself, so whether a failure part-way leaves some tables behind depends on how the caller
      // wraps this call.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Every statement uses IF NOT EXISTS, so running this on a file that already holds some of
        // these tables creates only the missing ones and keeps existing rows. It never alters a
        // table whose columns differ; such a table then fails onValidateSchema. Column order,
        // types, NOT NULL and PRIMARY KEY order here must agree with the TableInfo built for the
        // same table in onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`id` INTEGER NOT NULL, `olmPickleKey` TEXT, `baseUrl` TEXT, `userId` TEXT, `deviceId` TEXT, `accessToken` TEXT, `syncBatchToken` TEXT, `filterId` TEXT, `backgroundFilterId` TEXT, `displayName` TEXT, `avatarUrl` TEXT, PRIMARY KEY(`id`))")
        // A single NOT NULL value column per id: an insert that supplies no value fails the
        // constraint rather than storing NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ServerVersions` (`id` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // userId alone is the key, so each user has at most one row here; writing another value
        // for the same userId collides on the key instead of adding a row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CrossSigningKeys` (`userId` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`userId`))")
        // Same column layout as CrossSigningKeys, but a separate table with its own validation
        // entry, so the two can be changed independently as long as each CREATE and TableInfo pair
        // agrees.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DeviceKeys` (`userId` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`userId`))")
        // The key is (type, key), so two rows with equal key values but different types are kept
        // apart, and a second write for the same pair collides on the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `GlobalAccountData` (`type` TEXT NOT NULL, `key` TEXT NOT NULL, `event` TEXT NOT NULL, PRIMARY KEY(`type`, `key`))")
        // The key order is sessionId, roomId, messageIndex. onValidateSchema gives these positions
        // 1, 2 and 3 in the same order, and gives the non-key eventId and originTimestamp position
        // 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InboundMegolmMessageIndex` (`sessionId` TEXT NOT NULL, `roomId` TEXT NOT NULL, `messageIndex` INTEGER NOT NULL, `eventId` TEXT NOT NULL, `originTimestamp` INTEGER NOT NULL, PRIMARY KEY(`sessionId`, `roomId`, `messageIndex`))")
        // senderKey, sessionId and roomId together form the key, so the same sessionId under
        // another roomId or another senderKey is a separate row. hasBeenBackedUp and isTrusted are
        // INTEGER NOT NULL, so every insert must supply a number for both.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InboundMegolmSession` (`senderKey` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `roomId` TEXT NOT NULL, `firstKnownIndex` INTEGER NOT NULL, `hasBeenBackedUp` INTEGER NOT NULL, `isTrusted` INTEGER NOT NULL, `senderSigningKey` TEXT NOT NULL, `forwardingCurve25519KeyChain` TEXT NOT NULL, `pickled` TEXT NOT NULL, PRIMARY KEY(`senderKey`, `sessionId`, `roomId`))")
        // All six columns form the primary key, so there is no payload column. Inserting the same
        // link twice collides on the key rather than adding a second row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `KeyChainLink` (`signingUserId` TEXT NOT NULL, `signingKeyId` TEXT NOT NULL, `signingKeyValue` TEXT NOT NULL, `signedUserId` TEXT NOT NULL, `signedKeyId` TEXT NOT NULL, `signedKeyValue` TEXT NOT NULL, PRIMARY KEY(`signingUserId`, `signingKeyId`, `signingKeyValue`, `signedUserId`, `signedKeyId`, `signedKeyValue`))")
        // Keyed by (keyId, keyAlgorithm): one keyId stored under two algorithms gives two rows,
        // each with its own verificationState.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `KeyVerificationState` (`keyId` TEXT NOT NULL, `keyAlgorithm` TEXT NOT NULL, `verificationState` TEXT NOT NULL, PRIMARY KEY(`keyId`, `keyAlgorithm`))")
        // Only cacheUri is required. mxcUri, size and contentType may be NULL, and validation
        // expects exactly that nullability.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MediaCacheMapping` (`cacheUri` TEXT NOT NULL, `mxcUri` TEXT, `size` INTEGER, `contentType` TEXT, PRIMARY KEY(`cacheUri`))")
        // OlmAccount, like Account, Secrets and the other id-keyed tables, uses an INTEGER primary
        // key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OlmAccount` (`id` INTEGER NOT NULL, `pickled` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // instant is INTEGER NOT NULL, so a row cannot hold an unset instant; the table either has
        // a row with a number or no row for that id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OlmForgetFallbackKeyAfter` (`id` INTEGER NOT NULL, `instant` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // senderKey alone is the key, so there is one value row per senderKey and a second write
        // for the same key collides.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OlmSession` (`senderKey` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`senderKey`))")
        // roomId alone is the key, so this table holds at most one row per room.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OutboundMegolmSession` (`roomId` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`roomId`))")
        // Same id-and-value layout as ServerVersions and Secrets: INTEGER key, one required TEXT
        // value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OutdatedKeys` (`id` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // roomId is part of the key, so equal type and key values in different rooms are kept as
        // separate rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomAccountData` (`roomId` TEXT NOT NULL, `type` TEXT NOT NULL, `key` TEXT NOT NULL, `event` TEXT NOT NULL, PRIMARY KEY(`roomId`, `type`, `key`))")
        // Unlike Account, OlmAccount and Secrets, id here is TEXT; the Column built for
        // RoomKeyRequest in onValidateSchema also says TEXT, so the type cannot be switched in
        // only one of the two places.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomKeyRequest` (`id` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // transactionId alone is the key. value and contentType are both NOT NULL, so neither may
        // be stored empty as NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomOutboxMessage` (`transactionId` TEXT NOT NULL, `value` TEXT NOT NULL, `contentType` TEXT NOT NULL, PRIMARY KEY(`transactionId`))")
        // The table is named Room, the same string listed in createInvalidationTracker and dropped
        // in dropAllTables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Room` (`roomId` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`roomId`))")
        // Keyed by (roomId, type, stateKey), so one room holds at most one row per type and
        // stateKey pair; writing that pair again collides on the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomState` (`roomId` TEXT NOT NULL, `type` TEXT NOT NULL, `stateKey` TEXT NOT NULL, `event` TEXT NOT NULL, PRIMARY KEY(`roomId`, `type`, `stateKey`))")
        // Keyed by (userId, roomId): one user has one row per room, and the same userId appears in
        // as many rows as rooms it is stored for.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomUser` (`userId` TEXT NOT NULL, `roomId` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`userId`, `roomId`))")
        // Same shape and key as RoomUser, but a separate table, so rows for one (userId, roomId)
        // pair can exist in both tables independently.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomUserReceipts` (`userId` TEXT NOT NULL, `roomId` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`userId`, `roomId`))")
        // TEXT id like RoomKeyRequest, not the INTEGER id used by Secrets below.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SecretKeyRequest` (`id` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // INTEGER id key with one required TEXT value, the same layout as ServerVersions and
        // OutdatedKeys.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Secrets` (`id` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // All four columns form the key, so each distinct (roomId, eventId, relationType,
        // relatedEventId) combination is one row and nothing else is stored.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TimelineEventRelation` (`roomId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `relationType` TEXT NOT NULL, `relatedEventId` TEXT NOT NULL, PRIMARY KEY(`roomId`, `eventId`, `relationType`, `relatedEventId`))")
        // roomId leads the key, so the same eventId under two different roomIds gives two separate
        // rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TimelineEvent` (`roomId` TEXT NOT NULL, `eventId` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`roomId`, `eventId`))")
        // The bookkeeping table is created with the entity tables but is not dropped by
        // dropAllTables. It survives a destructive reset, and the insert below then overwrites its
        // single row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This row must carry exactly the same identity hash as the first string passed to
        // RoomOpenDelegate above. If the two drift apart, a freshly created file fails its own
        // identity check on the next open. The row key is fixed, so INSERT OR REPLACE over the
        // primary key leaves one row however often this runs.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2644e82b7a2879dc89c70ed159d019d9')")
      }

      // This drops the 26 entity tables in creation order. No table declares a foreign key, so the
      // order carries no dependency. room_master_table stays. A table added to createAllTables
      // must also be dropped here, or a destructive reset keeps its old rows.
      public override fun dropAllTables(connection: SQLiteConnection) {
        // IF EXISTS turns each statement into a no-op for a table that is already gone, so a file
        // that was only partly created can still be reset without an error.
        connection.execSQL("DROP TABLE IF EXISTS `Account`")
        connection.execSQL("DROP TABLE IF EXISTS `ServerVersions`")
        connection.execSQL("DROP TABLE IF EXISTS `CrossSigningKeys`")
        connection.execSQL("DROP TABLE IF EXISTS `DeviceKeys`")
        connection.execSQL("DROP TABLE IF EXISTS `GlobalAccountData`")
        connection.execSQL("DROP TABLE IF EXISTS `InboundMegolmMessageIndex`")
        connection.execSQL("DROP TABLE IF EXISTS `InboundMegolmSession`")
        connection.execSQL("DROP TABLE IF EXISTS `KeyChainLink`")
        connection.execSQL("DROP TABLE IF EXISTS `KeyVerificationState`")
        connection.execSQL("DROP TABLE IF EXISTS `MediaCacheMapping`")
        connection.execSQL("DROP TABLE IF EXISTS `OlmAccount`")
        connection.execSQL("DROP TABLE IF EXISTS `OlmForgetFallbackKeyAfter`")
        connection.execSQL("DROP TABLE IF EXISTS `OlmSession`")
        connection.execSQL("DROP TABLE IF EXISTS `OutboundMegolmSession`")
        connection.execSQL("DROP TABLE IF EXISTS `OutdatedKeys`")
        connection.execSQL("DROP TABLE IF EXISTS `RoomAccountData`")
        connection.execSQL("DROP TABLE IF EXISTS `RoomKeyRequest`")
        connection.execSQL("DROP TABLE IF EXISTS `RoomOutboxMessage`")
        // This drops exactly the table named Room; RoomState, RoomUser and the other names
        // starting with Room are dropped by their own statements.
        connection.execSQL("DROP TABLE IF EXISTS `Room`")
        connection.execSQL("DROP TABLE IF EXISTS `RoomState`")
        connection.execSQL("DROP TABLE IF EXISTS `RoomUser`")
        connection.execSQL("DROP TABLE IF EXISTS `RoomUserReceipts`")
        connection.execSQL("DROP TABLE IF EXISTS `SecretKeyRequest`")
        connection.execSQL("DROP TABLE IF EXISTS `Secrets`")
        connection.execSQL("DROP TABLE IF EXISTS `TimelineEventRelation`")
        // This is the last of the 26 DROP statements, matching the last CREATE in createAllTables
        // one for one.
        connection.execSQL("DROP TABLE IF EXISTS `TimelineEvent`")
      }

      // Nothing extra is needed after first creation, because createAllTables has already written
      // the tables and the identity row.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // This runs on every open, for a new file or an existing one, so the invalidation tracker
        // is set up on the connection before queries are observed.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        // This removes Room's FTS content-sync triggers before migrations run. No FTS tables are
        // declared in this schema; the shadow-table map below is empty.
        DBUtil.dropFtsSyncTriggers(connection)
      }

      // Nothing follows migration: with no FTS tables there are no sync triggers to recreate.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // This runs after creation or migration. For each of the 26 tables it builds the expected
      // TableInfo, reads the actual one from the file and compares them. It returns at the first
      // mismatch, so only one broken table is reported per open; a false result makes Room refuse
      // the database. Only these tables are compared, so extra tables in the file, and
      // room_master_table, go unchecked.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // The expected columns sit in a map keyed by column name, so the order of the put calls
        // does not matter; a column's place in the primary key comes only from the fourth Column
        // argument.
        val _columnsAccount: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are name, declared type, notNull, primary-key position and default
        // value. Position 0 means the column is not in the key; 1..n is its place inside PRIMARY
        // KEY(...). Only id is required here; the ten other Account columns are nullable, matching
        // CREATE TABLE `Account`, and a nullability difference fails the check.
        _columnsAccount.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        // Every nullable Account column is built the same way: TEXT, notNull false, key position 0
        // and no default value.
        _columnsAccount.put("olmPickleKey", TableInfo.Column("olmPickleKey", "TEXT", false, 0, null,
            1))
        _columnsAccount.put("baseUrl", TableInfo.Column("baseUrl", "TEXT", false, 0, null, 1))
        _columnsAccount.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, 1))
        _columnsAccount.put("deviceId", TableInfo.Column("deviceId", "TEXT", false, 0, null, 1))
        _columnsAccount.put("accessToken", TableInfo.Column("accessToken", "TEXT", false, 0, null,
            1))
        _columnsAccount.put("syncBatchToken", TableInfo.Column("syncBatchToken", "TEXT", false, 0,
            null, 1))
        _columnsAccount.put("filterId", TableInfo.Column("filterId", "TEXT", false, 0, null, 1))
        _columnsAccount.put("backgroundFilterId", TableInfo.Column("backgroundFilterId", "TEXT",
            false, 0, null, 1))
        _columnsAccount.put("displayName", TableInfo.Column("displayName", "TEXT", false, 0, null,
            1))
        _columnsAccount.put("avatarUrl", TableInfo.Column("avatarUrl", "TEXT", false, 0, null, 1))
        val _foreignKeysAccount: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The empty foreign-key and index sets are part of the expected shape and are compared
        // too. A migration that adds an index or a foreign key to this table makes validation
        // fail.
        val _indicesAccount: MutableSet<TableInfo.Index> = mutableSetOf()
        // The name given here must match both the CREATE statement and the name passed to read
        // below; a table renamed in only one place reads back without columns and fails the check.
        val _infoAccount: TableInfo = TableInfo("Account", _columnsAccount, _foreignKeysAccount,
            _indicesAccount)
        // A table absent from the file reads back with no columns, so it fails the comparison
        // instead of throwing.
        val _existingAccount: TableInfo = read(connection, "Account")
        // equals is called on the expected TableInfo with the value read from the file as
        // argument; the result depends only on this one table, so earlier tables that passed stay
        // passed.
        if (!_infoAccount.equals(_existingAccount)) {
          // trimMargin strips the leading "|" margins. The message names the table and its entity
          // class, then prints the expected and found descriptions so the differing column can be
          // spotted.
          return RoomOpenDelegate.ValidationResult(false, """
              |Account(net.folivo.trixnity.client.store.repository.room.RoomAccount).
              | Expected:
              |""".trimMargin() + _infoAccount + """
              |
              | Found:
              |""".trimMargin() + _existingAccount)
        }
        // The same build, read and compare step repeats for every remaining table, in the same
        // order as createAllTables, with only the table name, column types, nullability and key
        // positions changing.
        val _columnsServerVersions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is required and at key position 1, matching `id` INTEGER NOT NULL and PRIMARY
        // KEY(`id`) in the CREATE statement.
        _columnsServerVersions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsServerVersions.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val _foreignKeysServerVersions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesServerVersions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoServerVersions: TableInfo = TableInfo("ServerVersions", _columnsServerVersions,
            _foreignKeysServerVersions, _indicesServerVersions)
        // read inspects the table through the connection passed to this method, so it reflects
        // whatever the creation or migration steps left in the file.
        val _existingServerVersions: TableInfo = read(connection, "ServerVersions")
        if (!_infoServerVersions.equals(_existingServerVersions)) {
          // The failure text names the table first and then, in parentheses, the entity class that
          // the message pairs with it, here RoomServerVersions.
          return RoomOpenDelegate.ValidationResult(false, """
              |ServerVersions(net.folivo.trixnity.client.store.repository.room.RoomServerVersions).
              | Expected:
              |""".trimMargin() + _infoServerVersions + """
              |
              | Found:
              |""".trimMargin() + _existingServerVersions)
        }
        val _columnsCrossSigningKeys: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // userId is required and at key position 1; value is required but, at position 0, is not
        // part of the key.
        _columnsCrossSigningKeys.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, 1))
        _columnsCrossSigningKeys.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val _foreignKeysCrossSigningKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCrossSigningKeys: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCrossSigningKeys: TableInfo = TableInfo("CrossSigningKeys",
            _columnsCrossSigningKeys, _foreignKeysCrossSigningKeys, _indicesCrossSigningKeys)
        val _existingCrossSigningKeys: TableInfo = read(connection, "CrossSigningKeys")
        if (!_infoCrossSigningKeys.equals(_existingCrossSigningKeys)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |CrossSigningKeys(net.folivo.trixnity.client.store.repository.room.RoomCrossSigningKeys).
              | Expected:
              |""".trimMargin() + _infoCrossSigningKeys + """
              |
              | Found:
              |""".trimMargin() + _existingCrossSigningKeys)
        }
        val _columnsDeviceKeys: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Identical column definitions to CrossSigningKeys; only the table name and the entity
        // class in the message differ.
        _columnsDeviceKeys.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, 1))
        _columnsDeviceKeys.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val _foreignKeysDeviceKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDeviceKeys: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDeviceKeys: TableInfo = TableInfo("DeviceKeys", _columnsDeviceKeys,
            _foreignKeysDeviceKeys, _indicesDeviceKeys)
        val _existingDeviceKeys: TableInfo = read(connection, "DeviceKeys")
        if (!_infoDeviceKeys.equals(_existingDeviceKeys)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |DeviceKeys(net.folivo.trixnity.client.store.repository.room.RoomDeviceKeys).
              | Expected:
              |""".trimMargin() + _infoDeviceKeys + """
              |
              | Found:
              |""".trimMargin() + _existingDeviceKeys)
        }
        val _columnsGlobalAccountData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // This is a composite key: type is position 1 and key is position 2, matching PRIMARY
        // KEY(`type`, `key`). Changing the key order in one place but not the other fails
        // validation.
        _columnsGlobalAccountData.put("type", TableInfo.Column("type", "TEXT", true, 1, null, 1))
        _columnsGlobalAccountData.put("key", TableInfo.Column("key", "TEXT", true, 2, null, 1))
        _columnsGlobalAccountData.put("event", TableInfo.Column("event", "TEXT", true, 0, null, 1))
        val _foreignKeysGlobalAccountData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGlobalAccountData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGlobalAccountData: TableInfo = TableInfo("GlobalAccountData",
            _columnsGlobalAccountData, _foreignKeysGlobalAccountData, _indicesGlobalAccountData)
        // For GlobalAccountData, read must report type before key inside the primary key for the
        // two TableInfo values to be equal.
        val _existingGlobalAccountData: TableInfo = read(connection, "GlobalAccountData")
        if (!_infoGlobalAccountData.equals(_existingGlobalAccountData)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |GlobalAccountData(net.folivo.trixnity.client.store.repository.room.RoomGlobalAccountData).
              | Expected:
              |""".trimMargin() + _infoGlobalAccountData + """
              |
              | Found:
              |""".trimMargin() + _existingGlobalAccountData)
        }
        val _columnsInboundMegolmMessageIndex: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInboundMegolmMessageIndex.put("sessionId", TableInfo.Column("sessionId", "TEXT",
            true, 1, null, 1))
        _columnsInboundMegolmMessageIndex.put("roomId", TableInfo.Column("roomId", "TEXT", true, 2,
            null, 1))
        // messageIndex is INTEGER and the third key column, so rows for one session and room with
        // indices 0 and 1 are two separate rows, while a second row with index 0 collides on the
        // key.
        _columnsInboundMegolmMessageIndex.put("messageIndex",
            TableInfo.Column("messageIndex", "INTEGER", true, 3, null, 1))
        _columnsInboundMegolmMessageIndex.put("eventId", TableInfo.Column("eventId", "TEXT", true,
            0, null, 1))
        // originTimestamp is required but not keyed, so two rows with the same session, room and
        // index cannot differ only by timestamp.
        _columnsInboundMegolmMessageIndex.put("originTimestamp",
            TableInfo.Column("originTimestamp", "INTEGER", true, 0, null, 1))
        val _foreignKeysInboundMegolmMessageIndex: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInboundMegolmMessageIndex: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInboundMegolmMessageIndex: TableInfo = TableInfo("InboundMegolmMessageIndex",
            _columnsInboundMegolmMessageIndex, _foreignKeysInboundMegolmMessageIndex,
            _indicesInboundMegolmMessageIndex)
        // The read is split over two lines only for width; it reads InboundMegolmMessageIndex like
        // every other read call.
        val _existingInboundMegolmMessageIndex: TableInfo = read(connection,
            "InboundMegolmMessageIndex")
        if (!_infoInboundMegolmMessageIndex.equals(_existingInboundMegolmMessageIndex)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |InboundMegolmMessageIndex(net.folivo.trixnity.client.store.repository.room.RoomInboundMegolmMessageIndex).
              | Expected:
              |""".trimMargin() + _infoInboundMegolmMessageIndex + """
              |
              | Found:
              |""".trimMargin() + _existingInboundMegolmMessageIndex)
        }
        val _columnsInboundMegolmSession: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The key order senderKey, sessionId, roomId gives positions 1, 2 and 3. The six other
        // columns are all NOT NULL with position 0, matching the CREATE statement.
        _columnsInboundMegolmSession.put("senderKey", TableInfo.Column("senderKey", "TEXT", true, 1,
            null, 1))
        _columnsInboundMegolmSession.put("sessionId", TableInfo.Column("sessionId", "TEXT", true, 2,
            null, 1))
        _columnsInboundMegolmSession.put("roomId", TableInfo.Column("roomId", "TEXT", true, 3, null,
            1))
        // firstKnownIndex is INTEGER NOT NULL and outside the key, so a session row always carries
        // a number here.
        _columnsInboundMegolmSession.put("firstKnownIndex",
            TableInfo.Column("firstKnownIndex", "INTEGER", true, 0, null, 1))
        // hasBeenBackedUp and isTrusted are INTEGER in both this TableInfo and the CREATE
        // statement; changing the declared type in one place only makes the comparison fail.
        _columnsInboundMegolmSession.put("hasBeenBackedUp",
            TableInfo.Column("hasBeenBackedUp", "INTEGER", true, 0, null, 1))
        _columnsInboundMegolmSession.put("isTrusted", TableInfo.Column("isTrusted", "INTEGER", true,
            0, null, 1))
        _columnsInboundMegolmSession.put("senderSigningKey",
            TableInfo.Column("senderSigningKey", "TEXT", true, 0, null, 1))
        // The key chain is a single required TEXT column rather than a separate table, so it is
        // written and read with the rest of the session row.
        _columnsInboundMegolmSession.put("forwardingCurve25519KeyChain",
            TableInfo.Column("forwardingCurve25519KeyChain", "TEXT", true, 0, null, 1))
        _columnsInboundMegolmSession.put("pickled", TableInfo.Column("pickled", "TEXT", true, 0,
            null, 1))
        val _foreignKeysInboundMegolmSession: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInboundMegolmSession: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInboundMegolmSession: TableInfo = TableInfo("InboundMegolmSession",
            _columnsInboundMegolmSession, _foreignKeysInboundMegolmSession,
            _indicesInboundMegolmSession)
        val _existingInboundMegolmSession: TableInfo = read(connection, "InboundMegolmSession")
        if (!_infoInboundMegolmSession.equals(_existingInboundMegolmSession)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |InboundMegolmSession(net.folivo.trixnity.client.store.repository.room.RoomInboundMegolmSession).
              | Expected:
              |""".trimMargin() + _infoInboundMegolmSession + """
              |
              | Found:
              |""".trimMargin() + _existingInboundMegolmSession)
        }
        val _columnsKeyChainLink: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Positions 1 through 6 follow the PRIMARY KEY clause exactly. Every column of this table
        // is part of the key.
        _columnsKeyChainLink.put("signingUserId", TableInfo.Column("signingUserId", "TEXT", true, 1,
            null, 1))
        _columnsKeyChainLink.put("signingKeyId", TableInfo.Column("signingKeyId", "TEXT", true, 2,
            null, 1))
        _columnsKeyChainLink.put("signingKeyValue", TableInfo.Column("signingKeyValue", "TEXT", true,
            3, null, 1))
        _columnsKeyChainLink.put("signedUserId", TableInfo.Column("signedUserId", "TEXT", true, 4,
            null, 1))
        _columnsKeyChainLink.put("signedKeyId", TableInfo.Column("signedKeyId", "TEXT", true, 5,
            null, 1))
        _columnsKeyChainLink.put("signedKeyValue", TableInfo.Column("signedKeyValue", "TEXT", true,
            6, null, 1))
        val _foreignKeysKeyChainLink: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesKeyChainLink: MutableSet<TableInfo.Index> = mutableSetOf()
        // With six key columns and no others, this TableInfo holds six entries, each with a
        // nonzero position from 1 to 6.
        val _infoKeyChainLink: TableInfo = TableInfo("KeyChainLink", _columnsKeyChainLink,
            _foreignKeysKeyChainLink, _indicesKeyChainLink)
        val _existingKeyChainLink: TableInfo = read(connection, "KeyChainLink")
        if (!_infoKeyChainLink.equals(_existingKeyChainLink)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |KeyChainLink(net.folivo.trixnity.client.store.repository.room.RoomKeyChainLink).
              | Expected:
              |""".trimMargin() + _infoKeyChainLink + """
              |
              | Found:
              |""".trimMargin() + _existingKeyChainLink)
        }
        val _columnsKeyVerificationState: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsKeyVerificationState.put("keyId", TableInfo.Column("keyId", "TEXT", true, 1, null,
            1))
        _columnsKeyVerificationState.put("keyAlgorithm", TableInfo.Column("keyAlgorithm", "TEXT",
            true, 2, null, 1))
        // verificationState is the only column outside the two-column key, so it is the one value
        // that changes when the same keyId and keyAlgorithm are written again.
        _columnsKeyVerificationState.put("verificationState",
            TableInfo.Column("verificationState", "TEXT", true, 0, null, 1))
        val _foreignKeysKeyVerificationState: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesKeyVerificationState: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoKeyVerificationState: TableInfo = TableInfo("KeyVerificationState",
            _columnsKeyVerificationState, _foreignKeysKeyVerificationState,
            _indicesKeyVerificationState)
        val _existingKeyVerificationState: TableInfo = read(connection, "KeyVerificationState")
        if (!_infoKeyVerificationState.equals(_existingKeyVerificationState)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |KeyVerificationState(net.folivo.trixnity.client.store.repository.room.RoomKeyVerificationState).
              | Expected:
              |""".trimMargin() + _infoKeyVerificationState + """
              |
              | Found:
              |""".trimMargin() + _existingKeyVerificationState)
        }
        val _columnsMediaCacheMapping: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMediaCacheMapping.put("cacheUri", TableInfo.Column("cacheUri", "TEXT", true, 1,
            null, 1))
        // mxcUri, size and contentType are nullable (notNull false), unlike cacheUri.
        _columnsMediaCacheMapping.put("mxcUri", TableInfo.Column("mxcUri", "TEXT", false, 0, null,
            1))
        // size is INTEGER and nullable, so a mapping row may hold NULL in size; notNull false here
        // must match the CREATE statement, which omits NOT NULL.
        _columnsMediaCacheMapping.put("size", TableInfo.Column("size", "INTEGER", false, 0, null, 1))
        _columnsMediaCacheMapping.put("contentType", TableInfo.Column("contentType", "TEXT", false, 0,
            null, 1))
        val _foreignKeysMediaCacheMapping: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMediaCacheMapping: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMediaCacheMapping: TableInfo = TableInfo("MediaCacheMapping",
            _columnsMediaCacheMapping, _foreignKeysMediaCacheMapping, _indicesMediaCacheMapping)
        val _existingMediaCacheMapping: TableInfo = read(connection, "MediaCacheMapping")
        if (!_infoMediaCacheMapping.equals(_existingMediaCacheMapping)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |MediaCacheMapping(net.folivo.trixnity.client.store.repository.room.RoomMediaCacheMapping).
              | Expected:
              |""".trimMargin() + _infoMediaCacheMapping + """
              |
              | Found:
              |""".trimMargin() + _existingMediaCacheMapping)
        }
        val _columnsOlmAccount: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is INTEGER at key position 1 and pickled is required TEXT, matching the CREATE
        // statement for OlmAccount.
        _columnsOlmAccount.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsOlmAccount.put("pickled", TableInfo.Column("pickled", "TEXT", true, 0, null, 1))
        val _foreignKeysOlmAccount: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOlmAccount: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOlmAccount: TableInfo = TableInfo("OlmAccount", _columnsOlmAccount,
            _foreignKeysOlmAccount, _indicesOlmAccount)
        val _existingOlmAccount: TableInfo = read(connection, "OlmAccount")
        if (!_infoOlmAccount.equals(_existingOlmAccount)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |OlmAccount(net.folivo.trixnity.client.store.repository.room.RoomOlmAccount).
              | Expected:
              |""".trimMargin() + _infoOlmAccount + """
              |
              | Found:
              |""".trimMargin() + _existingOlmAccount)
        }
        val _columnsOlmForgetFallbackKeyAfter: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOlmForgetFallbackKeyAfter.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            1))
        // instant is declared INTEGER here as in the CREATE statement; a change of its declared
        // type in only one of the two places fails the comparison.
        _columnsOlmForgetFallbackKeyAfter.put("instant", TableInfo.Column("instant", "INTEGER", true,
            0, null, 1))
        val _foreignKeysOlmForgetFallbackKeyAfter: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOlmForgetFallbackKeyAfter: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOlmForgetFallbackKeyAfter: TableInfo = TableInfo("OlmForgetFallbackKeyAfter",
            _columnsOlmForgetFallbackKeyAfter, _foreignKeysOlmForgetFallbackKeyAfter,
            _indicesOlmForgetFallbackKeyAfter)
        val _existingOlmForgetFallbackKeyAfter: TableInfo = read(connection,
            "OlmForgetFallbackKeyAfter")
        if (!_infoOlmForgetFallbackKeyAfter.equals(_existingOlmForgetFallbackKeyAfter)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |OlmForgetFallbackKeyAfter(net.folivo.trixnity.client.store.repository.room.RoomOlmForgetFallbackKeyAfter).
              | Expected:
              |""".trimMargin() + _infoOlmForgetFallbackKeyAfter + """
              |
              | Found:
              |""".trimMargin() + _existingOlmForgetFallbackKeyAfter)
        }
        val _columnsOlmSession: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // senderKey is the sole key column, so the expected TableInfo describes at most one row
        // per senderKey.
        _columnsOlmSession.put("senderKey", TableInfo.Column("senderKey", "TEXT", true, 1, null, 1))
        _columnsOlmSession.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val _foreignKeysOlmSession: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOlmSession: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOlmSession: TableInfo = TableInfo("OlmSession", _columnsOlmSession,
            _foreignKeysOlmSession, _indicesOlmSession)
        val _existingOlmSession: TableInfo = read(connection, "OlmSession")
        if (!_infoOlmSession.equals(_existingOlmSession)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |OlmSession(net.folivo.trixnity.client.store.repository.room.RoomOlmSession).
              | Expected:
              |""".trimMargin() + _infoOlmSession + """
              |
              | Found:
              |""".trimMargin() + _existingOlmSession)
        }
        val _columnsOutboundMegolmSession: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // roomId is the sole key column at position 1; value is required and outside the key.
        _columnsOutboundMegolmSession.put("roomId", TableInfo.Column("roomId", "TEXT", true, 1, null,
            1))
        _columnsOutboundMegolmSession.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val _foreignKeysOutboundMegolmSession: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOutboundMegolmSession: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOutboundMegolmSession: TableInfo = TableInfo("OutboundMegolmSession",
            _columnsOutboundMegolmSession, _foreignKeysOutboundMegolmSession,
            _indicesOutboundMegolmSession)
        val _existingOutboundMegolmSession: TableInfo = read(connection, "OutboundMegolmSession")
        if (!_infoOutboundMegolmSession.equals(_existingOutboundMegolmSession)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |OutboundMegolmSession(net.folivo.trixnity.client.store.repository.room.RoomOutboundMegolmSession).
              | Expected:
              |""".trimMargin() + _infoOutboundMegolmSession + """
              |
              | Found:
              |""".trimMargin() + _existingOutboundMegolmSession)
        }
        val _columnsOutdatedKeys: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Same INTEGER id and TEXT value pair as ServerVersions and Secrets.
        _columnsOutdatedKeys.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsOutdatedKeys.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val _foreignKeysOutdatedKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOutdatedKeys: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOutdatedKeys: TableInfo = TableInfo("OutdatedKeys", _columnsOutdatedKeys,
            _foreignKeysOutdatedKeys, _indicesOutdatedKeys)
        val _existingOutdatedKeys: TableInfo = read(connection, "OutdatedKeys")
        if (!_infoOutdatedKeys.equals(_existingOutdatedKeys)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |OutdatedKeys(net.folivo.trixnity.client.store.repository.room.RoomOutdatedKeys).
              | Expected:
              |""".trimMargin() + _infoOutdatedKeys + """
              |
              | Found:
              |""".trimMargin() + _existingOutdatedKeys)
        }
        val _columnsRoomAccountData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The key roomId, type, key gives positions 1, 2 and 3; event is the only non-key column.
        _columnsRoomAccountData.put("roomId", TableInfo.Column("roomId", "TEXT", true, 1, null, 1))
        _columnsRoomAccountData.put("type", TableInfo.Column("type", "TEXT", true, 2, null, 1))
        _columnsRoomAccountData.put("key", TableInfo.Column("key", "TEXT", true, 3, null, 1))
        _columnsRoomAccountData.put("event", TableInfo.Column("event", "TEXT", true, 0, null, 1))
        val _foreignKeysRoomAccountData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoomAccountData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRoomAccountData: TableInfo = TableInfo("RoomAccountData", _columnsRoomAccountData,
            _foreignKeysRoomAccountData, _indicesRoomAccountData)
        val _existingRoomAccountData: TableInfo = read(connection, "RoomAccountData")
        if (!_infoRoomAccountData.equals(_existingRoomAccountData)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |RoomAccountData(net.folivo.trixnity.client.store.repository.room.RoomRoomAccountData).
              | Expected:
              |""".trimMargin() + _infoRoomAccountData + """
              |
              | Found:
              |""".trimMargin() + _existingRoomAccountData)
        }
        val _columnsRoomKeyRequest: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Here id is TEXT, not INTEGER as for Account, OlmAccount and Secrets; the Column type
        // must agree with the CREATE declaration for RoomKeyRequest.
        _columnsRoomKeyRequest.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsRoomKeyRequest.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val _foreignKeysRoomKeyRequest: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoomKeyRequest: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRoomKeyRequest: TableInfo = TableInfo("RoomKeyRequest", _columnsRoomKeyRequest,
            _foreignKeysRoomKeyRequest, _indicesRoomKeyRequest)
        val _existingRoomKeyRequest: TableInfo = read(connection, "RoomKeyRequest")
        if (!_infoRoomKeyRequest.equals(_existingRoomKeyRequest)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |RoomKeyRequest(net.folivo.trixnity.client.store.repository.room.RoomRoomKeyRequest).
              | Expected:
              |""".trimMargin() + _infoRoomKeyRequest + """
              |
              | Found:
              |""".trimMargin() + _existingRoomKeyRequest)
        }
        val _columnsRoomOutboxMessage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRoomOutboxMessage.put("transactionId", TableInfo.Column("transactionId", "TEXT",
            true, 1, null, 1))
        _columnsRoomOutboxMessage.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        // contentType is required and not keyed, matching contentType TEXT NOT NULL in the CREATE
        // statement; only transactionId takes a key position.
        _columnsRoomOutboxMessage.put("contentType", TableInfo.Column("contentType", "TEXT", true, 0,
            null, 1))
        val _foreignKeysRoomOutboxMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoomOutboxMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRoomOutboxMessage: TableInfo = TableInfo("RoomOutboxMessage",
            _columnsRoomOutboxMessage, _foreignKeysRoomOutboxMessage, _indicesRoomOutboxMessage)
        val _existingRoomOutboxMessage: TableInfo = read(connection, "RoomOutboxMessage")
        if (!_infoRoomOutboxMessage.equals(_existingRoomOutboxMessage)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |RoomOutboxMessage(net.folivo.trixnity.client.store.repository.room.RoomRoomOutboxMessage).
              | Expected:
              |""".trimMargin() + _infoRoomOutboxMessage + """
              |
              | Found:
              |""".trimMargin() + _existingRoomOutboxMessage)
        }
        // The expected table name is Room, the same string used in the CREATE, DROP and
        // invalidation tracker lists.
        val _columnsRoom: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRoom.put("roomId", TableInfo.Column("roomId", "TEXT", true, 1, null, 1))
        _columnsRoom.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val _foreignKeysRoom: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoom: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRoom: TableInfo = TableInfo("Room", _columnsRoom, _foreignKeysRoom,
            _indicesRoom)
        val _existingRoom: TableInfo = read(connection, "Room")
        if (!_infoRoom.equals(_existingRoom)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Room(net.folivo.trixnity.client.store.repository.room.RoomRoom).
              | Expected:
              |""".trimMargin() + _infoRoom + """
              |
              | Found:
              |""".trimMargin() + _existingRoom)
        }
        val _columnsRoomState: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The key roomId, type, stateKey gives positions 1, 2 and 3; event holds the content at
        // position 0.
        _columnsRoomState.put("roomId", TableInfo.Column("roomId", "TEXT", true, 1, null, 1))
        _columnsRoomState.put("type", TableInfo.Column("type", "TEXT", true, 2, null, 1))
        // stateKey is at key position 3; it is required, so every state row needs a non-null
        // stateKey.
        _columnsRoomState.put("stateKey", TableInfo.Column("stateKey", "TEXT", true, 3, null, 1))
        _columnsRoomState.put("event", TableInfo.Column("event", "TEXT", true, 0, null, 1))
        val _foreignKeysRoomState: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoomState: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRoomState: TableInfo = TableInfo("RoomState", _columnsRoomState,
            _foreignKeysRoomState, _indicesRoomState)
        val _existingRoomState: TableInfo = read(connection, "RoomState")
        if (!_infoRoomState.equals(_existingRoomState)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |RoomState(net.folivo.trixnity.client.store.repository.room.RoomRoomState).
              | Expected:
              |""".trimMargin() + _infoRoomState + """
              |
              | Found:
              |""".trimMargin() + _existingRoomState)
        }
        val _columnsRoomUser: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // userId comes before roomId in the key, as it does in the CREATE statement.
        // RoomUserReceipts uses the same shape.
        _columnsRoomUser.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, 1))
        _columnsRoomUser.put("roomId", TableInfo.Column("roomId", "TEXT", true, 2, null, 1))
        _columnsRoomUser.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val _foreignKeysRoomUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoomUser: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRoomUser: TableInfo = TableInfo("RoomUser", _columnsRoomUser,
            _foreignKeysRoomUser, _indicesRoomUser)
        val _existingRoomUser: TableInfo = read(connection, "RoomUser")
        if (!_infoRoomUser.equals(_existingRoomUser)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |RoomUser(net.folivo.trixnity.client.store.repository.room.RoomRoomUser).
              | Expected:
              |""".trimMargin() + _infoRoomUser + """
              |
              | Found:
              |""".trimMargin() + _existingRoomUser)
        }
        // Although shaped like RoomUser, this table is compared on its own, so changing the
        // columns of one of the two does not require changing the other.
        val _columnsRoomUserReceipts: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRoomUserReceipts.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, 1))
        _columnsRoomUserReceipts.put("roomId", TableInfo.Column("roomId", "TEXT", true, 2, null, 1))
        _columnsRoomUserReceipts.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val _foreignKeysRoomUserReceipts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoomUserReceipts: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRoomUserReceipts: TableInfo = TableInfo("RoomUserReceipts", _columnsRoomUserReceipts,
            _foreignKeysRoomUserReceipts, _indicesRoomUserReceipts)
        val _existingRoomUserReceipts: TableInfo = read(connection, "RoomUserReceipts")
        if (!_infoRoomUserReceipts.equals(_existingRoomUserReceipts)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |RoomUserReceipts(net.folivo.trixnity.client.store.repository.room.RoomRoomUserReceipts).
              | Expected:
              |""".trimMargin() + _infoRoomUserReceipts + """
              |
              | Found:
              |""".trimMargin() + _existingRoomUserReceipts)
        }
        val _columnsSecretKeyRequest: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSecretKeyRequest.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsSecretKeyRequest.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val _foreignKeysSecretKeyRequest: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSecretKeyRequest: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSecretKeyRequest: TableInfo = TableInfo("SecretKeyRequest",
            _columnsSecretKeyRequest, _foreignKeysSecretKeyRequest, _indicesSecretKeyRequest)
        // id is TEXT here, as for RoomKeyRequest, and at key position 1.
        val _existingSecretKeyRequest: TableInfo = read(connection, "SecretKeyRequest")
        if (!_infoSecretKeyRequest.equals(_existingSecretKeyRequest)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SecretKeyRequest(net.folivo.trixnity.client.store.repository.room.RoomSecretKeyRequest).
              | Expected:
              |""".trimMargin() + _infoSecretKeyRequest + """
              |
              | Found:
              |""".trimMargin() + _existingSecretKeyRequest)
        }
        val _columnsSecrets: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is INTEGER here, unlike the TEXT ids of RoomKeyRequest and SecretKeyRequest.
        _columnsSecrets.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsSecrets.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val _foreignKeysSecrets: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSecrets: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSecrets: TableInfo = TableInfo("Secrets", _columnsSecrets, _foreignKeysSecrets,
            _indicesSecrets)
        val _existingSecrets: TableInfo = read(connection, "Secrets")
        if (!_infoSecrets.equals(_existingSecrets)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Secrets(net.folivo.trixnity.client.store.repository.room.RoomSecrets).
              | Expected:
              |""".trimMargin() + _infoSecrets + """
              |
              | Found:
              |""".trimMargin() + _existingSecrets)
        }
        val _columnsTimelineEventRelation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The four-column key takes positions 1 to 4 in CREATE order, and there is no non-key
        // column.
        _columnsTimelineEventRelation.put("roomId", TableInfo.Column("roomId", "TEXT", true, 1, null,
            1))
        _columnsTimelineEventRelation.put("eventId", TableInfo.Column("eventId", "TEXT", true, 2,
            null, 1))
        _columnsTimelineEventRelation.put("relationType", TableInfo.Column("relationType", "TEXT",
            true, 3, null, 1))
        _columnsTimelineEventRelation.put("relatedEventId", TableInfo.Column("relatedEventId", "TEXT",
            true, 4, null, 1))
        val _foreignKeysTimelineEventRelation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTimelineEventRelation: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTimelineEventRelation: TableInfo = TableInfo("TimelineEventRelation",
            _columnsTimelineEventRelation, _foreignKeysTimelineEventRelation,
            _indicesTimelineEventRelation)
        val _existingTimelineEventRelation: TableInfo = read(connection, "TimelineEventRelation")
        if (!_infoTimelineEventRelation.equals(_existingTimelineEventRelation)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |TimelineEventRelation(net.folivo.trixnity.client.store.repository.room.RoomTimelineEventRelation).
              | Expected:
              |""".trimMargin() + _infoTimelineEventRelation + """
              |
              | Found:
              |""".trimMargin() + _existingTimelineEventRelation)
        }
        // roomId is at key position 1 and eventId at 2, matching PRIMARY KEY(`roomId`, `eventId`);
        // swapping the two positions in only one place fails the check even though the columns are
        // the same.
        val _columnsTimelineEvent: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTimelineEvent.put("roomId", TableInfo.Column("roomId", "TEXT", true, 1, null, 1))
        _columnsTimelineEvent.put("eventId", TableInfo.Column("eventId", "TEXT", true, 2, null, 1))
        _columnsTimelineEvent.put("value", TableInfo.Column("value", "TEXT", true, 0, null, 1))
        val _foreignKeysTimelineEvent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTimelineEvent: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTimelineEvent: TableInfo = TableInfo("TimelineEvent", _columnsTimelineEvent,
            _foreignKeysTimelineEvent, _indicesTimelineEvent)
        val _existingTimelineEvent: TableInfo = read(connection, "TimelineEvent")
        // TimelineEvent is the last table compared; a mismatch here is reported only if all 25
        // earlier tables matched.
        if (!_infoTimelineEvent.equals(_existingTimelineEvent)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |TimelineEvent(net.folivo.trixnity.client.store.repository.room.RoomTimelineEvent).
              | Expected:
              |""".trimMargin() + _infoTimelineEvent + """
              |
              | Found:
              |""".trimMargin() + _existingTimelineEvent)
        }
        // This is reached only when all 26 tables matched. Success carries no message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    // The delegate object declares no fields of its own, so beyond its constructor arguments it
    // keeps no state between the calls Room makes on it.
    return _openDelegate
  }

  /**
   * The tracker built here is the one onOpen later sets up through
   * internalInitInvalidationTracker; it watches exactly the table names passed below.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because there are no FTS shadow tables and no views, so every tracked
    // name is a plain table.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // An empty view map means no name below is a view expanding to several tables; each name
    // stands for itself.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only the listed names are tracked for change notifications. They must match the table names
    // in createAllTables exactly, including the table `Room`, which belongs to RoomRoomDao.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Account", "ServerVersions",
        "CrossSigningKeys", "DeviceKeys", "GlobalAccountData", "InboundMegolmMessageIndex",
        "InboundMegolmSession", "KeyChainLink", "KeyVerificationState", "MediaCacheMapping",
        "OlmAccount", "OlmForgetFallbackKeyAfter", "OlmSession", "OutboundMegolmSession",
        "OutdatedKeys", "RoomAccountData", "RoomKeyRequest", "RoomOutboxMessage", "Room", "RoomState",
        "RoomUser", "RoomUserReceipts", "SecretKeyRequest", "Secrets", "TimelineEventRelation",
        "TimelineEvent")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // The map is keyed by DAO interface, and each entry lists the converter classes that DAO
    // needs. Room uses it to check that every such converter was given to the builder, and fails
    // early if one is missing.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The map stores whatever list each DAO implementation returns, with no filtering or merging,
    // so an empty list for a DAO is kept as an empty entry.
    _typeConvertersMap.put(AccountDao::class, AccountDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ServerVersionsDao::class, ServerVersionsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CrossSigningKeysDao::class,
        CrossSigningKeysDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeviceKeysDao::class, DeviceKeysDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GlobalAccountDataDao::class,
        GlobalAccountDataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InboundMegolmMessageIndexDao::class,
        InboundMegolmMessageIndexDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InboundMegolmSessionDao::class,
        InboundMegolmSessionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(KeyChainLinkDao::class, KeyChainLinkDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(KeyVerificationStateDao::class,
        KeyVerificationStateDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MediaCacheMappingDao::class,
        MediaCacheMappingDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OlmAccountDao::class, OlmAccountDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OlmForgetFallbackKeyAfterDao::class,
        OlmForgetFallbackKeyAfterDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OlmSessionDao::class, OlmSessionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OutboundMegolmSessionDao::class,
        OutboundMegolmSessionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OutdatedKeysDao::class, OutdatedKeysDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RoomAccountDataDao::class,
        RoomAccountDataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RoomKeyRequestDao::class, RoomKeyRequestDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RoomOutboxMessageDao::class,
        RoomOutboxMessageDao_Impl.getRequiredConverters())
    // The entry for the DAO behind room() is keyed by the interface RoomRoomDao, not by its
    // implementation class, like every other entry here.
    _typeConvertersMap.put(RoomRoomDao::class, RoomRoomDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RoomStateDao::class, RoomStateDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RoomUserDao::class, RoomUserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RoomUserReceiptsDao::class, RoomUserReceiptsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SecretKeyRequestDao::class, SecretKeyRequestDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SecretsDao::class, SecretsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TimelineEventRelationDao::class,
        TimelineEventRelationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TimelineEventDao::class, TimelineEventDao_Impl.getRequiredConverters())
    // All 26 DAO interfaces appear exactly once, matching the 26 lazy holders and accessors.
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // This schema requires no auto-migration specs, so the set stays empty.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * The autoMigrationSpecs argument is never read, because there are no auto-migrations to
   * configure; the returned list is always empty.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // No auto-migrations are declared. Moving an older file to version 2 therefore depends on
    // migrations or fallback options given to the database builder; without them Room will not
    // open the file.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the same cached instance; the DAO is built only once, on first call.
   */
  public override fun account(): AccountDao = _accountDao.value

  /**
   * Returns the cached ServerVersionsDao; the first call builds it with this database as argument.
   */
  public override fun serverVersions(): ServerVersionsDao = _serverVersionsDao.value

  public override fun crossSigningKeys(): CrossSigningKeysDao = _crossSigningKeysDao.value

  public override fun deviceKeys(): DeviceKeysDao = _deviceKeysDao.value

  public override fun globalAccountData(): GlobalAccountDataDao = _globalAccountDataDao.value

  /**
   * Split over two lines only for width; it returns the cached InboundMegolmMessageIndexDao like
   * the single-line accessors.
   */
  public override fun inboundMegolmMessageIndex(): InboundMegolmMessageIndexDao =
      _inboundMegolmMessageIndexDao.value

  public override fun inboundMegolmSession(): InboundMegolmSessionDao = _inboundMegolmSessionDao.value

  public override fun keyChainLink(): KeyChainLinkDao = _keyChainLinkDao.value

  public override fun keyVerificationState(): KeyVerificationStateDao = _keyVerificationStateDao.value

  /**
   * Returns the cached MediaCacheMappingDao; the MediaCacheMapping table it is paired with in the
   * validation messages has three nullable columns.
   */
  public override fun mediaCacheMapping(): MediaCacheMappingDao = _mediaCacheMappingDao.value

  public override fun olmAccount(): OlmAccountDao = _olmAccountDao.value

  public override fun olmForgetFallbackKeyAfter(): OlmForgetFallbackKeyAfterDao =
      _olmForgetFallbackKeyAfterDao.value

  public override fun olmSession(): OlmSessionDao = _olmSessionDao.value

  public override fun outboundMegolmSession(): OutboundMegolmSessionDao =
      _outboundMegolmSessionDao.value

  public override fun outdatedKeys(): OutdatedKeysDao = _outdatedKeysDao.value

  public override fun roomAccountData(): RoomAccountDataDao = _roomAccountDataDao.value

  public override fun roomKeyRequest(): RoomKeyRequestDao = _roomKeyRequestDao.value

  public override fun roomOutboxMessage(): RoomOutboxMessageDao = _roomOutboxMessageDao.value

  /**
   * room() returns RoomRoomDao; the validation message for the table named Room names the entity
   * class RoomRoom, so the accessor, DAO, entity and table names all differ.
   */
  public override fun room(): RoomRoomDao = _roomRoomDao.value

  public override fun roomState(): RoomStateDao = _roomStateDao.value

  public override fun roomUser(): RoomUserDao = _roomUserDao.value

  /**
   * Returns the cached RoomUserReceiptsDao, a separate instance from the one returned by
   * roomUser().
   */
  public override fun roomUserReceipts(): RoomUserReceiptsDao = _roomUserReceiptsDao.value

  public override fun secretKeyRequest(): SecretKeyRequestDao = _secretKeyRequestDao.value

  public override fun secrets(): SecretsDao = _secretsDao.value

  public override fun timelineEventRelation(): TimelineEventRelationDao = _timelineEventRelationDao.value

  /**
   * Last of the 26 accessors; each one only reads its lazy holder and adds no work of its own.
   */
  public override fun timelineEvent(): TimelineEventDao = _timelineEventDao.value
}
