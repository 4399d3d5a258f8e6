/*
 * Provides a mutable property reference to the value of RealmRoomUserReceipts, reading and writing
 * it by casting the receiver.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ValueFieldReference : MutablePropertyReference1Impl(
    RealmRoomUserReceipts::class.java,
    "value",
    "getValue()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmRoomUserReceipts).value
    }

    /**
     * The casts fail for a receiver of another type or for a null or non-String value.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmRoomUserReceipts).value = value as String
    }
}
