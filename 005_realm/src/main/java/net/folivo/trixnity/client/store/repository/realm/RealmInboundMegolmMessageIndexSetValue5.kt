/*
 * Passes a RealmValue transport directly to the native property setter of obj. It does no
 * conversion, import, or validity check of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Writes an already converted primitive value into the property [key] of [obj].
 */
class RealmInboundMegolmMessageIndexSetValue5(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        // No allocator is created here, so any native memory behind realmValue stays the caller's
        // to free.
        RealmObjectHelper.setValueTransportByKey(obj, key, realmValue)
      }
}
