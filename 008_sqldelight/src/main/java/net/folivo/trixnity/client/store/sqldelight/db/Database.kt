/*
 * Declares the database as a Transacter that exposes one query group per data area. Callers reach
 * every table through a single object and can wrap calls from several groups in one transaction.
 * The companion gives the schema and builds an instance from a driver, both through the schema and
 * newInstance extensions on Database::class.
 */
package net.folivo.trixnity.client.store.sqldelight.db

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver
import net.folivo.trixnity.client.store.sqldelight.AccountQueries
import net.folivo.trixnity.client.store.sqldelight.DeviceKeysQueries
import net.folivo.trixnity.client.store.sqldelight.GlobalAccountDataQueries
import net.folivo.trixnity.client.store.sqldelight.MediaQueries
import net.folivo.trixnity.client.store.sqldelight.OlmQueries
import net.folivo.trixnity.client.store.sqldelight.RoomAccountDataQueries
import net.folivo.trixnity.client.store.sqldelight.RoomOutboxMessageQueries
import net.folivo.trixnity.client.store.sqldelight.RoomQueries
import net.folivo.trixnity.client.store.sqldelight.RoomStateQueries
import net.folivo.trixnity.client.store.sqldelight.RoomTimelineQueries
import net.folivo.trixnity.client.store.sqldelight.RoomUserQueries
import net.folivo.trixnity.client.store.sqldelight.db.trixnityclientsqldelight.newInstance
import net.folivo.trixnity.client.store.sqldelight.db.trixnityclientsqldelight.schema

interface Database : Transacter {
  val accountQueries: AccountQueries

  val deviceKeysQueries: DeviceKeysQueries

  val globalAccountDataQueries: GlobalAccountDataQueries

  val mediaQueries: MediaQueries

  val olmQueries: OlmQueries

  val roomQueries: RoomQueries

  val roomAccountDataQueries: RoomAccountDataQueries

  val roomOutboxMessageQueries: RoomOutboxMessageQueries

  val roomStateQueries: RoomStateQueries

  val roomTimelineQueries: RoomTimelineQueries

  val roomUserQueries: RoomUserQueries

  companion object {
    val Schema: SqlDriver.Schema
      get() = Database::class.schema

    /**
     * Lets callers write Database(driver); newInstance does the actual construction.
     */
    operator fun invoke(driver: SqlDriver): Database = Database::class.newInstance(driver)
  }
}
