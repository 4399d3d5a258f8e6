/*
 * Replaces one RealmAny property of a managed object with a list. invoke creates a list at the
 * key, clears it, and inserts the captured value's elements from index 0. It returns whatever
 * insertAll returns.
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

public class RealmAccountSpecialSetValue3(private val obj: RealmObjectReference<*>,
                                          private val key: PropertyKey,
                                          private val value: Any,
                                          private val updatePolicy: UpdatePolicy,
                                          private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : (RealmAny) -> Any {
  public override operator fun invoke(realmValue: RealmAny): Any {
    val listPtr = RealmInterop.realm_set_list(this.obj.objectPointer, this.key)
    // Clearing first ensures the property ends with exactly the inserted elements.
    RealmInterop.realm_list_clear(listPtr)
    val operator = realmAnyListOperator(this.obj.mediator, this.obj.owner, listPtr, false, false)
    // The cast throws ClassCastException if value is not a RealmAny. updatePolicy and cache decide
    // how object elements are imported.
    return operator.insertAll(0, (this.value as RealmAny).asList(), updatePolicy, cache)
  }
}
