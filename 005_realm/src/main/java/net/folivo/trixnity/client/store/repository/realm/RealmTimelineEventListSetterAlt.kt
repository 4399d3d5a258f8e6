/*
 * Packs a list-property write on a managed RealmTimelineEvent into a callable. Each call replaces
 * whatever list sits under the captured key with the elements of the captured value. It passes the
 * captured update policy and object cache on for the inserted elements.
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

internal class RealmTimelineEventListSetterAlt(
    private val obj: RealmObjectReference<RealmTimelineEvent>,
    private val key: PropertyKey,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any {
    // Replaces the stored list with the elements of the captured value
    override fun invoke(realmValue: RealmAny): Any {
        // The native list handle obtained here is the target of both the clear and the insert
        // below.
        val nativePointer = RealmInterop.realm_set_list(obj.objectPointer, key)
        // Without this clear the new elements would be added beside the old ones: stored [a, b]
        // plus [c] would become [c, a, b].
        RealmInterop.realm_list_clear(nativePointer)
        // The elements go in from index 0 of the empty list, so their order matches the source;
        // value must be a RealmAny wrapping a list, or the cast or asList fails.
        return realmAnyListOperator(obj.mediator, obj.owner, nativePointer, false, false)
            .insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
