/*
 * Mutable property reference to RealmAccount.syncBatchToken; get and set cast the receiver to
 * RealmAccount and read or assign the property directly.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmAccountFieldSyncBatchToken : MutablePropertyReference1Impl(
    RealmAccount::class.java,
    "syncBatchToken",
    "getSyncBatchToken()Ljava/lang/String;",
    0,
) {

    public override fun `get`(`receiver`: Any?): Any? = (receiver as RealmAccount).syncBatchToken

    /**
     * A null or non-String value fails the cast.
     */
    public override fun `set`(`receiver`: Any?, `value`: Any?) {
        (receiver as RealmAccount).syncBatchToken = (value as String)
    }
}
