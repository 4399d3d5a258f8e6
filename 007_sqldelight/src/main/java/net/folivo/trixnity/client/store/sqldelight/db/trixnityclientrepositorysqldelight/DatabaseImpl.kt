/*
 * Implements Database on top of TransacterImpl with a single driver: every query group is created
 * once, while the instance is built, from this transacter and that same driver, so their
 * statements run under its transactions. The nested Schema reports version 1, creates twenty-two
 * tables in create, and migrate runs no statements.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import net.folivo.trixnity.client.store.sqldelight.db.Database

internal class DatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), Database {
  /**
   * Query fields are initialised in declaration order during construction; each receives this
   * instance and the constructor's driver, which is not kept as a field of its own.
   */
  public override val accountQueries: AccountQueriesImpl = AccountQueriesImpl(this, driver)

  public override val globalAccountDataQueries: GlobalAccountDataQueriesImpl =
      GlobalAccountDataQueriesImpl(this, driver)

  public override val keysQueries: KeysQueriesImpl = KeysQueriesImpl(this, driver)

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

  /**
   * create issues plain CREATE TABLE statements without IF NOT EXISTS, so it must run against an
   * empty database; a second run fails on the first table that already exists.
   */
  public object Schema : SqlDriver.Schema {
    public override val version: Int
      get() = 1

    public override fun create(driver: SqlDriver): Unit {
      // Each statement gets a null identifier, so the driver keeps no cached statement for it, and
      // 0 bound parameters. sql_account has an integer key with every other column nullable, so a
      // row can hold only some of its fields.
      driver.execute(null, """
          |CREATE TABLE sql_account (
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  olm_pickle_key TEXT,
          |  base_url TEXT,
          |  user_id TEXT,
          |  device_id TEXT,
          |  access_token TEXT,
          |  sync_batch_token TEXT,
          |  filter_id TEXT,
          |  background_filter_id TEXT,
          |  display_name TEXT,
          |  avatar_url TEXT
          |)
          """.trimMargin(), 0)
      // The pair (type, key) is the primary key: one event text per combination, and a plain
      // second insert of the same pair violates it.
      driver.execute(null, """
          |CREATE TABLE sql_global_account_data (
          |    type TEXT NOT NULL,
          |    key TEXT NOT NULL,
          |    event TEXT NOT NULL,
          |    PRIMARY KEY (type,key)
          |)
          """.trimMargin(), 0)
      // One device_keys text per user_id; sql_cross_signing_keys below follows the same shape.
      driver.execute(null, """
          |CREATE TABLE sql_device_keys(
          |  user_id TEXT PRIMARY KEY NOT NULL,
          |  device_keys TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE sql_cross_signing_keys(
          |  user_id TEXT PRIMARY KEY NOT NULL,
          |  cross_signing_keys TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // Integer-keyed with a nullable payload, like sql_secrets and sql_olm_account below.
      driver.execute(null, """
          |CREATE TABLE sql_outdated_device_keys (
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  outdated_device_keys TEXT
          |)
          """.trimMargin(), 0)
      // State is kept per key id and algorithm together, so the same id under two algorithms gives
      // two rows.
      driver.execute(null, """
          |CREATE TABLE sql_key_verification_state (
          |    key_id TEXT NOT NULL,
          |    key_algorithm TEXT NOT NULL,
          |    verification_state TEXT NOT NULL,
          |    PRIMARY KEY (key_id,key_algorithm)
          |)
          """.trimMargin(), 0)
      // All six columns form the key, so each signing-to-signed link is stored at most once and
      // the table carries no other data.
      driver.execute(null, """
          |CREATE TABLE sql_key_chain_link (
          |    signing_user_id TEXT NOT NULL,
          |    signing_key_id TEXT NOT NULL,
          |    signing_key_value TEXT NOT NULL,
          |    signed_user_id TEXT NOT NULL,
          |    signed_key_id TEXT NOT NULL,
          |    signed_key_value TEXT NOT NULL,
          |    PRIMARY KEY (signing_user_id,signing_key_id,signing_key_value,signed_user_id,signed_key_id,signed_key_value)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE sql_secrets (
          |  id INTEGER NOT NULL PRIMARY KEY,
          |  secrets TEXT
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE sql_secret_key_request (
          |  id TEXT PRIMARY KEY NOT NULL,
          |  secret_key_request TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // Only cache_uri is required; mxc_uri, size and content_type may be null.
      driver.execute(null, """
          |CREATE TABLE sql_media_cache_mapping (
          |  cache_uri TEXT PRIMARY KEY NOT NULL,
          |  mxc_uri TEXT,
          |  size INTEGER,
          |  content_type TEXT
          |)
          """.trimMargin(), 0)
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
      // The key is session_id plus room_id; sender_key is required but not in the key, so the same
      // session and room under two sender keys conflict. The flag columns default to 0 when an
      // insert omits them.
      driver.execute(null, """
          |CREATE TABLE sql_inbound_megolm_session(
          |  sender_key TEXT NOT NULL,
          |  session_id TEXT NOT NULL,
          |  room_id TEXT NOT NULL,
          |  first_known_index INTEGER NOT NULL,
          |  has_been_backed_up INTEGER DEFAULT 0 NOT NULL,
          |  is_trusted INTEGER DEFAULT 0 NOT NULL,
          |  sender_signing_key TEXT NOT NULL,
          |  forwarding_curve25519_key_chain TEXT NOT NULL,
          |  pickled_session TEXT NOT NULL,
          |  PRIMARY KEY(session_id, room_id)
          |)
          """.trimMargin(), 0)
      // message_index is in the key, so session s in room r can hold index 0 and index 1, but not
      // index 1 twice.
      driver.execute(null, """
          |CREATE TABLE sql_inbound_megolm_session_index(
          |  session_id TEXT NOT NULL,
          |  room_id TEXT NOT NULL,
          |  message_index INTEGER NOT NULL,
          |  event_id TEXT NOT NULL,
          |  origin_timestamp INTEGER NOT NULL,
          |  PRIMARY KEY(session_id, room_id, message_index)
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
      // Same pattern as global account data with room_id added to the key: one event per room,
      // type and key.
      driver.execute(null, """
          |CREATE TABLE sql_room_account_data (
          |    room_id TEXT NOT NULL,
          |    type TEXT NOT NULL,
          |    key TEXT NOT NULL,
          |    event TEXT NOT NULL,
          |    PRIMARY KEY (room_id, type, key)
          |)
          """.trimMargin(), 0)
      // Each outbox message is identified by its transaction_id and stores its value with a
      // required content_type.
      driver.execute(null, """
          |CREATE TABLE sql_room_outbox_message (
          |  transaction_id TEXT PRIMARY KEY NOT NULL,
          |  value TEXT NOT NULL,
          |  content_type TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // State rows are unique per room, type and state_key, so a newer event for the same triple
      // conflicts with the stored row.
      driver.execute(null, """
          |CREATE TABLE sql_room_state (
          |  room_id TEXT NOT NULL,
          |  type TEXT NOT NULL,
          |  state_key TEXT NOT NULL,
          |  event TEXT NOT NULL,
          |  PRIMARY KEY(room_id,type,state_key)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE sql_room_timeline_event (
          |  event_id TEXT NOT NULL,
          |  room_id TEXT NOT NULL,
          |  timeline_event TEXT NOT NULL,
          |  PRIMARY KEY(event_id,room_id)
          |)
          """.trimMargin(), 0)
      // Every column is in the key, so one event can relate to several events and through several
      // relation types, but each exact relation only once.
      driver.execute(null, """
          |CREATE TABLE sql_room_timeline_event_relation (
          |  event_id TEXT NOT NULL,
          |  room_id TEXT NOT NULL,
          |  relation_type TEXT NOT NULL,
          |  related_event_id TEXT NOT NULL,
          |  PRIMARY KEY(event_id,room_id,relation_type,related_event_id)
          |)
          """.trimMargin(), 0)
      // The key lists user_id before room_id, the reverse of the column order, so its index is
      // ordered by user first.
      driver.execute(null, """
          |CREATE TABLE sql_room_user (
          |  room_id TEXT NOT NULL,
          |  user_id TEXT NOT NULL,
          |  room_user TEXT NOT NULL,
          |  PRIMARY KEY(user_id,room_id)
          |)
          """.trimMargin(), 0)
    }

    // With version 1 there is no earlier schema to upgrade from, and the body runs no statements.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int,
    ): Unit {
    }
  }
}
