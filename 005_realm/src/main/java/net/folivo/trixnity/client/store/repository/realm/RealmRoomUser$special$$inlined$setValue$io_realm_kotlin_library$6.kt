/*
 * Sets an object-valued property of a managed object from a RealmAny. An unmanaged object is first
 * copied into the owner's live realm, and a managed one is used only if it shares that owner. The
 * result is passed to the setter as a native transport. Visibility errors are suppressed so that
 * Realm's internal API can be called.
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

class `RealmRoomUser$special$$inlined$setValue$io_realm_kotlin_library$6`(private val obj: RealmObjectReference<*>, private val key: PropertyKey, private val updatePolicy: UpdatePolicy, private val cache: UnmanagedToManagedObjectCache) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        // BaseRealmObject is used as the requested type, so the held value may be any object
        // model.
        val value = realmValue.asRealmObject(BaseRealmObject::class)
        // This validity check runs before the mediator and owner are read, so a stale target fails
        // early.
        obj.checkValid()
        val mediator = obj.mediator
        val realmReference = obj.owner
        // A managed object must belong to the same realm version; an unmanaged one is copied in
        val reference = value.realmObjectReference
        val managed: BaseRealmObject = if (reference != null) {
            // A mismatch in owners means the value comes from another realm version or instance,
            // and linking it is refused.
            if (reference.owner != realmReference) {
                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
            }
            value
        } else {
            // Copying needs a valid live reference; the cache keeps repeated unmanaged objects
            // from being inserted twice.
            copyToRealm(mediator, realmReference.asValidLiveRealmReference(), value, updatePolicy, cache)
        }
        val objRef = managed.realmObjectReference
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        // The transport memory must be released whether or not the set succeeds, hence the try and
        // finally.
        try {
            RealmObjectHelper.setValueTransportByKey(obj, key, allocator.realmObjectTransport(objRef))
        } finally {
            allocator.free()
        }
    }
}
