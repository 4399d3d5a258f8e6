/*
 * Sets an object-link property, found by its key, on a managed Realm object from the object held
 * in a RealmAny. A managed object is linked as it is if it belongs to the same realm version, an
 * unmanaged one is first copied in with the given update policy and cache, and an outdated one is
 * rejected. The link is passed as a native transport value whose memory is allocated per call and
 * freed afterward.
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
public class RealmObjectKeySetter(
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
        // This is null when the RealmAny holds no object, and the null then flows through to the
        // transport below.
        val value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Validity is checked before the mediator and owner are read, so a deleted or closed
        // object fails here and not in native code.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val realmReference: RealmReference = obj.owner
        // Managed objects must belong to this realm version; unmanaged ones are copied in
        val copiedObj: BaseRealmObject? = if (value == null) {
            null
        } else {
            val existingRealmObjectReference: RealmObjectReference<*>? = value.realmObjectReference
            if (existingRealmObjectReference != null) {
                // An object read in an earlier version has a different owner than this object, so
                // linking it throws instead of storing a stale reference.
                if (existingRealmObjectReference.owner != realmReference) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
                value
            } else {
                // Unmanaged objects are copied into the live realm, and the shared cache map is
                // handed to copyToRealm, which may add entries to it.
                copyToRealm(mediator, realmReference.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        }
        val objectReference: RealmObjectInterop? = copiedObj?.realmObjectReference
        // The allocator owns the native memory for the transport, and the finally block frees it
        // even when the write throws.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        val realmValueArgument: RealmValue = allocator.realmObjectTransport(objectReference)
        try {
            RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValueArgument)
        } finally {
            allocator.free()
        }
    }
}
