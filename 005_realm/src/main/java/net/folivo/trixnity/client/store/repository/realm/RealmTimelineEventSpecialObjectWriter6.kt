/*
 * Sets property key of obj to the Realm object carried by the RealmAny argument, via the internal
 * RealmObjectHelper with the given updatePolicy and cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class RealmTimelineEventSpecialObjectWriter6(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    /**
     * Each call writes the object from its own argument while obj and key stay fixed, so one
     * instance can write several values to the same property.
     */
    override fun invoke(realmValue: RealmAny) {
        RealmObjectHelper.setObject(
            obj,
            key,
            realmValue.asRealmObject(BaseRealmObject::class),
            updatePolicy,
            cache
        )
    }
}
