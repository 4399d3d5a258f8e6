// Realm's internal setter API is called directly, as the generated accessors do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Points one object property of obj, found by its numeric property key, at the object that the
 * RealmAny argument carries. updatePolicy and cache are passed along unchanged.
 */
class RealmInboundMegolmSessionSetObjectInline(private val obj: RealmObjectReference<out BaseRealmObject>, private val key: Long, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>): (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        // asRealmObject reads the argument as a BaseRealmObject, so the RealmAny has to contain an
        // object. The key becomes a PropertyKey for the helper.
        RealmObjectHelper.setObjectByKey(obj, PropertyKey(key), realmValue.asRealmObject(BaseRealmObject::class), updatePolicy, cache)
    }
}
