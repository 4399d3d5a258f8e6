/*
 * Sets an object-link property of a managed realm object from a RealmAny, and is invoked as a
 * function. The Suppress annotation gives it access to Realm internals. It resolves the target to
 * a managed object in the same realm version as obj. A managed target is reused, and an unmanaged
 * one is copied in. Only then is a link transport built and written at key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.asRealmObject

// Stores the realm object held by a RealmAny in the object property at [key], importing unmanaged objects first.
class SetObjectValue(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: PropertyKey,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val value = realmValue.asRealmObject<BaseRealmObject>()
        // The validity check runs before obj's mediator and owner are read, so nothing is imported
        // for an invalid obj.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val realmReference = obj.owner
        // A null target skips resolution, leaving objRef null, so a null link is written.
        val managedObject: BaseRealmObject? = value?.let {
            // A target with a reference is already managed. It must belong to the same realm
            // version as obj, or require throws.
            it.realmObjectReference?.let { realmObjectReference ->
                require(realmObjectReference.owner == realmReference) {
                    """Cannot import an outdated object. Use findLatest(object) to find an
                    |up-to-date version of the object in the given context before importing
                    |it.""".trimMargin()
                }
                it
            } ?: run {
                // A target without a reference is unmanaged. It is copied into obj's live realm
                // with the given updatePolicy and cache.
                copyToRealm(
                    mediator,
                    realmReference.asValidLiveRealmReference(),
                    it,
                    updatePolicy,
                    cache
                )
            }
        }
        val objRef = managedObject?.realmObjectReference
        // The transport lives in this allocator, so it is freed only after the write returns or
        // throws.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            // The link is written through a transport that the allocator owns.
            RealmObjectHelper.setValueTransportByKey(obj, key, allocator.realmObjectTransport(objRef))
        } finally {
            allocator.free()
        }
    }
}
