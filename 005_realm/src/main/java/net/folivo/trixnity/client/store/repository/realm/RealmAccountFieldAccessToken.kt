/*
 * Mutable property reference to RealmAccount.accessToken; get and set cast the receiver to
 * RealmAccount and use the property directly.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmAccountFieldAccessToken : MutablePropertyReference1Impl(
    RealmAccount::class.java,
    "accessToken",
    "getAccessToken()Ljava/lang/String;",
    0,
) {

    public override fun `get`(`receiver`: Any?): Any? = (receiver as RealmAccount).accessToken

    /**
     * A null or non-String value fails the cast.
     */
    public override fun `set`(`receiver`: Any?, `value`: Any?) {
        (receiver as RealmAccount).accessToken = (value as String)
    }
}
