/*
 * Overwrites one RealmAny dictionary property of a managed Realm object, packaged as a function
 * object over RealmAny. The constructor fixes the target object, property key, new value, update
 * policy and copy cache. invoke then fetches the native dictionary, clears it and passes every
 * entry to a map operator built on that same pointer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

@Suppress(
    "DeprecatedCallableAddReplaceWith", "PropertyName", "RedundantVisibilityModifier", "RemoveRedundantBackticks",
    "SpellCheckingInspection", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE",
)
/**
 * Replaces the RealmAny dictionary at `$key` with the dictionary held in `$value`.
 */
class `RealmRoomUserReceipts$special$$inlined$setValue$io_realm_kotlin_library$16`(
    private val `$obj`: RealmObjectReference<*>,
    private val `$key`: Long,
    private val `$value`: Any?,
    private val `$updatePolicy`: UpdatePolicy,
    private val `$cache`: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        // Both the clear and the operator below work through this native pointer to the dictionary
        // in property `$key`.
        val nativePointer = RealmInterop.realm_set_dictionary_zFBQ1b0(`$obj`.objectPointer, `$key`)
        // Clearing first means keys missing from `$value` do not survive. putAll then writes every
        // entry of `$value`.
        RealmInterop.realm_dictionary_clear(nativePointer)
        val operator = realmAnyMapOperator(`$obj`.mediator,
            `$obj`.owner,
            nativePointer,
            false,
            false)
        // Example: stored {a: 0, b: 2} and `$value` holding {a: 1} leave {a: 1}. A null or
        // non-RealmAny `$value` makes the cast throw.
        operator.putAll((`$value` as RealmAny).asDictionary(), `$updatePolicy`, `$cache`)
    }
}
