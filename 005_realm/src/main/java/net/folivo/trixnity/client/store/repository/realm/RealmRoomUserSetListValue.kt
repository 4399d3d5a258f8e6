/*
 * Replaces a list property of a managed RealmRoomUser: it gets the native list at key, clears it,
 * then inserts every element of the captured RealmAny list through a RealmAny list operator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.RealmAny

/**
 * Replaces the list at the given key with the elements of the captured [RealmAny] list.
 */
internal class RealmRoomUserSetListValue(
    private val obj: RealmObjectReference<RealmRoomUser>,
    private val key: PropertyKey,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Any? {
    public override operator fun invoke(p1: RealmAny): Any? {
        val nativePointer =
            RealmInterop.realm_set_list(obj.objectPointer, key)
        // Without this clear, the new elements would be inserted ahead of the old ones instead of
        // replacing them.
        RealmInterop.realm_list_clear(nativePointer)
        val operator = realmAnyListOperator(
                obj.mediator, obj.owner,
                nativePointer, false, false
            )
        // Inserting at index 0 of the now-empty list keeps the captured order, and the operator's
        // insertAll result is returned to the caller.
        return operator.insertAll(
            0,
            (value as RealmAny).asList(), updatePolicy, cache
        )
    }
}
