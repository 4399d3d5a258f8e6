/*
 * Packs a link-property write on a managed RealmTimelineEvent into a callable. Every call points
 * the captured property key at the object held by the given RealmAny. The captured update policy
 * and cache are applied to that object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class RealmTimelineEventObjectSetterAlt(
    private val obj: RealmObjectReference<RealmTimelineEvent>,
    private val key: PropertyKey,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    // Unmanaged objects are copied into the realm before being linked
    override fun invoke(realmValue: RealmAny) {
        // realmValue must carry an object; asRealmObject fails for any other RealmAny type.
        return RealmObjectHelper.setObjectByKey(
            obj, key, realmValue.asRealmObject<BaseRealmObject>(), updatePolicy, cache
        )
    }
}
