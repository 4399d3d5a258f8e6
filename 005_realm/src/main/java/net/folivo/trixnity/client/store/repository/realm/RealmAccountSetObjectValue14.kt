/*
 * Sets an object-typed property of a managed Realm object from a RealmAny, through an internal
 * helper the suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.asRealmObject
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/** Stores the object held by the given [RealmAny] in the object property [key], importing it if needed. */
class RealmAccountSetObjectValue14(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : ((RealmAny) -> Unit) {
    override operator fun invoke(realmValue: RealmAny) {
        // asRealmObject extracts the object held by realmValue; setObjectByKey stores it under
        // key, applying updatePolicy and using cache when an unmanaged object has to be imported
        // first.
        return RealmObjectHelper.setObjectByKey(
            obj, PropertyKey(key), realmValue.asRealmObject<BaseRealmObject>(), updatePolicy, cache
        )
    }
}
