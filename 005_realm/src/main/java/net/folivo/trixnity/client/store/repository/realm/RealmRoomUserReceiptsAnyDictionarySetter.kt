// Realm's dictionary helpers are internal to the library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Function object that replaces the whole dictionary property identified by key on a
 * RealmRoomUserReceipts reference with the entries of the constructor's value, which must be a
 * RealmAny holding a dictionary or the cast throws.
 */
class RealmRoomUserReceiptsAnyDictionarySetter(
    private val obj: RealmObjectReference<RealmRoomUserReceipts>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        // Obtains a native dictionary handle for the property; every later step writes through
        // this pointer.
        val nativePointer = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing first makes the property end up with exactly the new entries; without it, old
        // keys absent from value would survive next to the new ones.
        RealmInterop.realm_dictionary_clear(nativePointer)
        val operator = realmAnyMapOperator(obj.mediator, obj.owner, nativePointer, false, false)
        // updatePolicy and cache are handed to putAll unchanged.
        operator.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
