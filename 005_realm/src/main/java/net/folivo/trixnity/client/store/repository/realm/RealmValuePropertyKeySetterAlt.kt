/*
 * Function object that holds a Realm object reference and a prebuilt PropertyKey, and on each
 * invocation writes the given RealmValue transport into that property via
 * RealmObjectHelper.setValueTransportByKey.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class RealmValuePropertyKeySetterAlt(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
) : ((RealmValue) -> Unit) {
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, key, realmValue)
    }
}
