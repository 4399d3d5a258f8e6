/*
 * Exposes isTrusted of RealmInboundMegolmSession as a mutable property reference, using getter
 * signature isTrusted()Z. Set needs a non-null Boolean, and other values fail the cast.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmInboundMegolmSessionIsTrustedField : MutablePropertyReference1Impl(
    RealmInboundMegolmSession::class.java, "isTrusted", "isTrusted()Z", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as RealmInboundMegolmSession).isTrusted

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmInboundMegolmSession).isTrusted = value as Boolean
    }
}
