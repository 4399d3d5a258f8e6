/*
 * Exposes senderKey of RealmInboundMegolmSession as a mutable property reference. Get and set cast
 * the receiver directly, and set needs a non-null String value.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmInboundMegolmSessionSenderKeyField : MutablePropertyReference1Impl(
    RealmInboundMegolmSession::class.java, "senderKey", "getSenderKey()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as RealmInboundMegolmSession).senderKey

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmInboundMegolmSession).senderKey = value as String
    }
}
