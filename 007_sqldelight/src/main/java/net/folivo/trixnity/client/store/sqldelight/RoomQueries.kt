/*
 * Declares room table queries: reads yield a Query of Sql_room rows or of the caller's mapped
 * type, and writes take column strings.
 */
package net.folivo.trixnity.client.store.sqldelight

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * Being a Transacter, these calls can be grouped into one transaction.
 */
interface RoomQueries : Transacter {
  fun <T : Any> getAllRooms(mapper: (room_id: String, room: String) -> T): Query<T>

  fun getAllRooms(): Query<Sql_room>

  fun <T : Any> getRoom(room_id: String, mapper: (room_id: String, room: String) -> T): Query<T>

  fun getRoom(room_id: String): Query<Sql_room>

  fun saveRoom(room_id: String, room: String)

  fun deleteRoom(room_id: String)

  /**
   * Takes no room id, so it clears every stored room.
   */
  fun deleteAllRooms()
}
