/*
 * Same as RealmRoomUserSetTransportValue: it forwards a prepared RealmValue to
 * setValueTransportByKey for obj's property key, without converting or checking it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Writes a transport value to the property with the given key.
 */
internal class RealmRoomUserSetTransportValueAgain(
    private val obj: RealmObjectReference<RealmRoomUser>,
    private val key: PropertyKey
) : (RealmValue) -> Unit {
    public override operator fun invoke(p1: RealmValue) {
        // Any error for a wrong key or value type comes from RealmObjectHelper, not from this
        // class.
        RealmObjectHelper.setValueTransportByKey(obj, key, p1)
    }
}
