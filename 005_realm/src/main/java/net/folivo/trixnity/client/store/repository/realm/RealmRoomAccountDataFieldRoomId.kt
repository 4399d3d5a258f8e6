/*
 * Gives reflective read and write access to the roomId string of a RealmRoomAccountData through
 * one shared singleton object.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to RealmRoomAccountData.roomId for the Realm field map.
internal object RealmRoomAccountDataFieldRoomId : MutablePropertyReference1Impl(
    RealmRoomAccountData::class.java,
    "roomId",
    "getRoomId()Ljava/lang/String;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as RealmRoomAccountData).roomId

    /**
     * Both casts throw on a mismatched receiver or a null or non-String value, so roomId is never
     * written as null here.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmRoomAccountData).roomId = value as String
    }
}
