/*
 * Wraps a direct property write on a managed RealmTimelineEvent as a function value. invoke hands
 * the given low-level RealmValue to setRealmValue. setRealmValue stores it under the captured key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

internal class RealmTimelineEventStringValueSetter(
    private val obj: RealmObjectReference<RealmTimelineEvent>,
    private val key: PropertyKey,
) : (RealmValue) -> Unit {
    // Writes the already converted transport value straight into the property
    private fun setRealmValue(realmValue: RealmValue) {
        // This writes into the live managed object, so it has to run inside a Realm write
        // transaction.
        RealmObjectHelper.setValueTransportByKey(obj, key, realmValue)
    }

    override fun invoke(realmValue: RealmValue) {
        return setRealmValue(realmValue)
    }
}
