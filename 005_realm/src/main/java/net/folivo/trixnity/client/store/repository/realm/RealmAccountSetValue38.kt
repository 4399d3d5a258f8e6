/*
 * Stores a Realm object held in a RealmAny into one object-link property of a managed Realm
 * object, chosen by its numeric property key. The suppressions let the file call Realm's internal
 * API. On invoke, the object is unwrapped, then checked or copied into the target's realm, and its
 * reference is packed into a native transport and written by key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.getRealmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class RealmAccountSetValue38(private val obj: RealmObjectReference<*>, private val key: Long, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : Function1<RealmAny, Unit> {
  override fun invoke(realmValue: RealmAny) {
    val value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
    // Fails before anything is copied if the target object is no longer valid, so an invalid
    // target never receives a partial import.
    obj.checkValid()
    val mediator: Mediator = obj.mediator
    val realmReference: RealmReference = obj.owner
    // Managed objects must belong to the same realm version; unmanaged ones are copied in first
    val imported: BaseRealmObject? = if (value != null) {
      val realmObjectReference = value.getRealmObjectReference()
      if (realmObjectReference != null) {
        if (realmObjectReference.owner != realmReference) {
          throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
        }
        value
      } else {
        // An unmanaged object is inserted with copyToRealm, using the given updatePolicy and
        // cache; asValidLiveRealmReference requires the owner to be a live realm reference.
        copyToRealm(mediator, realmReference.asValidLiveRealmReference(), value, updatePolicy, cache)
      }
    } else {
      null
    }
    // The reference is null when no object was given, so the transport then carries an empty link.
    val objRef = imported?.getRealmObjectReference()
    val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
    try {
      // realmObjectTransport wraps the reference, or null, for the native setter that writes it
      // under this property key.
      RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(objRef))
    } finally {
      // The transport lives in native memory owned by the allocator, so it is released once the
      // setter returns or throws.
      allocator.free()
    }
  }
}
