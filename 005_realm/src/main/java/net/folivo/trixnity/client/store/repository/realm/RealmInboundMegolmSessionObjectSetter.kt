/*
 * Sets a to-one object link on a managed RealmInboundMegolmSession, with the property chosen by a
 * numeric key. A managed argument from the same realm reference is linked directly, an unmanaged
 * one is copied into the live realm first, and null clears the link. The chosen reference goes
 * into a native transport value for one write.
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

public class RealmInboundMegolmSessionObjectSetter(
  private val obj: RealmObjectReference<RealmInboundMegolmSession>,
  private val key: Long,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
  public override operator fun invoke(realmValue: RealmAny) {
    // Reads the argument as a realm object, and a null result takes the branch that clears the
    // link.
    val value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
    // Checks that the target object is still valid before any import or native write touches it.
    obj.checkValid()
    val mediator: Mediator = obj.mediator
    val realm: RealmReference = obj.owner
    val imported: BaseRealmObject?
    if (value != null) {
      val valueRef: RealmObjectReference<BaseRealmObject>? =
          getRealmObjectReference(value)
      if (valueRef != null) {
        // A managed value must belong to the same realm reference as the target. One from another
        // version is rejected instead of being linked.
        if (valueRef.owner != realm) {
          throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\n"
              + "up-to-date version of the object in the given context before importing\n"
              + "it.")
        }
        imported = value
      } else {
        // Unmanaged objects are copied into the realm before being linked
        val liveRealm = realm.asValidLiveRealmReference()
        imported = copyToRealm(mediator, liveRealm, value, updatePolicy, cache)
      }
    } else {
      imported = null
    }
    // copyToRealm returns a managed copy, so an unmanaged input also has a reference here. A null
    // import yields a null transport, which clears the link.
    val objRef: RealmObjectReference<BaseRealmObject>? = if (imported != null) {
      getRealmObjectReference(imported) } else { null }
    val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
    try {
      RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key),
          allocator.realmObjectTransport(objRef))
    } finally {
      // Transport memory must stay allocated until the write returns or throws, so it is freed
      // only afterwards.
      allocator.free()
    }
  }
}
