/*
 * Stores a RealmValue that the caller has already converted into property `$key` of `$obj`, as a
 * one-call function object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.RealmValue

@Suppress(
    "DeprecatedCallableAddReplaceWith", "PropertyName", "RedundantVisibilityModifier", "RemoveRedundantBackticks",
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE",
)
/**
 * Writes an already converted RealmValue straight to `$key`, without copying anything in or
 * checking the owner.
 */
class `RealmRoomUserReceipts$special$$inlined$setValue$io_realm_kotlin_library$5`(
    private val `$obj`: RealmObjectReference<*>,
    private val `$key`: Long,
) : (RealmValue) -> Unit {
    /**
     * No allocator is made here, so whatever memory backs realmValue belongs to the caller and
     * must stay alive until this call returns.
     */
    override fun invoke(realmValue: RealmValue): Unit = RealmObjectHelper.setValueTransportByKey_WQPMd18(`$obj`,
        `$key`,
        realmValue)
}
