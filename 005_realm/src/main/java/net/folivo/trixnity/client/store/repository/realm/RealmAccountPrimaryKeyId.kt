/*
 * Mutable property reference to RealmAccount.id with the same getter signature and behaviour as
 * RealmAccountFieldId.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmAccountPrimaryKeyId : MutablePropertyReference1Impl(
    RealmAccount::class.java,
    "id",
    "getId()J",
    0,
) {

    public override fun `get`(`receiver`: Any?): Any? = (receiver as RealmAccount).id

    /**
     * Any Number is narrowed with toLong, so 7 becomes 7L.
     */
    public override fun `set`(`receiver`: Any?, `value`: Any?) {
        (receiver as RealmAccount).id = (value as Number).toLong()
    }
}
