/*
 * Declares SQLDelight queries over room members, stored as strings under a room id and user id.
 * Members can be read one at a time or for a whole room, and deleted per user, per room or all at
 * once.
 */
package net.folivo.trixnity.client.store.sqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface RoomUserQueries : Transacter {
  fun getRoomUser(room_id: String, user_id: String): Query<String>

  fun <T : Any> getRoomUsers(room_id: String, mapper: (
    room_id: String,
    user_id: String,
    event: String,
  ) -> T): Query<T>

  fun getRoomUsers(room_id: String): Query<Sql_room_user>

  fun saveRoomUser(
    room_id: String,
    user_id: String,
    room_user: String,
  )

  fun deleteRoomUser(room_id: String, user_id: String)

  fun deleteRoomUsers(room_id: String)

  fun deleteAllRoomUsers()
}
