/*
 * Exposes hasBeenBackedUp of RealmInboundMegolmSession as a mutable property reference. Get reads
 * it after casting the receiver, and set needs a non-null Boolean value, or the cast fails.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmInboundMegolmSessionHasBeenBackedUpField : MutablePropertyReference1Impl(
    RealmInboundMegolmSession::class.java, "hasBeenBackedUp", "getHasBeenBackedUp()Z", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as RealmInboundMegolmSession).hasBeenBackedUp

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmInboundMegolmSession).hasBeenBackedUp = value as Boolean
    }
}
