/*
 * Replaces the list stored at column key `$key` of `$obj` with the elements of `$value`. It opens
 * the native list for that key, empties it, wraps it in a RealmAny list operator bound to the
 * object's mediator and owner, and inserts all new elements starting at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

@Suppress(
    "DeprecatedCallableAddReplaceWith", "PropertyName", "RedundantVisibilityModifier", "RemoveRedundantBackticks",
    "SpellCheckingInspection", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE",
)
class `RealmRoomUserReceipts$special$$inlined$setValue$io_realm_kotlin_library$3`(
    private val `$obj`: RealmObjectReference<*>,
    private val `$key`: Long,
    private val `$value`: Any?,
    private val `$updatePolicy`: UpdatePolicy,
    private val `$cache`: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Any? {
    override fun invoke(realmValue: RealmAny): Any? {
        val nativePointer = RealmInterop.realm_set_list_zFBQ1b0(`$obj`.objectPointer, `$key`)
        // Clearing first leaves the stored list equal to the new one: an old [a, b] with a new [x]
        // becomes [x], not [x, a, b].
        RealmInterop.realm_list_clear(nativePointer)
        val operator = realmAnyListOperator(`$obj`.mediator,
            `$obj`.owner,
            nativePointer,
            false,
            false)
        // `$value` must be a RealmAny holding a list, or the cast throws; insertAll's result is
        // returned to the caller.
        return operator.insertAll(0, (`$value` as RealmAny).asList(), `$updatePolicy`, `$cache`)
    }
}
