/*
 * Replaces the dictionary stored under one property of a managed Realm object with the entries of
 * the captured value, passing the given update policy and shared object cache on to the insert.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class RealmRoomStateSetMapValue(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {

    override operator fun invoke(realmValue: RealmAny) {
        val nativePointer = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Emptying the native dictionary first makes the write a full replacement, so keys missing
        // from the new value do not survive.
        RealmInterop.realm_dictionary_clear(nativePointer)
        val mapOperator = realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            nativePointer,
            false,
            false,
        )
        // The cast throws ClassCastException when value is not a RealmAny.
        mapOperator.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
