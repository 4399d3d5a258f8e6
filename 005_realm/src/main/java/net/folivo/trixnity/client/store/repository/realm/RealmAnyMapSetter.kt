/*
 * Private function object that replaces a dictionary property of a managed Realm object with the
 * entries of a RealmAny dictionary fixed at construction. The argument passed to invoke is
 * ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

private class RealmAnyMapSetter(
      private val obj: RealmObjectReference<BaseRealmObject>,
      private val key: PropertyKey,
      private val value: Any,
      private val updatePolicy: UpdatePolicy,
      private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
  ) : (RealmAny) -> Unit {
    override operator fun invoke(realmValue: RealmAny) {
        val nativePointer = RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Emptying the native dictionary first means keys missing from the new value do not
        // survive: a stored {a: 1, b: 2} rewritten with {c: 3} ends as {c: 3}.
        RealmInterop.realm_dictionary_clear(nativePointer)
        // Objects in the entries are handled as typed objects, not dynamic ones.
        val dictionaryOperator = realmAnyMapOperator(
          mediator = obj.mediator,
          realm = obj.owner,
          nativePointer = nativePointer,
          issueDynamicObject = false,
          issueDynamicMutableObject = false
        )
        // value must be a RealmAny holding a dictionary, or the cast or asDictionary throws.
        dictionaryOperator.putAll(
          (this.value as RealmAny).asDictionary(),
          updatePolicy,
          cache
        )
      }
  }
