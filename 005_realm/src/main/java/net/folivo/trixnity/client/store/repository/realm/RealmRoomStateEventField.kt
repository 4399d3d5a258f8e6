/*
 * Exposes RealmRoomState.event as a mutable property reference; get and set cast the receiver, and
 * set throws when given a null or non-String value.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmRoomStateEventField : MutablePropertyReference1Impl(RealmRoomState::class.java, "event", "getEvent()Ljava/lang/String;", 0) {
    override fun get(receiver: Any): Any?
    {
        return (receiver as RealmRoomState).event
    }

    override fun set(receiver: Any, value: Any?)
    {
        (receiver as RealmRoomState).event = value as String
    }
}
