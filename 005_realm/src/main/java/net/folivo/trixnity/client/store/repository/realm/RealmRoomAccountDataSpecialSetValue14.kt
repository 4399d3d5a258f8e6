/*
 * Writes a link from a managed object's property to the Realm object wrapped in a RealmAny. The
 * instance holds the target reference, property key, update policy and unmanaged-to-managed cache,
 * and each call does a single write. Managed values must come from the same Realm reference as the
 * target; unmanaged values are imported first, and a RealmAny without an object stores a null
 * link.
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

// Stores the realm object held by a RealmAny as a link, importing it into the realm if unmanaged.
internal class RealmRoomAccountDataSpecialSetValue14(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache,
) : (RealmAny) -> Unit {

    override fun invoke(realmValue: RealmAny) {
        val value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Validity is checked before mediator and owner are used for the import.
        obj.checkValid()
        val mediator = obj.mediator
        val realmReference = obj.owner
        val managedObject: BaseRealmObject? = if (value != null) {
            val realmObjectReference = value.realmObjectReference
            if (realmObjectReference != null) {
                // Linking a managed object from another Realm reference is refused with an
                // exception instead of being copied.
                if (realmObjectReference.owner != realmReference) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
                value
            } else {
                // The unmanaged object is imported into the live Realm under the given update
                // policy and its managed copy is linked.
                copyToRealm(mediator, realmReference.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        } else {
            // Here objRef stays null, so the transport written below holds an empty link.
            null
        }
        val objRef = managedObject?.realmObjectReference
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(objRef))
        } finally {
            // Runs whether or not the set succeeds, so allocator memory is always released.
            allocator.free()
        }
    }
}
