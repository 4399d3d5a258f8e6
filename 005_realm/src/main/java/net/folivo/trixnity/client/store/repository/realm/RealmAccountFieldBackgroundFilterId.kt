/*
 * Mutable property reference to RealmAccount.backgroundFilterId; get and set cast the receiver to
 * RealmAccount and read or assign the property directly.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmAccountFieldBackgroundFilterId : MutablePropertyReference1Impl(
    RealmAccount::class.java,
    "backgroundFilterId",
    "getBackgroundFilterId()Ljava/lang/String;",
    0,
) {

    public override fun `get`(`receiver`: Any?): Any? = (receiver as RealmAccount).backgroundFilterId

    /**
     * Only a non-null String passes this cast.
     */
    public override fun `set`(`receiver`: Any?, `value`: Any?) {
        (receiver as RealmAccount).backgroundFilterId = (value as String)
    }
}
