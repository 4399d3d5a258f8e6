/*
 * Mutable property reference to RealmAccount.olmPickleKey; get and set cast the receiver to
 * RealmAccount and access the property directly.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmAccountFieldOlmPickleKey : MutablePropertyReference1Impl(
    RealmAccount::class.java,
    "olmPickleKey",
    "getOlmPickleKey()Ljava/lang/String;",
    0,
) {

    public override fun `get`(`receiver`: Any?): Any? = (receiver as RealmAccount).olmPickleKey

    /**
     * A null or non-String value fails the cast.
     */
    public override fun `set`(`receiver`: Any?, `value`: Any?) {
        (receiver as RealmAccount).olmPickleKey = (value as String)
    }
}
