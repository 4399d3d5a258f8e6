/*
 * Writes a ready-made transport value straight into one property of a Realm object, chosen by key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.types.BaseRealmObject

/**
 * Holds only the target object and the numeric property key. The key is wrapped in a PropertyKey
 * on each call.
 */
internal class RealmRoomStateSetRawValue(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: Long,
) : (RealmValue) -> Unit {
    /**
     * The caller must supply a value already in the property's transport form.
     */
    override fun invoke(realmValue: RealmValue) {
        // The transport value is written as given, with no validity check or import.
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
