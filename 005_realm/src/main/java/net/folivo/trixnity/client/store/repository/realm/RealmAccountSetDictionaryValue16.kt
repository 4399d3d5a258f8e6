/*
 * Overwrites a dictionary property of a managed Realm object with a RealmAny dictionary, through
 * Realm internals the suppression makes reachable. invoke fetches the native dictionary for key,
 * empties it, then copies each entry of value in through a map operator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmAnyMapOperator
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmDictionaryPointer
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/** Replaces the content of the dictionary property [key] with the entries of the [RealmAny] dictionary in [value]. */
class RealmAccountSetDictionaryValue16(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : ((RealmAny) -> Unit) {
    override operator fun invoke(realmValue: RealmAny) {
        val dictionaryPtr: RealmDictionaryPointer = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))

        // Clearing first makes this a full replacement: stored {a, b} with value {b, c} ends as
        // {b, c}.
        RealmInterop.realm_dictionary_clear(dictionaryPtr)
        val operator: RealmAnyMapOperator = realmAnyMapOperator(
            mediator = obj.mediator,
            realm = obj.owner,
            issueDynamicObject = false,
            issueDynamicMutableObject = false,
            nativePointer = dictionaryPtr,
        )
        // value must be a non-null RealmAny dictionary; updatePolicy and cache are passed on for
        // any nested objects that get imported.
        operator.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
