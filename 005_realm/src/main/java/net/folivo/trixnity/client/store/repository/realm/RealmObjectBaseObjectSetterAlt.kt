// Calls module-internal Realm helpers
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Function object that links the Realm object carried by the invoke argument into a property of a
 * managed object, with the property named by a raw Long key.
 */
class RealmObjectBaseObjectSetterAlt(
    private val obj: RealmObjectReference<BaseRealmObject>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        // The Long key is wrapped in PropertyKey, and updatePolicy and cache are forwarded to the
        // helper unchanged.
        RealmObjectHelper.setObjectByKey(
            obj,
            PropertyKey(key),
            realmValue.asRealmObject(BaseRealmObject::class),
            updatePolicy,
            cache
        )
    }
}
