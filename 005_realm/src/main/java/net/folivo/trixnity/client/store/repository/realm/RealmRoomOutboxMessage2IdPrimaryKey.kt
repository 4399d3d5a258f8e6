/*
 * Reads and writes the id property of RealmRoomOutboxMessage2, with the same getter signature and
 * behaviour as RealmRoomOutboxMessage2IdField.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to the primary key of RealmRoomOutboxMessage2
internal object RealmRoomOutboxMessage2IdPrimaryKey : MutablePropertyReference1Impl(RealmRoomOutboxMessage2::class.java, "id", "getId()Ljava/lang/String;", 0) {
    /**
     * A receiver of any other type makes the cast fail.
     */
    override fun get(receiver: Any?): Any? = (receiver as RealmRoomOutboxMessage2).id

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmRoomOutboxMessage2).id = value as String
    }
}
