@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.RealmAny

/**
 * Function setting a RealmList value in the underlying storage. It will clear out the pre-existing values in the list
 * before inserting the values provided as arguments.
 *
 * @param obj Reference to the object to store the list on.
 * @param key Key of the field to store the list on.
 * @param value [RealmAny] holding the list to insert into the field.
 * @param updatePolicy If the values passed as arguments are non-managed the update policy will determine how to add
 * them to the List.
 * @param cache A map of already imported objects.
 */
internal class SetRealmList(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Any {
    /**
     * The realmValue argument is not read; the elements come from the constructor's value, which
     * must be a RealmAny holding a list or the cast throws.
     */
    override fun invoke(realmValue: RealmAny): Any {
        val nativePointer = RealmInterop.realm_set_list(obj.objectPointer, key)
        // Clear before inserting so no earlier elements remain next to the new ones.
        RealmInterop.realm_list_clear(nativePointer)
        val operator = realmAnyListOperator(
            obj.mediator,
            obj.owner,
            nativePointer,
            false,
            false
        )
        // Inserting at index 0 into the emptied list keeps the source order; an empty source
        // leaves the field as an empty list.
        return operator.insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
