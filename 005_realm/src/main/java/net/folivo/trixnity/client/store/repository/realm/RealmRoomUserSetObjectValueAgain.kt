/*
 * Behaves like RealmRoomUserSetObjectValue. It extracts the object from the RealmAny and resolves
 * it to a managed object of obj's realm version, by reusing it, importing it or keeping null. It
 * then writes that object's reference to the property at key through a temporary native transport.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Writes the realm object held by a [RealmAny] to the property with the given key,
 * importing it into the realm first if it is unmanaged.
 */
internal class RealmRoomUserSetObjectValueAgain(
    private val obj: RealmObjectReference<RealmRoomUser>,
    private val key: PropertyKey,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Unit {
    public override operator fun invoke(p1: RealmAny) {
        val value: BaseRealmObject? = p1.asRealmObject(BaseRealmObject::class)
        // checkValid throws for an invalid obj before the mediator and owner are used for
        // importing.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val realmReference: RealmReference = obj.owner
        val managedObject: BaseRealmObject? = if (value != null) {
            val realmObjectReference = value.realmObjectReference
            if (realmObjectReference != null) {
                // Managed objects must belong to the same realm version
                if (realmObjectReference.owner != realmReference) {
                    throw IllegalArgumentException(
                        "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit."
                    )
                }
                value
            } else {
                // The copy belongs to obj's realm, so objRef below is non-null for it.
                copyToRealm(mediator, realmReference.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        } else {
            null
        }
        // This stays null only when the RealmAny held no object, and that null is what gets
        // written.
        val objRef = managedObject?.realmObjectReference
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(obj, key, allocator.realmObjectTransport(objRef))
        } finally {
            // Freed in finally, so the native memory is released whether or not the write
            // succeeded.
            allocator.free()
        }
    }
}
