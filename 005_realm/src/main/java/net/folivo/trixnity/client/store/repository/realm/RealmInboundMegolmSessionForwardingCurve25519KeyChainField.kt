/*
 * Wraps forwardingCurve25519KeyChain on RealmInboundMegolmSession in a mutable property reference,
 * named with its JVM getter signature, and get and set cast the receiver directly.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmInboundMegolmSessionForwardingCurve25519KeyChainField : MutablePropertyReference1Impl(
    RealmInboundMegolmSession::class.java, "forwardingCurve25519KeyChain",
    "getForwardingCurve25519KeyChain()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? =
        (receiver as RealmInboundMegolmSession).forwardingCurve25519KeyChain

    /**
     * The value must be a non-null String, and anything else fails the cast before the assignment.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmInboundMegolmSession).forwardingCurve25519KeyChain = value as String
    }
}
