/*
 * Writes an object held in a RealmAny into one link property of a managed Realm object. invoke
 * turns the value into a managed object belonging to the target's realm. It then passes that
 * object's reference to the native setter through a short-lived transport and frees the
 * transport's memory afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.getRealmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

public class RealmAccountSpecialSetValue26(private val obj: RealmObjectReference<*>,
                                           private val key: PropertyKey,
                                           private val updatePolicy: UpdatePolicy,
                                           private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : (RealmAny) -> Unit {
  public override operator fun invoke(realmValue: RealmAny): Unit {
    val realmObject: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
    // The target is validated before the import, so an invalid object fails before any copy is
    // written.
    obj.checkValid()
    val mediator = obj.mediator
    val realmReference = obj.owner
    // Managed objects must belong to this realm version; unmanaged ones are copied into the realm first
    val importedObject = realmObject?.let {
      val objectReference = getRealmObjectReference(it)
      if (objectReference != null) {
        // A managed object owned by a different realm reference is rejected with
        // IllegalArgumentException.
        require(objectReference.owner == realmReference) {
          "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit."
        }
        return@let it
      } else {
        val liveRealmReference = realmReference.asValidLiveRealmReference()
        // copyToRealm needs a live realm reference, and the shared cache maps each source object
        // to its managed copy.
        return@let copyToRealm(mediator, liveRealmReference, it, updatePolicy, cache)
      }
    }
    // A value holding no object keeps this null, so the transport carries a null reference.
    val objectReference = importedObject?.let(::getRealmObjectReference)
    val allocator = JvmMemTrackingAllocator()
    val transport = allocator.realmObjectTransport(objectReference)
    try {
      RealmObjectHelper.setValueTransportByKey(obj, key, transport)
    } finally {
      // Freeing in finally releases the native memory even when the setter throws.
      allocator.free()
    }
  }
}
