/*
 * Overwrites one list property of a managed Realm object with a list captured at construction,
 * together with the object reference, property key, update policy and object cache. Each invoke
 * fetches the native list for the key, clears it, and fills it from index 0 using a list operator
 * made from the object's mediator and owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListPointer
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class RealmRoomStateSetList15 : (RealmAny) -> Any {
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

    override fun invoke(realmValue: RealmAny): Any
    {
        // Replaces the stored list with the elements of the captured value
        val nativePointer: RealmListPointer = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Without this clear, old elements would stay after the inserted ones; with it, a
        // two-element value leaves exactly two elements in stored order.
        RealmInterop.realm_list_clear(nativePointer)
        val operator = realmAnyListOperator(
            obj.mediator,
            obj.owner,
            nativePointer,
            false,
            false
        )
        // The value is cast to RealmAny and read as a list, so null or a non-list value fails
        // here.
        return operator.insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
