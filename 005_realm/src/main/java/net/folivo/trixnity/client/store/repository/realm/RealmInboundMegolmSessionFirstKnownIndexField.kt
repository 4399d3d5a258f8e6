/*
 * Exposes firstKnownIndex of RealmInboundMegolmSession as a mutable property reference. Get and
 * set cast the receiver, so any other receiver type, or a value that is not a Long, throws
 * ClassCastException.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmInboundMegolmSessionFirstKnownIndexField : MutablePropertyReference1Impl(
    RealmInboundMegolmSession::class.java, "firstKnownIndex", "getFirstKnownIndex()J", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as RealmInboundMegolmSession).firstKnownIndex

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmInboundMegolmSession).firstKnownIndex = value as Long
    }
}
