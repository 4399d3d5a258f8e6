/*
 * Reads and writes the same id property as RealmRoomStateIdField through a mutable property
 * reference that casts its receiver and needs a non-null String on set.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmRoomStateIdPrimaryKey : MutablePropertyReference1Impl(RealmRoomState::class.java, "id", "getId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any): Any?
    {
        return (receiver as RealmRoomState).id
    }

    override fun set(receiver: Any, value: Any?)
    {
        (receiver as RealmRoomState).id = value as String
    }
}
