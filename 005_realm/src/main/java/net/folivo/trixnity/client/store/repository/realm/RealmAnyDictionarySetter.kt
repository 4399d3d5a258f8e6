/*
 * Writes a RealmAny dictionary into a dictionary property of a managed Realm object through
 * Realm's internal interop and map operator. The file-level suppression lets this code reference
 * those internal members.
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

// Replaces the dictionary stored under the key with the entries of the given RealmAny dictionary
class RealmAnyDictionarySetter(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : ((RealmAny) -> Unit) {
    override fun invoke(realmValue: RealmAny) {
        val nativePointer = RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Clearing before putAll drops keys that are missing from the new dictionary: a stored {a:
        // 1, b: 2} with value {b: 3, c: 4} ends as {b: 3, c: 4}.
        RealmInterop.realm_dictionary_clear(nativePointer)
        val operator = realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            nativePointer,
            false,
            false
        )
        // The entries come from the captured value, not from realmValue. A value that is not a
        // RealmAny holding a dictionary makes the cast or asDictionary fail.
        operator.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
