/*
 * Overwrites one property of a managed Realm object with a new list, whose elements come from the
 * RealmAny supplied at construction. The suppressions open Realm's internal API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmAnyListOperator
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class RealmAccountSetValue43(private val obj: RealmObjectReference<*>, private val key: Long, private val value: Any?, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : Function1<RealmAny, Any> {
  override fun invoke(realmValue: RealmAny): Any {
    // The native pointer addresses the list now set in the property; clearing it first means only
    // the inserted elements remain.
    val listPtr = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
    RealmInterop.realm_list_clear(listPtr)
    val operator: RealmAnyListOperator = realmAnyListOperator(
      obj.mediator,
      obj.owner,
      listPtr,
      false,
      false
    )
    // The cast and asList throw unless value is a RealmAny holding a list; elements are inserted
    // from index 0, and insertAll's result is returned.
    return operator.insertAll(0, (value as io.realm.kotlin.types.RealmAny).asList(), updatePolicy, cache)
  }
}
