/*
 * Stores a Realm object into one property of a managed Realm object. It delegates to Realm's
 * internal helper with the captured update policy and shared cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class ObjectSetter2(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        // The object is taken from the invoke argument, not from captured state, so realmValue
        // must wrap a Realm object.
        val value = realmValue.asRealmObject<BaseRealmObject>()
        RealmObjectHelper.setObjectByKey(
            obj,
            key,
            value,
            updatePolicy,
            cache
        )
    }
}
