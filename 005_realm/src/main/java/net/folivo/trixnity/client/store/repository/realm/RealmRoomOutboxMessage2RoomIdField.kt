/*
 * A singleton mutable reference to the roomId property of RealmRoomOutboxMessage2 that gets and
 * sets it on the receiver passed in.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmRoomOutboxMessage2RoomIdField : MutablePropertyReference1Impl(RealmRoomOutboxMessage2::class.java, "roomId", "getRoomId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmRoomOutboxMessage2).roomId

    /**
     * Only non-null String values pass the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmRoomOutboxMessage2).roomId = value as String
    }
}
