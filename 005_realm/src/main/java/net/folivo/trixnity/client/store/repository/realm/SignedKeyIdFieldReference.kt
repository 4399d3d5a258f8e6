/*
 * Singleton mutable property reference that reads and writes signedKeyId of a RealmKeyChainLink,
 * usable wherever a KMutableProperty1 is expected.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SignedKeyIdFieldReference : MutablePropertyReference1Impl(
    RealmKeyChainLink::class.java,
    "signedKeyId",
    "getSignedKeyId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmKeyChainLink).signedKeyId
    }

    /**
     * The casts fail unless value is a non-null String.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmKeyChainLink).signedKeyId = value as String
    }
}
