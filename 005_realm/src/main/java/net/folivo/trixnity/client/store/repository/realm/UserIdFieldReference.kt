/*
 * Provides a mutable property reference to the userId of RealmRoomUserReceipts, reading and
 * writing it by casting the receiver.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object UserIdFieldReference : MutablePropertyReference1Impl(
    RealmRoomUserReceipts::class.java,
    "userId",
    "getUserId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmRoomUserReceipts).userId
    }

    /**
     * The casts fail for a receiver of another type or for a null or non-String value.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmRoomUserReceipts).userId = value as String
    }
}
