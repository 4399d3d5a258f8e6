/*
 * Links a Realm object into a property of a RealmInboundMegolmMessageIndex. The object comes from
 * the RealmAny passed to invoke, and the property from a raw Long key.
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
 * Stores the object held by the RealmAny into the property, importing it into the realm if it is unmanaged.
 */
class RealmInboundMegolmMessageIndexObjectSetter(
    private val obj: RealmObjectReference<RealmInboundMegolmMessageIndex>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        // The helper receives the key wrapped as PropertyKey, plus the stored update policy and
        // cache, which are passed along unchanged.
        RealmObjectHelper.setObjectByKey(
            obj,
            PropertyKey(key),
            realmValue.asRealmObject(BaseRealmObject::class),
            updatePolicy,
            cache
        )
    }
}
