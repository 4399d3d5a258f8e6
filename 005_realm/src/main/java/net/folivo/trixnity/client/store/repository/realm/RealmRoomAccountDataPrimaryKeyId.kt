/*
 * Reads and writes the same id property as RealmRoomAccountDataFieldId, as a singleton reference
 * that marks it as the primary key.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to the primary key RealmRoomAccountData.id.
internal object RealmRoomAccountDataPrimaryKeyId : MutablePropertyReference1Impl(
    RealmRoomAccountData::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as RealmRoomAccountData).id

    /**
     * Both casts throw on a mismatched receiver or a null or non-String value, so the key is never
     * set to null.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmRoomAccountData).id = value as String
    }
}
