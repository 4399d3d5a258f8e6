/*
 * Invoked as a function, it passes a RealmValue unchanged to Realm's internal setter, which the
 * Suppress annotation makes callable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.types.BaseRealmObject

// Writes an already converted value transport directly to the property at [key].
class SetRawValue(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: PropertyKey,
) : (RealmValue) -> Unit {
    /**
     * No conversion, validity check or memory handling happens here; all of that lies with the
     * caller or the setter.
     */
    override fun invoke(realmValue: RealmValue) =
        RealmObjectHelper.setValueTransportByKey(obj, key, realmValue)
}
