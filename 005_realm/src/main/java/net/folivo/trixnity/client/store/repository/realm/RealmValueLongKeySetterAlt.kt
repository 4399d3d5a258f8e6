// Realm's object helpers are internal to the library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Function of RealmValue bound to a Realm object reference of any type and a Long key; invoke
 * delegates to the private set, which converts the key to PropertyKey on each call and writes the
 * value transport.
 */
class RealmValueLongKeySetterAlt(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
) : (RealmValue) -> Unit {
    private fun set(
        realmValue: RealmValue,
    ) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }

    override fun invoke(realmValue: RealmValue) {
        set(realmValue)
    }
}
