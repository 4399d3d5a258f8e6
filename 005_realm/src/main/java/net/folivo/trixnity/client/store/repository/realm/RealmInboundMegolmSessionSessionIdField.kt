/*
 * Exposes sessionId of RealmInboundMegolmSession as a mutable property reference. Get and set cast
 * the receiver, and set needs a non-null String, or the cast throws.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmInboundMegolmSessionSessionIdField : MutablePropertyReference1Impl(
    RealmInboundMegolmSession::class.java, "sessionId", "getSessionId()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as RealmInboundMegolmSession).sessionId

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmInboundMegolmSession).sessionId = value as String
    }
}
