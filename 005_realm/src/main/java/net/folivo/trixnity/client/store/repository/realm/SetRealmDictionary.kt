@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.RealmAny

/**
 * Function setting a RealmDictionary value in the underlying storage. It will clear out the pre-existing values in the
 * dictionary before inserting the values provided as arguments.
 *
 * @param obj Reference to the object to store the dictionary on.
 * @param key Key of the field to store the dictionary on.
 * @param value [RealmAny] holding the dictionary to insert into the field.
 * @param updatePolicy If the values passed as arguments are non-managed the update policy will determine how to add
 * them to the dictionary.
 * @param cache A map of already imported objects.
 */
internal class SetRealmDictionary(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Unit {
    /**
     * The realmValue argument is not read; the entries come from the constructor's value, which
     * must be a RealmAny holding a dictionary or the cast throws.
     */
    override fun invoke(realmValue: RealmAny) {
        val nativePointer = RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Clear before inserting so keys from the earlier dictionary do not survive next to the
        // new entries.
        RealmInterop.realm_dictionary_clear(nativePointer)
        val operator = realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            nativePointer,
            false,
            false
        )
        // An empty source map leaves the field as an empty dictionary.
        operator.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
