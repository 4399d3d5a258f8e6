/*
 * Replaces a dictionary property of one Realm object with the entries held by a RealmAny captured
 * at construction. Suppressing the visibility checks lets it reach internal Realm SDK calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class RealmTimelineEventSpecialDictionaryWriter16(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    /**
     * The realmValue argument is not read, and the entries come from value instead. A null or
     * non-RealmAny value throws at the cast.
     */
    override fun invoke(realmValue: RealmAny) {
        val nativePointer = io.realm.kotlin.internal.interop.RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Clearing first leaves the property holding only value's entries.
        io.realm.kotlin.internal.interop.RealmInterop.realm_dictionary_clear(nativePointer)
        io.realm.kotlin.internal.realmAnyMapOperator(obj.mediator, obj.owner, nativePointer, issueDynamicObject = false, issueDynamicMutableObject = false)
            .putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
