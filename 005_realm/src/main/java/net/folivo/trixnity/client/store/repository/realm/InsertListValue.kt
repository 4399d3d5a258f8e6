/*
 * Replaces a list property of a managed realm object with the elements inside a RealmAny, and is
 * invoked as a function. The Suppress annotation lets it call Realm's internal interop and
 * operator APIs. Steps run in a fixed order: fetch the native list, empty it, wrap it in a
 * RealmAny list operator, then insert.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

// Replaces the list property at [key] with the elements of the captured [value]; the passed RealmAny is not used.
class InsertListValue(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache,
) : (RealmAny) -> Boolean {
    override fun invoke(realmValue: RealmAny) =
        RealmInterop.realm_set_list(obj.objectPointer, key).also {
            // Clearing first leaves no old elements, so [a, b] replaced by [c] ends as [c].
            RealmInterop.realm_list_clear(it)
        }.let { newNativeListPointer ->
            realmAnyListOperator(
                obj.mediator,
                obj.owner,
                newNativeListPointer,
                false,
                false
            )
        }.run {
            // A null or non-RealmAny value makes this cast throw. The Boolean from insertAll is
            // what invoke returns.
            insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
        }
}
