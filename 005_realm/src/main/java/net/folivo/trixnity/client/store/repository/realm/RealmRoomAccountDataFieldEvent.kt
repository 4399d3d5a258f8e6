/*
 * Gives reflective read and write access to the event string of a RealmRoomAccountData through one
 * shared singleton object.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RealmRoomAccountData.event for the Realm field map.
internal object RealmRoomAccountDataFieldEvent : MutablePropertyReference1Impl(
    RealmRoomAccountData::class.java,
    "event",
    "getEvent()Ljava/lang/String;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as RealmRoomAccountData).event

    /**
     * A receiver of another type, or a null or non-String value, makes the cast throw before any
     * assignment happens.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmRoomAccountData).event = value as String
    }
}
