// Realm's internal setter API is called directly, as the generated accessors do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.types.BaseRealmObject

/**
 * Stores a ready RealmValue directly in one property of obj, addressed by its numeric property
 * key.
 */
class RealmInboundMegolmSessionSetRawValue(private val obj: RealmObjectReference<out BaseRealmObject>, private val key: Long): (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        // The value goes to the helper unchanged, with no update policy or cache involved.
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
