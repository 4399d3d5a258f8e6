/*
 * Sets an object-link property of a managed RealmTimelineEventRelation from a RealmAny. The linked
 * object is taken out of the RealmAny and made managed in the target's realm: a managed object is
 * kept if it has the same owner, and an unmanaged one is copied in. Its reference is then packed
 * into a native transport value and written under the property key. A null object passes a null
 * reference through the same path.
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

class RealmTimelineEventRelationSetObjectByKey(private val obj: RealmObjectReference<RealmTimelineEventRelation>, private val key: Long, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>): Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        // May yield null; the null case skips both checks and ends in a null objRef.
        val value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // The target is checked before any copy, so an invalid target is rejected before anything
        // is added to the realm.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val realmReference: RealmReference = obj.owner
        // managed objects must belong to the same realm version, unmanaged ones are copied in
        val managed: BaseRealmObject? = if (value != null) {
            val valueRef = value.realmObjectReference
            if (valueRef != null) {
                // A mismatch throws IllegalArgumentException before any write, so the target
                // property keeps its old link.
                if (valueRef.owner != realmReference) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
                value
            } else {
                // updatePolicy and cache are passed through to copyToRealm, which returns the
                // managed copy used as the link target.
                copyToRealm(mediator, realmReference.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        } else {
            null
        }
        // Both non-null branches produce a managed object, so objRef is null only when the
        // extracted value was null.
        val objRef: RealmObjectReference<out BaseRealmObject>? =
            managed?.realmObjectReference
        // The transport built from objRef lives in native memory held by this allocator.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(objRef))
        } finally {
            // Freeing in finally releases that memory even when setValueTransportByKey throws.
            allocator.free()
        }
    }
}
