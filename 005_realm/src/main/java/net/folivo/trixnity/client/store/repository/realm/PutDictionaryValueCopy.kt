/*
 * Replaces a dictionary property of a managed realm object with the entries inside a RealmAny, and
 * is invoked as a function. The Suppress annotation lets it call Realm's internal interop and
 * operator APIs. Steps run in a fixed order: fetch the native dictionary, empty it, wrap it in a
 * RealmAny map operator, then put.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

// Replaces the dictionary property at [key] with the entries of the captured [value]; the passed RealmAny is not used.
class PutDictionaryValueCopy(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        RealmInterop.realm_set_dictionary(obj.objectPointer, key).also {
            // Clearing first drops keys the new value lacks, so {a=1, b=2} replaced by {b=3} ends
            // as {b=3}.
            RealmInterop.realm_dictionary_clear(it)
        }.let { newNativeDictionaryPointer ->
            realmAnyMapOperator(
                obj.mediator,
                obj.owner,
                newNativeDictionaryPointer,
                false,
                false
            )
        }.apply {
            // A null or non-RealmAny value makes this cast throw.
            putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
        }
    }
}
