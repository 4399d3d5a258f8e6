/*
 * Overwrites a list property of a managed Realm object with the elements of the RealmAny captured
 * at construction. The argument passed to invoke is never read; the list handle is fetched,
 * emptied and then refilled through a RealmAny list operator using the stored update policy and
 * cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.RealmAny

// Replaces the list stored in the given property with the elements of the captured RealmAny list.
internal class RealmRoomAccountDataSpecialSetValue11(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache,
) : (RealmAny) -> Any {

    override fun invoke(realmValue: RealmAny): Any {
        val nativePointer = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Clearing first makes this a replacement rather than an append, since insertion then
        // starts at index 0.
        RealmInterop.realm_list_clear(nativePointer)
        val operator = realmAnyListOperator(obj.mediator, obj.owner, nativePointer, false, false)
        // Returns what insertAll reports; a captured value that is not a RealmAny makes the cast
        // throw after the list was already cleared.
        return operator.insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
