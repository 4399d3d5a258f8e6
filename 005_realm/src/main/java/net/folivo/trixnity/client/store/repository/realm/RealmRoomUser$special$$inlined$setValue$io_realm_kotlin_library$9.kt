/*
 * Passes a native RealmValue unchanged to the setter for the keyed property of the captured
 * object, so the caller must have done any conversion already.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class `RealmRoomUser$special$$inlined$setValue$io_realm_kotlin_library$9`(private val obj: RealmObjectReference<*>, private val key: PropertyKey) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, key, realmValue)
    }
}
