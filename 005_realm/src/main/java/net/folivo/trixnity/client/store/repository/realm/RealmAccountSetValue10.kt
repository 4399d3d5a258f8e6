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

@PublishedApi
@Suppress(names = ["UNCHECKED_CAST"])
internal class RealmAccountSetValue10(
  private val `$obj`: RealmObjectReference<*>,
  private val `$key`: Long,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Unit> {
  public override fun invoke(realmValue: RealmAny) {
    // A RealmAny that holds no object yields null, which later clears the link.
    val value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
    // Fails early if the target object is no longer valid, before anything is copied.
    `$obj`.checkValid()
    val mediator = `$obj`.mediator
    val realmReference = `$obj`.owner
    val objValue = if (value != null) {
       val existingReference = value.realmObjectReference
       if (existingReference != null) {
         // A managed object from another realm version cannot be linked directly.
         if (existingReference.owner != realmReference) {
             throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
         }

         value
      } else {
         // If the user supplied an unmanaged realm object and we want to add it to
         // the realm we have to copy it
         copyToRealm(
          mediator,
          realmReference.asValidLiveRealmReference(),
          value,
          updatePolicy,
          cache,
      ) }

    } else { // If the user supplied a null to a nullable property, overwrite the existing
      // value
      null
    }

    // Null here stores an empty link.
    val objRef = if (objValue != null) {

      objValue.realmObjectReference
    } else { null }
    // The transport lives in this allocator's native memory, so it is freed only after the write
    // returns or throws.
    val allocator = JvmMemTrackingAllocator()

    try {
      RealmObjectHelper.setValueTransportByKey(
          `$obj`,
          PropertyKey(`$key`),
          allocator.realmObjectTransport(objRef),
      )
    } finally {
      allocator.free()
    }
  }
}
