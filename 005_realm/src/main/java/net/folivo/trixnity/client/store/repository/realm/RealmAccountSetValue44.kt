/*
 * Overwrites one property of a managed Realm object with a new dictionary, whose entries come from
 * the RealmAny supplied at construction. The suppressions open Realm's internal API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmAnyMapOperator
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class RealmAccountSetValue44(private val obj: RealmObjectReference<*>, private val key: Long, private val value: Any?, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : Function1<RealmAny, Unit> {
  override fun invoke(realmValue: RealmAny) {
    // The dictionary set in the property is reached through this native pointer and emptied, so
    // that only the new entries remain.
    val dictionaryPtr = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
    RealmInterop.realm_dictionary_clear(dictionaryPtr)
    val operator: RealmAnyMapOperator = realmAnyMapOperator(
      obj.mediator,
      obj.owner,
      dictionaryPtr,
      false,
      false
    )
    // value must be a RealmAny holding a dictionary, or the cast or asDictionary throws; putAll
    // adds each entry with updatePolicy and cache.
    operator.putAll((value as io.realm.kotlin.types.RealmAny).asDictionary(), updatePolicy, cache)
  }
}
