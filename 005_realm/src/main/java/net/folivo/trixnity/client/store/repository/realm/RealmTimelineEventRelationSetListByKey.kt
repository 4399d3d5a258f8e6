/*
 * Replaces a list property of a managed RealmTimelineEventRelation: invoking it gets the native
 * list under the property key, clears it and inserts every element of the captured value,
 * returning what insertAll returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny
import kotlin.jvm.functions.Function1

/**
 * value must be a RealmAny holding a list, or the cast below throws.
 */
class RealmTimelineEventRelationSetListByKey(private val obj: RealmObjectReference<RealmTimelineEventRelation>, private val key: Long, private val value: Any?, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>): Function1<RealmAny, Any> {
    override fun invoke(realmValue: RealmAny): Any {
        // Inserting at index 0 into the list just cleared yields the elements in value's order,
        // e.g. [a, b] stays [a, b], with no earlier elements left behind.
        return realmAnyListOperator(obj.mediator, obj.owner, RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key)).also {
            RealmInterop.realm_list_clear(it)
}, false, false).insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
