/*
 * Writes one object-link property of a managed Realm object from a RealmAny holding a Realm
 * object. An already managed value is linked as is once it is shown to share the target's realm
 * reference. An unmanaged one is first copied into the live realm with the given update policy and
 * cache, and null stays null. The result's reference is then written by property key through a
 * native transport value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.getRealmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class RealmRoomStateSetObjectValue(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {

    override fun invoke(realmValue: RealmAny) {
        val value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Fails early if the target object is no longer valid, before its mediator and owner are
        // read.
        obj.checkValid()
        val mediator = obj.mediator
        val realmReference = obj.owner
        val objectValue: BaseRealmObject? = if (value != null) {
            val valueReference: RealmObjectReference<out BaseRealmObject>? =
                getRealmObjectReference(value)
            if (valueReference != null) {
                // Throws IllegalArgumentException when the managed value is owned by a different
                // realm reference than obj.
                require(valueReference.owner == realmReference) {
                    "Cannot import an outdated object. Use findLatest(object) to find an\n" +
                            "up-to-date version of the object in the given context before importing\n" +
                            "it."
                }
                value
            } else {
                mediator.copyToRealm(
                    realmReference.asValidLiveRealmReference(),
                    value,
                    updatePolicy,
                    cache
                )
            }
        } else {
            // A null value gives a null reference, so the property is written with no linked
            // object.
            null
        }
        val objectReference = objectValue?.let { getRealmObjectReference(it) }
        // The transport value lives in tracked native memory that is released after the write
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(objectReference))
        } finally {
            // Runs even when the write throws, so the tracked native memory is released on every
            // path.
            allocator.free()
        }
    }
}
