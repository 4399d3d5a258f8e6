/*
 * Exposes RealmRoomState.stateKey as a mutable property reference whose get reads the field and
 * whose set overwrites it after casting the receiver and a non-null String value.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmRoomStateStateKeyField : MutablePropertyReference1Impl(RealmRoomState::class.java, "stateKey", "getStateKey()Ljava/lang/String;", 0) {
    override fun get(receiver: Any): Any?
    {
        return (receiver as RealmRoomState).stateKey
    }

    override fun set(receiver: Any, value: Any?)
    {
        (receiver as RealmRoomState).stateKey = value as String
    }
}
