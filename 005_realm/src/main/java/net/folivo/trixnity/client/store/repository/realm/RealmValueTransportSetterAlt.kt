/*
 * Writes a raw transport value into one keyed property of a stored object, exactly as
 * RealmValueTransportSetter does. The suppression gives it access to internal library helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Writes a raw value transport into the property with the given key.
 */
class RealmValueTransportSetterAlt(
    private val obj: RealmObjectReference<RealmInboundMegolmMessageIndex>,
    private val key: Long,
) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        // The object and key are fixed at construction, so repeated calls overwrite one property.
        RealmObjectHelper.setValueTransportByKey(
            obj,
            PropertyKey(key),
            realmValue
        )
    }
}
