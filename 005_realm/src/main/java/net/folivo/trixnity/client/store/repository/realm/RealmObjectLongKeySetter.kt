/*
 * Links the Realm object carried by a RealmAny into an object property of a managed Realm object,
 * addressed by a raw Long key. init copies the constructor arguments into private fields. invoke
 * checks the target and settles which managed object to link, either the given one or a fresh copy
 * in the realm. It then writes that object's reference through a native value transport, which is
 * allocated for the call and freed afterwards.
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
import io.realm.kotlin.internal.interop.RealmObjectInterop
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

@Suppress(
    "KDOC_WITHOUT_PARAM_TAG",
    "KDOC_WITHOUT_PROPERTY_TAG"
)
public class RealmObjectLongKeySetter(
    obj: RealmObjectReference<*>,
    key: Long,
    updatePolicy: UpdatePolicy,
    cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    
    private val obj: RealmObjectReference<*>
    private val key: Long
    private val updatePolicy: UpdatePolicy
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
    
    init { 
        
        this.obj = obj
        this.key = key
        this.updatePolicy = updatePolicy
        this.cache = cache
    } 
    
    public override operator fun invoke(realmValue: RealmAny) {
        val value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // The target is checked before any copy or write takes place.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val realmReference: RealmReference = obj.owner
        // Managed objects must belong to this realm version; unmanaged ones are copied in
        val copiedObj: BaseRealmObject? = if (value == null) {
            // A null object stays null and reaches the transport as a null reference.
            null
        } else {
            val existingRealmObjectReference: RealmObjectReference<*>? = value.realmObjectReference
            if (existingRealmObjectReference != null) {
                // A managed object must share the exact RealmReference of the target's owner; one
                // from another version of the realm is rejected instead of being linked.
                if (existingRealmObjectReference.owner != realmReference) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
                value
            } else {
                // An unmanaged object is copied into the live realm with the given update policy
                // and cache, and the copy is what gets linked.
                copyToRealm(mediator, realmReference.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        }
        val objectReference: RealmObjectInterop? = copiedObj?.realmObjectReference
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        val realmValueArgument: RealmValue = allocator.realmObjectTransport(objectReference)
        try {
            RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValueArgument)
        } finally {
            // Freed in finally, so the transport memory is released whether the write returns or
            // throws.
            allocator.free()
        }
    }
}
