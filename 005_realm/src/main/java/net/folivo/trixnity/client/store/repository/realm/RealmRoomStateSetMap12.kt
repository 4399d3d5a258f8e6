/*
 * Replaces a dictionary property of a managed Realm object. The constructor captures the object
 * reference, property key, new value, update policy and object cache. Invoke gets the native
 * dictionary for the key, empties it, and puts every captured entry through a map operator built
 * from the object's mediator and owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapPointer
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class RealmRoomStateSetMap12 : (RealmAny) -> Unit {
    private val obj: RealmObjectReference<*>

    private val key: Long

    private val value: Any?

    private val updatePolicy: UpdatePolicy

    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>

    constructor(
        obj: RealmObjectReference<*>,
        key: Long,
        value: Any?,
        updatePolicy: UpdatePolicy,
        cache: MutableMap<BaseRealmObject, BaseRealmObject>
    )
    {
        this.obj = obj
        this.key = key
        this.value = value
        this.updatePolicy = updatePolicy
        this.cache = cache
    }

    override fun invoke(realmValue: RealmAny)
    {
        // Replaces the stored dictionary with the entries of the captured value
        val nativePointer: RealmMapPointer = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Without clearing, keys absent from the new value would survive; after it, a two-entry
        // value leaves exactly two entries.
        RealmInterop.realm_dictionary_clear(nativePointer)
        val operator = realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            nativePointer,
            false,
            false
        )
        // The value must be a non-null RealmAny holding a dictionary; nothing is returned.
        operator.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
