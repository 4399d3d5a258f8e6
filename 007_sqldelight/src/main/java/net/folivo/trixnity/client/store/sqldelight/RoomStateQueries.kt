/*
 * Declares SQLDelight queries over room state rows, which are addressed by room id, event type and
 * state key and keep the event as a string. Transacter lets a caller run several of these calls
 * inside one transaction.
 */
package net.folivo.trixnity.client.store.sqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface RoomStateQueries : Transacter {
  /**
   * Passes each row's four columns to mapper in table order, so a caller can build its own type
   * instead of Sql_room_state.
   */
  fun <T : Any> getRoomState(
    room_id: String,
    type: String,
    mapper: (
      room_id: String,
      type: String,
      state_key: String,
      event: String,
    ) -> T,
  ): Query<T>

  fun getRoomState(room_id: String, type: String): Query<Sql_room_state>

  fun getRoomStateByStateKey(
    room_id: String,
    type: String,
    state_key: String,
  ): Query<String>

  fun saveRoomState(
    room_id: String,
    type: String,
    state_key: String,
    event: String,
  )

  fun deleteRoomState(room_id: String, type: String)

  fun deleteAllRoomStates()

  fun deleteRoomStateByStateKey(
    room_id: String,
    type: String,
    state_key: String,
  )
}
