/*
 * Exposes id of RealmInboundMegolmSession as a mutable property reference. Get and set cast the
 * receiver, and set needs a non-null String value.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmInboundMegolmSessionIdField : MutablePropertyReference1Impl(
    RealmInboundMegolmSession::class.java, "id", "getId()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as RealmInboundMegolmSession).id

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmInboundMegolmSession).id = value as String
    }
}
