/*
 * Stores a room key request's content with its receiving device ids and the instant it was
 * created.
 */
package net.folivo.trixnity.client.store

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import net.folivo.trixnity.core.model.events.m.RoomKeyRequestEventContent

@Serializable
data class StoredRoomKeyRequest(
    val content: RoomKeyRequestEventContent,
    val receiverDeviceIds: Set<String>,
    val createdAt: Instant,
)
