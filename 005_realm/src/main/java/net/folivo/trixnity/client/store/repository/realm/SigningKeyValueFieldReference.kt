/*
 * Singleton mutable property reference that reads and writes signingKeyValue of a
 * RealmKeyChainLink, usable wherever a KMutableProperty1 is expected.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SigningKeyValueFieldReference : MutablePropertyReference1Impl(
    RealmKeyChainLink::class.java,
    "signingKeyValue",
    "getSigningKeyValue()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RealmKeyChainLink).signingKeyValue
    }

    /**
     * The casts fail unless receiver is a RealmKeyChainLink and value a non-null String.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RealmKeyChainLink).signingKeyValue = value as String
    }
}
