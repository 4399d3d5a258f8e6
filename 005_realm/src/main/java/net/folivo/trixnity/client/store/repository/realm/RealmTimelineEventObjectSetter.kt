/*
 * Wraps a link write on a managed RealmTimelineEvent as a function value. Each call stores the
 * object carried by the given RealmAny under the captured property key. It applies the captured
 * update policy and shares the caller's object cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class RealmTimelineEventObjectSetter(
    private val obj: RealmObjectReference<RealmTimelineEvent>,
    private val key: PropertyKey,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    // Unmanaged objects are copied into the realm before being linked
    override fun invoke(realmValue: RealmAny) {
        // asRealmObject fails unless realmValue holds an object, so only object-typed values may
        // be passed in.
        return RealmObjectHelper.setObjectByKey(
            obj, key, realmValue.asRealmObject<BaseRealmObject>(), updatePolicy, cache
        )
    }
}
