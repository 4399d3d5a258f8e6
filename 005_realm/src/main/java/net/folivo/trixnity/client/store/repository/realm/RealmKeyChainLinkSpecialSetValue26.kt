/*
 * Sets the object link in property `$key` of `$obj` from a RealmAny. The wrapped object is
 * unwrapped, then either checked against `$obj`'s realm or imported into it. It is written through
 * a transport value whose native memory is freed afterwards. `$updatePolicy` and `$cache` only
 * matter when an unmanaged object has to be copied.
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

class `RealmKeyChainLink$special$$inlined$setValue$io_realm_kotlin_library$26`(
    private val `$obj`: RealmObjectReference<BaseRealmObject>,
    private val `$key`: Long,
    private val `$updatePolicy`: UpdatePolicy,
    private val `$cache`: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Unit> {
  public override fun invoke(realmValue: RealmAny): Unit {
    val value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
    // Fails early if `$obj` is no longer valid, before its mediator and owner are read.
    `$obj`.checkValid()
    val mediator: Mediator = `$obj`.mediator
    val realmReference: RealmReference = `$obj`.owner
    // Unmanaged objects are copied into the realm; managed ones must belong to the same version.
    val importedObject: BaseRealmObject? = if (value != null) {
        val reference = value.realmObjectReference
        if (reference != null) {
            // Owners are compared by reference, so a managed object taken from another realm
            // instance or version is refused here instead of being linked.
            if (reference.owner != realmReference) {
                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
            }
            value
        } else {
            // The copy needs a live reference to the realm, which asValidLiveRealmReference
            // supplies.
            copyToRealm(mediator, realmReference.asValidLiveRealmReference(), value, `$updatePolicy`, `$cache`)
        }
    } else {
        // A null input gives a null objRef, which is passed to the transport as is.
        null
    }
    val objRef = importedObject?.realmObjectReference
    val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
    try {
      RealmObjectHelper.setValueTransportByKey(`$obj`, PropertyKey(`$key`), allocator.realmObjectTransport(objRef))
    } finally {
      // Freed in finally so the native buffer is released even when the write throws.
      allocator.free()
    }
  }
}
