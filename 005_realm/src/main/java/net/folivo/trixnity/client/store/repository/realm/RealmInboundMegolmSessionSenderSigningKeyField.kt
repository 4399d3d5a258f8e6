/*
 * Exposes senderSigningKey of RealmInboundMegolmSession as a mutable property reference, named
 * with its JVM getter signature. Set needs a non-null String, or the cast throws.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmInboundMegolmSessionSenderSigningKeyField : MutablePropertyReference1Impl(
    RealmInboundMegolmSession::class.java, "senderSigningKey", "getSenderSigningKey()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as RealmInboundMegolmSession).senderSigningKey

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmInboundMegolmSession).senderSigningKey = value as String
    }
}
