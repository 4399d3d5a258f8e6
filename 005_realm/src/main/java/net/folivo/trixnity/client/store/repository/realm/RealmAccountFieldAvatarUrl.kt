/*
 * Mutable property reference to RealmAccount.avatarUrl, whose getter signature returns String; get
 * and set cast the receiver to RealmAccount.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object RealmAccountFieldAvatarUrl : MutablePropertyReference1Impl(
    RealmAccount::class.java,
    "avatarUrl",
    "getAvatarUrl()Ljava/lang/String;",
    0,
) {

    public override fun `get`(`receiver`: Any?): Any? = (receiver as RealmAccount).avatarUrl

    /**
     * The value must be a non-null String or the cast throws.
     */
    public override fun `set`(`receiver`: Any?, `value`: Any?) {
        (receiver as RealmAccount).avatarUrl = (value as String)
    }
}
