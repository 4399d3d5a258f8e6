/*
 * Wraps one list-property write on a managed RealmTimelineEvent as a function value. Invoking it
 * swaps the list stored under the captured key for the list inside the captured value. The
 * captured update policy and object cache are applied to each inserted element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class RealmTimelineEventListSetter(
    private val obj: RealmObjectReference<RealmTimelineEvent>,
    private val key: PropertyKey,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any {
    // Replaces the stored list with the elements of the captured value
    override fun invoke(realmValue: RealmAny): Any {
        // realm_set_list returns a native handle to the list stored under key on this object, and
        // the next two steps work through that handle.
        val nativePointer = RealmInterop.realm_set_list(obj.objectPointer, key)
        // Clearing first makes this a full replacement: a stored [a, b] with a value holding [c]
        // ends as [c], not [c, a, b].
        RealmInterop.realm_list_clear(nativePointer)
        // Inserting at index 0 into the now empty list keeps the source order; value must be a
        // RealmAny holding a list, or the cast or asList fails.
        return realmAnyListOperator(obj.mediator, obj.owner, nativePointer, false, false)
            .insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
