/*
 * Replaces a list property of one Realm object with the elements of the captured RealmAny value
 * and hands back the insert result, through internal Realm SDK calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class RealmTimelineEventSpecialListWriter3(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any {
    override fun invoke(realmValue: RealmAny): Any {
        val nativePointer = io.realm.kotlin.internal.interop.RealmInterop.realm_set_list(obj.objectPointer, key)
        io.realm.kotlin.internal.interop.RealmInterop.realm_list_clear(nativePointer)
        // Inserting at index 0 into the just-cleared list keeps the source order, so a source of
        // [a, b] ends as exactly [a, b] with no earlier elements around it.
        return io.realm.kotlin.internal.realmAnyListOperator(obj.mediator, obj.owner, nativePointer, issueDynamicObject = false, issueDynamicMutableObject = false)
            .insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
