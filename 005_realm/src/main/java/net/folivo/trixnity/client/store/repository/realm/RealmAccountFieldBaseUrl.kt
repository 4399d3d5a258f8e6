/*
 * Mutable property reference to RealmAccount.baseUrl; get and set cast the receiver to
 * RealmAccount and access the property directly.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmAccountFieldBaseUrl : MutablePropertyReference1Impl(
    RealmAccount::class.java,
    "baseUrl",
    "getBaseUrl()Ljava/lang/String;",
    0,
) {

    public override fun `get`(`receiver`: Any?): Any? = (receiver as RealmAccount).baseUrl

    /**
     * A null or non-String value fails here.
     */
    public override fun `set`(`receiver`: Any?, `value`: Any?) {
        (receiver as RealmAccount).baseUrl = (value as String)
    }
}
