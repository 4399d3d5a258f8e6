/*
 * Replaces a list property of a managed Realm object with the elements of the RealmAny list held
 * in the constructor's value. invoke gets the native list for the stored key, empties it, then
 * bulk-inserts the new elements through a RealmAny list operator, passing updatePolicy and cache
 * along, and returns the insert result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

@PublishedApi
@Suppress(names = ["UNCHECKED_CAST"])
internal class RealmAccountSetValue11(
  private val `$obj`: RealmObjectReference<*>,
  private val `$key`: Long,
  private val `value`: Any,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Any> {
  public override fun invoke(realmValue: RealmAny): Any {
    val nativePointer = RealmInterop.realm_set_list(`$obj`.objectPointer, PropertyKey(`$key`))
    // Clearing first means the insert at index 0 leaves only the new elements, in their original
    // order.
    RealmInterop.realm_list_clear(nativePointer)

    return realmAnyListOperator(
        `$obj`.mediator,
        `$obj`.owner,
        nativePointer,
        false,
        false,
    ).insertAll(
        0,
         (value as io.realm.kotlin.types.RealmAny).asList(),
        updatePolicy,
        cache,
    )
  }
}
