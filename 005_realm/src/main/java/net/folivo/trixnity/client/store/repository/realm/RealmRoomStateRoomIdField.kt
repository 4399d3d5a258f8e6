/*
 * Exposes RealmRoomState.roomId as a mutable property reference; a receiver of another type, or a
 * null value passed to set, makes the cast throw.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmRoomStateRoomIdField : MutablePropertyReference1Impl(RealmRoomState::class.java, "roomId", "getRoomId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any): Any?
    {
        return (receiver as RealmRoomState).roomId
    }

    override fun set(receiver: Any, value: Any?)
    {
        (receiver as RealmRoomState).roomId = value as String
    }
}
