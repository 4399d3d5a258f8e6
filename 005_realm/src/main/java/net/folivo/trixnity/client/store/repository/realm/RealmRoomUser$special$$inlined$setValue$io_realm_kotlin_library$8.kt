/*
 * Sets a dictionary property of a managed realm object to exactly the entries of the captured
 * value. The native dictionary for the key is obtained, emptied and then refilled through a map
 * operator tied to the object's mediator and owner.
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

class `RealmRoomUser$special$$inlined$setValue$io_realm_kotlin_library$8`(private val obj: RealmObjectReference<*>, private val key: PropertyKey, private val value: Any?, private val updatePolicy: UpdatePolicy, private val cache: UnmanagedToManagedObjectCache) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val nativePointer = RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Clearing first makes this a replace: keys absent from the new dictionary are removed,
        // not kept beside the put entries.
        RealmInterop.realm_dictionary_clear(nativePointer)
        // Entries are written with the stored updatePolicy and cache, which govern how unmanaged
        // objects in them are copied into the realm.
        realmAnyMapOperator(obj.mediator, obj.owner, nativePointer, false, false)
            .putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
