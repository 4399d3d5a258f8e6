/*
 * Replaces a list property of a managed object with the elements of a RealmAny list. invoke
 * fetches the native list by key, clears it and builds a RealmAny list operator on it. It then
 * inserts every element of the value given at construction and passes back insertAll's result.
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

class RealmRoomStateSpecialSetValue3 (
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Any {
    override fun invoke(realmValue: RealmAny): Any {
        // Replaces the stored list with the elements of the given RealmAny list.
        val operator = realmAnyListOperator(
            obj.mediator,
            obj.owner,
            RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key)).also {
                // Clearing first keeps earlier elements from staying behind the newly inserted
                // ones.
                RealmInterop.realm_list_clear(it)
            },
            false,
            false
        )
        // The cast throws if value is null or not a RealmAny, and the list itself is read from
        // that value.
        return operator.insertAll(
            0,
            (value as RealmAny).asList(),
            updatePolicy,
            cache
        )
    }
}
