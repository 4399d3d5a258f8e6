// Realm's object helpers are internal to the library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Function object that sets the object-link property identified by key on a RealmRoomUserReceipts
 * reference to the object held in the RealmAny argument, or to no object when it holds none.
 */
class RealmRoomUserReceiptsAnyObjectSetter(
    private val obj: RealmObjectReference<RealmRoomUserReceipts>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Fails early if the target reference is no longer valid, before its mediator and owner
        // are read.
        obj.checkValid()
        val mediator = obj.mediator
        val realmReference = obj.owner
        // Managed objects must belong to the same realm version, unmanaged ones are copied in
        val objectToSet = if (value != null) {
            val reference = value.realmObjectReference
            if (reference != null) {
                // An object managed under a different owner reference than the target is rejected
                // with IllegalArgumentException instead of being linked.
                if (reference.owner != realmReference) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
                value
            } else {
                // Unmanaged objects are copied into the live realm under updatePolicy, with cache
                // handed on to copyToRealm.
                copyToRealm(mediator, realmReference.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        } else {
            null
        }
        val objRef = objectToSet?.realmObjectReference
        // The transport is built with this allocator, and the finally block frees it whether or
        // not the write throws.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            // objRef is null when the RealmAny held no object, so the transport then carries no
            // object.
            RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(objRef))
        } finally {
            allocator.free()
        }
    }
}
