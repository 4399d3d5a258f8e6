/*
 * Builds the database object from one SQL driver and holds the schema that creates its tables.
 * Each query group receives this object and the same driver. The groups reach one another's
 * listener lists through this object when they notify after a write, and they share the driver's
 * transactions with it. Schema.create must run on an empty database before any group is used,
 * because the groups read and write the tables it creates.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientsqldelight

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import net.folivo.trixnity.client.store.sqldelight.db.Database

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "REDUNDANT_CALL_OF_CONVERSION_METHOD",
    "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments", "LocalVariableName",
    "CanBeVal", "ClassName", "REDUNDANT_ELSE_IN_WHEN",
)
internal class DatabaseImpl(
    driver: SqlDriver,
) : TransacterImpl(driver), Database {
  /**
   * Properties are set in declaration order while the constructor runs.
   * GlobalAccountDataQueriesImpl and MediaQueriesImpl keep this reference and read it only inside
   * notifyQueries lambdas, which run after construction has finished.
   */
  public override val accountQueries: AccountQueriesImpl = AccountQueriesImpl(this, driver)

  public override val deviceKeysQueries: DeviceKeysQueriesImpl = DeviceKeysQueriesImpl(this,
      driver)

  public override val globalAccountDataQueries: GlobalAccountDataQueriesImpl =
      GlobalAccountDataQueriesImpl(this, driver)

  public override val mediaQueries: MediaQueriesImpl = MediaQueriesImpl(this, driver)

  public override val olmQueries: OlmQueriesImpl = OlmQueriesImpl(this, driver)

  public override val roomQueries: RoomQueriesImpl = RoomQueriesImpl(this, driver)

  public override val roomAccountDataQueries: RoomAccountDataQueriesImpl =
      RoomAccountDataQueriesImpl(this, driver)

  public override val roomOutboxMessageQueries: RoomOutboxMessageQueriesImpl =
      RoomOutboxMessageQueriesImpl(this, driver)

  public override val roomStateQueries: RoomStateQueriesImpl = RoomStateQueriesImpl(this, driver)

  public override val roomTimelineQueries: RoomTimelineQueriesImpl =
      RoomTimelineQueriesImpl(this, driver)

  public override val roomUserQueries: RoomUserQueriesImpl = RoomUserQueriesImpl(this, driver)

  public object Schema : SqlDriver.Schema {
    // Version stays 1; migrate runs no statements for any version pair.
    public override val version: Int
      get() = 1

    // Runs each CREATE TABLE in turn without IF NOT EXISTS, so it fails on a database that already
    // holds any of these tables. No table references another, so the order carries no meaning. A
    // null identifier asks the driver for a fresh statement rather than a cached one.
    public override fun create(driver: SqlDriver) {
      // Composite key: saving the same room_id and type again replaces the stored event.
      driver.execute(null, """
          |CREATE TABLE sql_room_account_data (
          |    room_id TEXT NOT NULL,
          |    type TEXT NOT NULL,
          |    event TEXT NOT NULL,
          |    PRIMARY KEY (room_id, type)
          |)
          """.trimMargin(), 0)
      // One row per user per room, with user_id first in the key.
      driver.execute(null, """
          |CREATE TABLE sql_room_user (
          |  user_id TEXT NOT NULL,
          |  room_id TEXT NOT NULL,
          |  room_user TEXT NOT NULL,
          |  PRIMARY KEY(user_id,room_id)
          |)
          """.trimMargin(), 0)
      // An INTEGER PRIMARY KEY column is SQLite's rowid; pickled_account may be NULL.
      driver.execute(null, """
          |CREATE TABLE sql_olm_account (
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  pickled_account TEXT
          |)
          """.trimMargin(), 0)
      // One olm_sessions text per sender_key.
      driver.execute(null, """
          |CREATE TABLE sql_olm_sessions(
          |  sender_key TEXT PRIMARY KEY NOT NULL,
          |  olm_sessions TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE sql_inbound_megolm_session(
          |  sender_key TEXT NOT NULL,
          |  session_id TEXT NOT NULL,
          |  room_id TEXT NOT NULL,
          |  pickled_session TEXT NOT NULL,
          |  PRIMARY KEY(sender_key, session_id, room_id)
          |)
          """.trimMargin(), 0)
      // message_index is part of the key, so each index of a session gets its own row. Saving the
      // same index again replaces its event_id and origin_timestamp.
      driver.execute(null, """
          |CREATE TABLE sql_inbound_megolm_session_index(
          |  sender_key TEXT NOT NULL,
          |  session_id TEXT NOT NULL,
          |  room_id TEXT NOT NULL,
          |  message_index INTEGER NOT NULL,
          |  event_id TEXT NOT NULL,
          |  origin_timestamp INTEGER NOT NULL,
          |  PRIMARY KEY(sender_key, session_id, room_id, message_index)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE sql_outbound_megolm_session(
          |  room_id TEXT PRIMARY KEY NOT NULL,
          |  outbound_megolm_session TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE sql_room (
          |  room_id TEXT PRIMARY KEY NOT NULL,
          |  room TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // Every column but id allows NULL, so a partly filled row is valid.
      driver.execute(null, """
          |CREATE TABLE sql_account (
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  base_url TEXT,
          |  user_id TEXT,
          |  device_id TEXT,
          |  access_token TEXT,
          |  sync_batch_token TEXT,
          |  filter_id TEXT
          |)
          """.trimMargin(), 0)
      // media is stored as raw bytes and read back with getBytes. url is the key, so each url
      // holds one blob.
      driver.execute(null, """
          |CREATE TABLE sql_media (
          |  url TEXT PRIMARY KEY NOT NULL,
          |  media BLOB NOT NULL
          |)
          """.trimMargin(), 0)
      // mxc_uri and content_type allow NULL, matching the nullable mapper parameters in
      // getUploadMedia.
      driver.execute(null, """
          |CREATE TABLE sql_upload_media (
          |  cache_uri TEXT PRIMARY KEY NOT NULL,
          |  mxc_uri TEXT,
          |  content_type TEXT
          |)
          """.trimMargin(), 0)
      // Keyed by room, type and state_key, so each combination holds one event, and saving it
      // again replaces that event.
      driver.execute(null, """
          |CREATE TABLE sql_room_state (
          |  room_id TEXT NOT NULL,
          |  type TEXT NOT NULL,
          |  state_key TEXT NOT NULL,
          |  event TEXT NOT NULL,
          |  PRIMARY KEY(room_id,type,state_key)
          |)
          """.trimMargin(), 0)
      // sent_at is the only nullable column and maps to Long? in Sql_room_outbox_message.
      driver.execute(null, """
          |CREATE TABLE sql_room_outbox_message (
          |  transaction_id TEXT PRIMARY KEY NOT NULL,
          |  room_id TEXT NOT NULL,
          |  type TEXT NOT NULL,
          |  content TEXT NOT NULL,
          |  sent_at INTEGER
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE sql_device_keys(
          |  user_id TEXT PRIMARY KEY NOT NULL,
          |  device_keys TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE sql_outdated_device_keys (
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  outdated_device_keys TEXT
          |)
          """.trimMargin(), 0)
      // device_id may be NULL, while the other three key columns may not.
      driver.execute(null, """
          |CREATE TABLE sql_verified_keys (
          |    user_id TEXT NOT NULL,
          |    device_id TEXT,
          |    key_id TEXT NOT NULL,
          |    key_algorithm TEXT NOT NULL,
          |    key_value TEXT NOT NULL,
          |    PRIMARY KEY (user_id,device_id,key_id,key_algorithm)
          |)
          """.trimMargin(), 0)
      // One event per type: the key that getGlobalAccountData matches and saveGlobalAccountData
      // replaces.
      driver.execute(null, """
          |CREATE TABLE sql_global_account_data (
          |    type TEXT NOT NULL PRIMARY KEY ,
          |    event TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // Events are keyed by event_id and room_id together, so the same event id in two rooms gives
      // two rows.
      driver.execute(null, """
          |CREATE TABLE sql_room_timeline_event (
          |  event_id TEXT NOT NULL,
          |  room_id TEXT NOT NULL,
          |  timeline_event TEXT NOT NULL,
          |  PRIMARY KEY(event_id,room_id)
          |)
          """.trimMargin(), 0)
    }

    // Has no statements, so a call for any version pair leaves the tables unchanged.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int,
    ) {
    }
  }
}
