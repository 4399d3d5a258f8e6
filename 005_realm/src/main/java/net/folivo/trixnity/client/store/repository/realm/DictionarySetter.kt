/*
 * Replaces a dictionary property of a managed Realm object. The setter gets the native dictionary
 * for the property key, clears it so no old entries survive, wraps it in a RealmAny map operator,
 * and puts in every entry of the value held at construction. The file-level suppression lets the
 * code reach Realm's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmAnyMapOperator
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class DictionarySetter(
  private val obj: RealmObjectReference<out Any>,
  private val key: PropertyKey,
  private val value: Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
  override fun invoke(realmValue: RealmAny) {
    val nativePointer = RealmInterop.realm_set_dictionary(obj.objectPointer, key)

    val operator: RealmAnyMapOperator = run {
      RealmInterop.realm_dictionary_clear(nativePointer)
      realmAnyMapOperator(obj.mediator, obj.owner, nativePointer, false, false)
    }
    // This cast throws ClassCastException when the stored value is not a RealmAny, and nested
    // objects are written with the given policy and cache.
    operator.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
  }
}
