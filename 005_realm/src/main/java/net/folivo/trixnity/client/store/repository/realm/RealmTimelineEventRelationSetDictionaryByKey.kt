/*
 * Replaces a dictionary property of a managed RealmTimelineEventRelation with new contents:
 * invoking it gets the native dictionary under the property key, empties it, then copies in every
 * entry of the value captured at construction.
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
import kotlin.jvm.functions.Function1

/**
 * value must be a RealmAny holding a dictionary, or the cast below throws; updatePolicy and cache
 * are passed on to putAll unchanged.
 */
class RealmTimelineEventRelationSetDictionaryByKey(private val obj: RealmObjectReference<RealmTimelineEventRelation>, private val key: Long, private val value: Any?, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>): Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        // Clearing before putAll leaves exactly value's entries; without it, old keys missing from
        // value would remain.
        realmAnyMapOperator(obj.mediator, obj.owner, RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key)).also {
            RealmInterop.realm_dictionary_clear(it)
}, false, false).putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
