/*
 * Replaces a dictionary property of a managed object, chosen by the column key, with the entries
 * of the RealmAny dictionary given at construction. It fetches the native dictionary, empties it,
 * then puts all entries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class RealmInboundMegolmSessionSpecialInlinedSetValue24(
  private val obj: RealmObjectReference<*>,
  private val key: Long,
  private val value: Any,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Unit> {
  public override fun invoke(realmValue: RealmAny) {
      val nativePointer = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
      // Clearing first drops old keys: {a: 1, b: 2} written with {b: 3} ends as {b: 3}, not {a: 1,
      // b: 3}.
      RealmInterop.realm_dictionary_clear(nativePointer)
      realmAnyMapOperator(obj.mediator, obj.owner, nativePointer,
          false,
          false).putAll((value as RealmAny).`asDictionary`(),
          updatePolicy, cache)
  }
}
