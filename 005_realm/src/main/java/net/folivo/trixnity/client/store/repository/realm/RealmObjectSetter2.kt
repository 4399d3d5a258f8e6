/*
 * Writes a realm object, or null, taken from a RealmAny into one object-valued property of a
 * managed realm object, using Realm internals that the file-level suppression makes accessible.
 * Each call resolves the value to a managed object, reusing it if it is already managed or copying
 * it in with the update policy and cache. It then hands that object's reference to the native
 * setter through a transport allocated for that call alone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

private class RealmObjectSetter2(
      private val obj: RealmObjectReference<BaseRealmObject>,
      private val key: PropertyKey,
      private val updatePolicy: UpdatePolicy,
      private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
  ) : (RealmAny) -> Unit {
      override fun invoke(value: RealmAny) {
          val realmObject = value.asRealmObject<BaseRealmObject>()
          // Checks the target object before anything is copied into the realm.
          obj.checkValid()
          // Managed objects are used as they are, unmanaged ones are copied into the realm first
          val managedObject = realmObject?.let {
              val realmObjectReference = it.realmObjectReference
              if (realmObjectReference != null) {
                  // A managed object whose owner differs from the target's owner is rejected
                  // rather than linked.
                  if (realmObjectReference.owner != obj.owner) {
                      throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                  }
                  it
              } else {
                  obj.mediator.copyToRealm(
                      obj.owner.asValidLiveRealmReference(),
                      it,
                      updatePolicy,
                      cache
                  )
              }
          }
          // A fresh allocator for each call owns the native transport built below.
          val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
          try {
              RealmObjectHelper.setValueTransportByKey(
                  obj,
                  key,
                  allocator.realmObjectTransport(managedObject?.realmObjectReference),
              )
          } finally {
              // Releases the native memory behind the transport once the write has returned or
              // thrown.
              allocator.free()
          }
      }
  }
