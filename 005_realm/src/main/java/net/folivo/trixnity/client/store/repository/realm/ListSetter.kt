/*
 * Replaces a list property of a managed Realm object with the elements of a RealmAny list captured
 * at construction. invoke returns insertAll's result, and the list comes from the captured value,
 * not from the RealmAny passed to invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmAnyListOperator
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class ListSetter(
  private val obj: RealmObjectReference<out Any>,
  private val key: PropertyKey,
  private val value: Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Any {
  override fun invoke(realmValue: RealmAny): Any {
    val nativePointer = RealmInterop.realm_set_list(obj.objectPointer, key)

    val operator: RealmAnyListOperator = run {
      // The list is emptied first, so inserting at index 0 leaves exactly the new elements: a
      // stored [a, b] with value [x, y] ends as [x, y].
      RealmInterop.realm_list_clear(nativePointer)
      realmAnyListOperator(obj.mediator,
          obj.owner,
          nativePointer,
          false,
          false)
    }
    return operator.insertAll(index = 0,
        elements = (value as RealmAny).asList(),
        updatePolicy = updatePolicy,
        cache = cache)
  }
}
