/*
 * Writes a RealmValue, already converted by the caller, straight into a property of a managed
 * RealmTimelineEventRelation chosen by its numeric key, with no conversion of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import kotlin.jvm.functions.Function1

class RealmTimelineEventRelationSetValueByKey(private val obj: RealmObjectReference<RealmTimelineEventRelation>, private val key: Long): Function1<RealmValue, Unit> {
    override fun invoke(realmValue: RealmValue) {
        // realmValue is passed on exactly as received, so it must already match the stored type of
        // that property.
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
