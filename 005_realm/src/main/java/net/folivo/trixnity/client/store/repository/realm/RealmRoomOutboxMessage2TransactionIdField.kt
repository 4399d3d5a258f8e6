/*
 * Gives get and set access to the transactionId property of RealmRoomOutboxMessage2 through a
 * singleton mutable property reference.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmRoomOutboxMessage2TransactionIdField : MutablePropertyReference1Impl(RealmRoomOutboxMessage2::class.java, "transactionId", "getTransactionId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmRoomOutboxMessage2).transactionId

    /**
     * Both casts fail unless the receiver and the value have the expected types.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmRoomOutboxMessage2).transactionId = value as String
    }
}
