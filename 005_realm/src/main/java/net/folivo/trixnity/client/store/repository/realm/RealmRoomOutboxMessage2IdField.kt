/*
 * A singleton reference to the id property of RealmRoomOutboxMessage2 that reads and writes it on
 * whatever instance is passed as receiver.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RealmRoomOutboxMessage2.id used in the Realm field metadata
internal object RealmRoomOutboxMessage2IdField : MutablePropertyReference1Impl(RealmRoomOutboxMessage2::class.java, "id", "getId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmRoomOutboxMessage2).id

    /**
     * The cast fails unless value is a non-null String.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmRoomOutboxMessage2).id = value as String
    }
}
