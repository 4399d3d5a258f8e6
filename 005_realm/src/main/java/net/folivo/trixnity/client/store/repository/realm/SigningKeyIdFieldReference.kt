/*
 * Singleton mutable property reference that reads and writes signingKeyId of a RealmKeyChainLink,
 * usable wherever a KMutableProperty1 is expected.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SigningKeyIdFieldReference : MutablePropertyReference1Impl(
    RealmKeyChainLink::class.java,
    "signingKeyId",
    "getSigningKeyId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmKeyChainLink).signingKeyId
    }

    /**
     * The casts fail unless receiver is a RealmKeyChainLink and value a non-null String.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmKeyChainLink).signingKeyId = value as String
    }
}
