/*
 * Stores an incoming RealmValue into one property of a managed Realm object; the object reference
 * and property key are fixed by the constructor, and each invoke writes through
 * RealmObjectHelper.setValueTransportByKey.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class RealmRoomStateSetPrimitive13 : (RealmValue) -> Unit {
    private val obj: RealmObjectReference<*>

    private val key: Long

    constructor(obj: RealmObjectReference<*>, key: Long)
    {
        this.obj = obj
        this.key = key
    }

    override fun invoke(realmValue: RealmValue)
    {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
