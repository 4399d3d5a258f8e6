/*
 * Acts as a hand-built mutable property reference to RealmKeyChainLink's String id; get and set
 * cast the receiver, so another receiver type throws.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Mutable property reference to the id property of RealmKeyChainLink.
 */
internal object IdFieldReference : MutablePropertyReference1Impl(
    RealmKeyChainLink::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmKeyChainLink).id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmKeyChainLink).id = value as String
    }
}
