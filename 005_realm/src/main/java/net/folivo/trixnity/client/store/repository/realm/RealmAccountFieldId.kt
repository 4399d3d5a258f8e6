/*
 * Mutable property reference to the Long property RealmAccount.id, reading and writing it after
 * casting the receiver.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmAccountFieldId : MutablePropertyReference1Impl(
    RealmAccount::class.java,
    "id",
    "getId()J",
    0,
) {

    public override fun `get`(`receiver`: Any?): Any? = (receiver as RealmAccount).id

    /**
     * Any Number is accepted and narrowed, so an Int 5 becomes 5L and a Double 2.9 becomes 2L.
     */
    public override fun `set`(`receiver`: Any?, `value`: Any?) {
        (receiver as RealmAccount).id = (value as Number).toLong()
    }
}
