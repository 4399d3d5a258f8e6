/*
 * Exposes RealmRoomState.type as a mutable property reference; get returns the stored string, and
 * set replaces it, failing with a cast error on null.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmRoomStateTypeField : MutablePropertyReference1Impl(RealmRoomState::class.java, "type", "getType()Ljava/lang/String;", 0) {
    override fun get(receiver: Any): Any?
    {
        return (receiver as RealmRoomState).type
    }

    override fun set(receiver: Any, value: Any?)
    {
        (receiver as RealmRoomState).type = value as String
    }
}
