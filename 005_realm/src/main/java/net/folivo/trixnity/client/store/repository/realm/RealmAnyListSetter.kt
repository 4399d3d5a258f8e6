/*
 * Private function object that replaces a list property of a managed Realm object with the
 * elements of a RealmAny list fixed at construction. The argument passed to invoke is left unread.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

private class RealmAnyListSetter(
      private val obj: RealmObjectReference<BaseRealmObject>,
      private val key: PropertyKey,
      private val value: Any,
      private val updatePolicy: UpdatePolicy,
      private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
  ) : (RealmAny) -> Any? {
    override operator fun invoke(realmValue: RealmAny): Any? {
      // Gets the native list handle for the property, which the next steps clear and fill.
      val nativePointer = RealmInterop.realm_set_list(obj.objectPointer, key)

      // With the clear, a stored [a, b] with value [x] gives [x], whatever the list held before.
      RealmInterop.realm_list_clear(nativePointer)
      // Objects in the elements are handled as typed objects, not dynamic ones.
      val listOperator = realmAnyListOperator(
        mediator = obj.mediator,
        realm = obj.owner,
        nativePointer = nativePointer,
        issueDynamicObject = false,
        issueDynamicMutableObject = false
      )
      // Returns the operator's insertAll result. value must be a RealmAny holding a list, or the
      // cast or asList throws.
      return listOperator.insertAll(
        0,
        (this.value as RealmAny).asList(),
        updatePolicy,
        cache
      )
    }
  }
