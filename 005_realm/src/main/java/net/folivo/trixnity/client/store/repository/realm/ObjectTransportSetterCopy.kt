/*
 * Sets an object link on a managed Realm object from a RealmAny. A null value clears the link. A
 * value already managed by obj's Realm reference is linked directly. An unmanaged value is first
 * copied into the live Realm under the given update policy, and the shared cache is passed along.
 * The resulting reference goes through Realm's internal transport setter inside a short-lived
 * allocator.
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

class ObjectTransportSetterCopy(
  private val obj: RealmObjectReference<out Any>,
  private val key: PropertyKey,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
  override fun invoke(realmValue: RealmAny) {
    val value = realmValue.asRealmObject(BaseRealmObject::class)
    // This check fails before any copy or write if obj is no longer valid.
    obj.checkValid()
    val mediator = obj.mediator
    val realmReference = obj.owner
    val objectValue = when {
      value != null -> {
        val valueRealmObjectReference = value.realmObjectReference
        when {
          valueRealmObjectReference != null -> {
            // The owner must match obj's Realm reference, so an object from another version is
            // rejected with IllegalArgumentException.
            require(valueRealmObjectReference.owner == realmReference) {
              "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit."
            }
            value
          }

          else -> copyToRealm(mediator, realmReference.asValidLiveRealmReference(), value, updatePolicy, cache)
        }
      }

      else -> null
    }
    val objRef = objectValue?.realmObjectReference
    // The allocator is freed in finally, so its native memory is released even if setting the
    // value throws.
    JvmMemTrackingAllocator().run {
      try {
        RealmObjectHelper.setValueTransportByKey(obj, key, realmObjectTransport(objRef))
      } finally {
        free()
      }
    }
  }
}
