/*
 * Exposes RealmRoomState.id as a mutable property reference; both methods cast the receiver to
 * RealmRoomState, and set casts the value to a non-null String.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmRoomStateIdField : MutablePropertyReference1Impl(RealmRoomState::class.java, "id", "getId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any): Any?
    {
        return (receiver as RealmRoomState).id
    }

    override fun set(receiver: Any, value: Any?)
    {
        (receiver as RealmRoomState).id = value as String
    }
}
