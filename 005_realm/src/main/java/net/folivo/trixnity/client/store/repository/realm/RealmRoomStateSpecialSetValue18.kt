/*
 * Sets an object-link property from a RealmAny that holds a realm object or null. invoke extracts
 * the object and makes sure it is managed by the same realm reference as the target, copying an
 * unmanaged one in with the given update policy and cache. It then turns the object's reference
 * into a native transport, writes it by key and frees the transport memory afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class RealmRoomStateSpecialSetValue18 (
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val value: BaseRealmObject? = realmValue.asRealmObject<BaseRealmObject>()
        // The target is checked before its mediator and owner are read.
        obj.checkValid()
        val mediator = obj.mediator
        val realmReference = obj.owner
        // Managed objects must belong to the same realm version; unmanaged ones are copied in first.
        val managedObject: BaseRealmObject? = if (value != null) {
            val existingReference = value.realmObjectReference
            if (existingReference != null) {
                // A managed object held by a different realm reference is rejected with
                // IllegalArgumentException instead of being linked.
                if (existingReference.owner != realmReference) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
                value
            } else {
                copyToRealm(
                    mediator,
                    realmReference.asValidLiveRealmReference(),
                    value,
                    updatePolicy,
                    cache
                )
            }
        } else {
            // A null object gives a null reference, so the link is written as empty.
            null
        }
        val objRef = managedObject?.realmObjectReference
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(
                obj,
                PropertyKey(key),
                allocator.realmObjectTransport(objRef)
            )
        } finally {
            // This runs even when the write throws, so the allocated transport is always released.
            allocator.free()
        }
    }
}
