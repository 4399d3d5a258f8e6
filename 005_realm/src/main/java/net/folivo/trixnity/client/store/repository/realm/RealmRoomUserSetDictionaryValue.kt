/*
 * Replaces a dictionary property of a managed RealmRoomUser: it gets the native dictionary at key,
 * empties it, then copies the captured RealmAny dictionary in through a RealmAny map operator.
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

/**
 * Replaces the dictionary at the given key with the entries of the captured [RealmAny] dictionary.
 */
internal class RealmRoomUserSetDictionaryValue(
    private val obj: RealmObjectReference<RealmRoomUser>,
    private val key: PropertyKey,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Unit {
    public override operator fun invoke(p1: RealmAny) {
        val nativePointer =
            RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Clearing first makes this a replacement, because without it, old entries whose keys are
        // absent from the new dictionary would remain.
        RealmInterop.realm_dictionary_clear(nativePointer)
        val operator = realmAnyMapOperator(
                obj.mediator, obj.owner,
                nativePointer, false, false
            )
        // updatePolicy and cache are handed to the operator along with the entries.
        operator.putAll(
            (value as RealmAny).asDictionary(), updatePolicy, cache
        )
    }
}
