/*
 * Replaces a dictionary property of a managed object with the entries of a RealmAny dictionary.
 * invoke takes the property's native dictionary by key, empties it and wraps it in a RealmAny map
 * operator. It then copies in every entry of the value given at construction under the update
 * policy and cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.RealmAny

class RealmRoomStateSpecialSetValue4 (
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        // Replaces the stored dictionary with the entries of the given RealmAny dictionary.
        val operator = realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key)).also {
                RealmInterop.realm_dictionary_clear(it)
            },
            false,
            false
        )
        // The cast throws if value is null or not a RealmAny, so nothing is put in that case.
        operator.putAll(
            (value as RealmAny).asDictionary(),
            updatePolicy,
            cache
        )
    }
}
