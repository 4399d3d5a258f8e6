@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Sets a primitive value in the object reference.
 *
 * @param obj Reference to the object to store the value on.
 * @param key Key of the field to store the value on.
 */
internal class SetRealmValue(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey
) : (RealmValue) -> Unit {
    /**
     * Writes the transport value straight into the field by key; no update policy or import cache
     * is involved, so this only handles primitive values.
     */
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, key, realmValue)
    }
}
