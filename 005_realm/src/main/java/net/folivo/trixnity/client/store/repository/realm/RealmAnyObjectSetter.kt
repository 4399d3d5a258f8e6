/*
 * Links a Realm object property to the object held in a RealmAny by passing it to
 * RealmObjectHelper.setObjectByKey.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * The constructor fixes the target object, property key, policy and cache, so one instance writes
 * the same property on every call.
 */
class RealmAnyObjectSetter(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : ((RealmAny) -> Unit) {
    /**
     * The written object comes from the invoke argument, not from a stored value.
     */
    override fun invoke(realmValue: RealmAny) {
        // The RealmAny must hold a Realm object, or asRealmObject throws; updatePolicy and cache
        // pass unchanged to setObjectByKey.
        RealmObjectHelper.setObjectByKey(obj, key, realmValue.asRealmObject<BaseRealmObject>(), updatePolicy, cache)
    }
}
