/*
 * Assigns an object-valued RealmAny to one property of a managed Realm object. The constructor
 * captures the object reference, property key, update policy and cache; invoke converts the
 * incoming value to a BaseRealmObject and stores it with RealmObjectHelper.setObjectByKey.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class RealmRoomStateSetObject10 : (RealmAny) -> Unit {
    private val obj: RealmObjectReference<*>

    private val key: Long

    private val updatePolicy: UpdatePolicy

    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>

    constructor(
        obj: RealmObjectReference<*>,
        key: Long,
        updatePolicy: UpdatePolicy,
        cache: MutableMap<BaseRealmObject, BaseRealmObject>
    )
    {
        this.obj = obj
        this.key = key
        this.updatePolicy = updatePolicy
        this.cache = cache
    }

    override fun invoke(realmValue: RealmAny)
    {
        // Unlike the list and map setters, the stored object comes from the invoke argument, not
        // from a captured field.
        RealmObjectHelper.setObjectByKey(obj, PropertyKey(key), realmValue.asRealmObject(BaseRealmObject::class), updatePolicy, cache)

    }
}
