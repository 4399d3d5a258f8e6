/*
 * Packs a plain property write on a managed RealmTimelineEvent into a callable. Each call passes
 * the given RealmValue through setRealmValue into the property under the captured key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

internal class RealmTimelineEventStringValueSetterAlt(
    private val obj: RealmObjectReference<RealmTimelineEvent>,
    private val key: PropertyKey,
) : (RealmValue) -> Unit {
    // Writes the already converted transport value straight into the property
    private fun setRealmValue(realmValue: RealmValue) {
        // The target is a managed object, so the call is only valid while a Realm write
        // transaction is open.
        RealmObjectHelper.setValueTransportByKey(obj, key, realmValue)
    }

    override fun invoke(realmValue: RealmValue) {
        return setRealmValue(realmValue)
    }
}
