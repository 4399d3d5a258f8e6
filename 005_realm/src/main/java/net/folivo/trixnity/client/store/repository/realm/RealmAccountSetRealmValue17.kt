/*
 * Writes a converted transport value straight into property key of a managed Realm object, via an
 * internal helper reachable through the suppression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/** Writes an already converted transport value into the property [key]. */
class RealmAccountSetRealmValue17(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
) : ((RealmValue) -> Unit) {
    override operator fun invoke(realmValue: RealmValue) {
        // No conversion happens here, so realmValue must already match the property type.
        return RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
