/*
 * Assigns a realm object held in a RealmAny to an object-typed property of a managed object. The
 * property is addressed by numeric key, and the caller's update policy and cache are passed
 * through to the helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

// Stores the realm object held by the given RealmAny under [key], importing it first if it is unmanaged.
public class `RealmRoomAccountData$special$$inlined$setValue$io_realm_kotlin_library$2`(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {

    override fun invoke(realmValue: RealmAny) {
        // asRealmObject requires the RealmAny to contain an object. The captured policy and cache
        // decide how an unmanaged object gets imported before it is linked.
        RealmObjectHelper.setObjectByKey(
            obj,
            PropertyKey(key),
            value = realmValue.asRealmObject(BaseRealmObject::class),
            updatePolicy,
            cache
        )
    }
}
