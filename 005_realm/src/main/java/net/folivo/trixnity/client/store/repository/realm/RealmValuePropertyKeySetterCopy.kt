/*
 * Stores an object reference and a PropertyKey at construction; every call hands the received
 * value transport directly to RealmObjectHelper, which writes it into that property of the
 * referenced object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class RealmValuePropertyKeySetterCopy(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
) : ((RealmValue) -> Unit) {
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, key, realmValue)
    }
}
