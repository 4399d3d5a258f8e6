/*
 * Mutable property reference to the Boolean RealmAccount.isLocked, whose getter keeps the is
 * prefix rather than get.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmAccountFieldIsLocked : MutablePropertyReference1Impl(
    RealmAccount::class.java,
    "isLocked",
    "isLocked()Z",
    0,
) {

    public override fun `get`(`receiver`: Any?): Any? = (receiver as RealmAccount).isLocked

    /**
     * A null or non-Boolean value fails the cast.
     */
    public override fun `set`(`receiver`: Any?, `value`: Any?) {
        (receiver as RealmAccount).isLocked = (value as Boolean)
    }
}
