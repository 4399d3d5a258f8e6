/*
 * Overwrites a dictionary property of a managed Realm object with the entries of the RealmAny
 * captured at construction. The argument passed to invoke is ignored; the dictionary handle is
 * fetched, emptied, then refilled through a RealmAny map operator with the stored update policy
 * and cache.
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

// Replaces the dictionary stored in the given property with the entries of the captured RealmAny dictionary.
internal class RealmRoomAccountDataSpecialSetValue12(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache,
) : (RealmAny) -> Unit {

    override fun invoke(realmValue: RealmAny) {
        val nativePointer = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing first drops keys absent from the new dictionary, so the stored map ends up
        // matching the captured one exactly.
        RealmInterop.realm_dictionary_clear(nativePointer)
        val operator = realmAnyMapOperator(obj.mediator, obj.owner, nativePointer, false, false)
        // A captured value that is not a RealmAny makes the cast throw after the dictionary was
        // cleared; unlike the list variant nothing is returned.
        operator.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
