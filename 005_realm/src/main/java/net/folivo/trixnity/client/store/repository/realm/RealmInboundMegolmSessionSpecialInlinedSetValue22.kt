/*
 * Writes one object link into a property of a managed Realm object, chosen by the column key, from
 * the object a RealmAny carries. Invoke first resolves that object to a managed one in the
 * target's realm, then stores its reference natively, and a null object stores a null link.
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

internal class RealmInboundMegolmSessionSpecialInlinedSetValue22(
  private val obj: RealmObjectReference<*>,
  private val key: Long,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Unit> {
  public override fun invoke(realmValue: RealmAny) {
    val value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
    // Fails early if the target object is no longer valid, before its mediator and owner are read.
    obj.checkValid()
    val mediator = obj.mediator
    val realmReference = obj.owner
    // Objects already managed by this realm are used as they are, unmanaged ones are copied in
    val managedObject = value?.let {
      val reference = it.getRealmObjectReference()
      if (reference != null) {
        // Owner references must match, so an object managed under any other realm reference is
        // rejected rather than linked.
        if (reference.owner != realmReference) {
          throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
        }
        it
      } else {
        copyToRealm(mediator, realmReference.asValidLiveRealmReference(), it, updatePolicy, cache)
      }
    }
    val objRef = managedObject?.getRealmObjectReference()
    val allocator = JvmMemTrackingAllocator()
    try {
      RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(objRef))
    } finally {
      // The allocator owns the transport's native memory, and freeing it in finally covers a
      // failing set too.
      allocator.free()
    }
  }
}
