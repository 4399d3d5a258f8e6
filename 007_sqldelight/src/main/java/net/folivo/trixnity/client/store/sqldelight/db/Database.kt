/*
 * Declares the SQLDelight database as a Transacter that exposes one query group per area of the
 * client store, all sharing the transaction support of the same instance. The companion supplies
 * the schema and a factory: Schema is fetched through an extension on Database::class on each
 * access, and invoke builds an instance for a given driver through the newInstance extension. The
 * tables made by Schema.create have to exist on that driver before any query group runs against
 * it.
 */
package net.folivo.trixnity.client.store.sqldelight.db

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver
import net.folivo.trixnity.client.store.sqldelight.AccountQueries
import net.folivo.trixnity.client.store.sqldelight.GlobalAccountDataQueries
import net.folivo.trixnity.client.store.sqldelight.KeysQueries
import net.folivo.trixnity.client.store.sqldelight.MediaQueries
import net.folivo.trixnity.client.store.sqldelight.OlmQueries
import net.folivo.trixnity.client.store.sqldelight.RoomAccountDataQueries
import net.folivo.trixnity.client.store.sqldelight.RoomOutboxMessageQueries
import net.folivo.trixnity.client.store.sqldelight.RoomQueries
import net.folivo.trixnity.client.store.sqldelight.RoomStateQueries
import net.folivo.trixnity.client.store.sqldelight.RoomTimelineQueries
import net.folivo.trixnity.client.store.sqldelight.RoomUserQueries
import net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight.newInstance
import net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight.schema

public interface Database : Transacter {
  public val accountQueries: AccountQueries

  public val globalAccountDataQueries: GlobalAccountDataQueries

  public val keysQueries: KeysQueries

  public val mediaQueries: MediaQueries

  public val olmQueries: OlmQueries

  public val roomQueries: RoomQueries

  public val roomAccountDataQueries: RoomAccountDataQueries

  public val roomOutboxMessageQueries: RoomOutboxMessageQueries

  public val roomStateQueries: RoomStateQueries

  public val roomTimelineQueries: RoomTimelineQueries

  public val roomUserQueries: RoomUserQueries

  /**
   * Lets callers write Database.Schema and Database(driver) without naming the implementing class.
   */
  public companion object {
    /**
     * Resolved through the schema extension on every read rather than stored.
     */
    public val Schema: SqlDriver.Schema
      get() = Database::class.schema

    public operator fun invoke(driver: SqlDriver): Database =
        Database::class.newInstance(driver)
  }
}
