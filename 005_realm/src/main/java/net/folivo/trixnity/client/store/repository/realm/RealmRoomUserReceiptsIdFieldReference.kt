/*
 * Hand-written mutable property reference to RealmRoomUserReceipts.id; get and set cast the
 * receiver, and set casts the value to String, so other types or null throw.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmRoomUserReceiptsIdFieldReference : MutablePropertyReference1Impl(
    RealmRoomUserReceipts::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmRoomUserReceipts).id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmRoomUserReceipts).id = value as String
    }
}
