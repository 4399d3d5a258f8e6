/*
 * Performs the same steps as RealmTimelineEventRelationSetObjectByKey: it extracts an object from
 * the RealmAny, keeps it if it is managed by the target's own realm reference or copies it in if
 * it is unmanaged, then writes its reference as a native transport under the property key. Null
 * flows through as a null reference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny
import kotlin.jvm.functions.Function1

class RealmTimelineEventRelationSetObjectTransportByKey(private val obj: RealmObjectReference<RealmTimelineEventRelation>, private val key: Long, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>): Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        // Null is allowed here and leads to a null link below.
        val value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Validation of the target happens before owner lookup or any copy, so nothing is inserted
        // for an invalid target.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val realmReference: RealmReference = obj.owner
        // managed objects must belong to the same realm version, unmanaged ones are copied in
        val managed: BaseRealmObject? = if (value != null) {
            val valueRef = value.realmObjectReference
            if (valueRef != null) {
                // An object owned by another realm reference throws IllegalArgumentException,
                // leaving the target unchanged.
                if (valueRef.owner != realmReference) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
                value
            } else {
                // asValidLiveRealmReference needs a live owner; copyToRealm applies updatePolicy
                // and shares cache with the caller while copying.
                copyToRealm(mediator, realmReference.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        } else {
            null
        }
        // Only a null extracted value gives a null objRef, since both other branches end managed.
        val objRef: RealmObjectReference<out BaseRealmObject>? =
            managed?.realmObjectReference
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            // The transport is allocated from allocator and must not outlive the try block.
            RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(objRef))
        } finally {
            // Runs even if the write throws, so native memory from the transport is always
            // released.
            allocator.free()
        }
    }
}
