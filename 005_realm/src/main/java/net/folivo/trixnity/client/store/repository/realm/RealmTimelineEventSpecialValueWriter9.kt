@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey

/**
 * Writes the given value transport to the property [key] of the object referenced by [obj].
 */
class RealmTimelineEventSpecialValueWriter9(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey
) : (io.realm.kotlin.internal.interop.RealmValue) -> Unit {
    /**
     * Nothing is converted here. realmValue must already be encoded for the property's stored
     * type.
     */
    override fun invoke(realmValue: io.realm.kotlin.internal.interop.RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, key, realmValue)
    }
}
