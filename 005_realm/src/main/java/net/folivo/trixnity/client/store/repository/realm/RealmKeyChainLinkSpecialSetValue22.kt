/*
 * Stores a RealmAny that holds an object into a property of the managed object `$obj`, picking the
 * property by the raw key `$key`. The object is first made part of the same realm: unmanaged
 * objects are copied in using the shared cache and update policy, and managed ones from another
 * owner are rejected. The resulting reference is then written through a native transport.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class `RealmKeyChainLink$special$$inlined$setValue$io_realm_kotlin_library$22`(
    private val `$obj`: RealmObjectReference<BaseRealmObject>,
    private val `$key`: Long,
    private val `$updatePolicy`: UpdatePolicy,
    private val `$cache`: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Unit> {
  public override fun invoke(realmValue: RealmAny): Unit {
    val value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
    `$obj`.checkValid()
    val mediator: Mediator = `$obj`.mediator
    val realmReference: RealmReference = `$obj`.owner
    // Unmanaged objects are copied into the realm; managed ones must belong to the same version.
    val importedObject: BaseRealmObject? = if (value != null) {
        val reference = value.realmObjectReference
        // A non-null reference means the object is already managed.
        if (reference != null) {
            if (reference.owner != realmReference) {
                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
            }
            value
        } else {
            // The shared cache lets repeated references to one unmanaged object reuse a single
            // copy.
            copyToRealm(mediator, realmReference.asValidLiveRealmReference(), value, `$updatePolicy`, `$cache`)
        }
    } else {
        null
    }
    // A null value leaves objRef null, so the property is written as empty.
    val objRef = importedObject?.realmObjectReference
    val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
    try {
      RealmObjectHelper.setValueTransportByKey(`$obj`, PropertyKey(`$key`), allocator.realmObjectTransport(objRef))
    } finally {
      // Runs even if the write throws, so the native memory is always released.
      allocator.free()
    }
  }
}
