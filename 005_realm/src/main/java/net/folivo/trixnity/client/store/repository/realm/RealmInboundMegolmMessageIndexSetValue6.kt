/*
 * Writes a realm object held in a RealmAny into an object-link property of a managed object.
 * invoke first makes sure the target is managed by the same realm reference as obj, importing
 * unmanaged objects. It then sends the reference through a per-call native transport that is
 * released in a finally block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Stores the object held by a [RealmAny] into the property [key] of [obj],
 * importing it into the realm first if it is still unmanaged.
 */
class RealmInboundMegolmMessageIndexSetValue6(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Validity is checked before any import, so a deleted or closed obj fails without copying
        // anything.
        obj.checkValid()
        val mediator = obj.mediator
        val realmReference = obj.owner
        val managedObject: BaseRealmObject? = if (value != null) {
            val objectReference = value.realmObjectReference
            if (objectReference != null) {
                // Managed values from a different realm reference than obj are refused with
                // IllegalArgumentException instead of being linked.
                if (objectReference.owner != realmReference) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
                value
            } else {
                // Only unmanaged values reach this point. They are copied in under updatePolicy,
                // and the shared cache is passed along so objects already imported in the same
                // write can be reused.
                copyToRealm(mediator, realmReference.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        } else {
            null
        }
        // When the RealmAny held no object, objRef is null and that null is what the transport
        // carries.
        val objRef = managedObject?.realmObjectReference
        // This allocator owns the native memory of the transport that is passed to the setter
        // below.
        val allocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(obj, key, allocator.realmObjectTransport(objRef))
        } finally {
            // The transport memory is released only after the write returns or throws.
            allocator.free()
        }
    }
}
