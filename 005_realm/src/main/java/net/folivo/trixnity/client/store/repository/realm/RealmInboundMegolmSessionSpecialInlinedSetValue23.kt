/*
 * Replaces a list property of a managed object, chosen by the column key, with the elements of the
 * RealmAny list given at construction. It fetches the native list, empties it, then inserts every
 * element from index 0.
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

internal class RealmInboundMegolmSessionSpecialInlinedSetValue23(
  private val obj: RealmObjectReference<*>,
  private val key: Long,
  private val value: Any,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Any> {
  public override fun invoke(realmValue: RealmAny): Any {
      val nativePointer = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
      // Clearing first makes this a replacement: old [a, b] written with [c] ends as [c], not [c,
      // a, b].
      RealmInterop.realm_list_clear(nativePointer)
      return realmAnyListOperator(obj.mediator, obj.owner, nativePointer,
          false,
          false).insertAll(0, (value as RealmAny).`asList`(),
          updatePolicy, cache)
  }
}
