/*
 * Replaces the contents of a list property on a managed RealmInboundMegolmSession, with the
 * property chosen by a numeric key. When invoked, it opens the native list, clears it, and inserts
 * every element of the constructor's value through a RealmAny list operator that uses the given
 * update policy and cache.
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

public class RealmInboundMegolmSessionListSetter(
  private val obj: RealmObjectReference<RealmInboundMegolmSession>,
  private val key: Long,
  private val value: Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Any? {
  public override operator fun invoke(realmValue: RealmAny): Any? {
    val nativePointer = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
    RealmInterop.realm_list_clear(nativePointer)
    val realmListOperator: RealmAnyListOperator = realmAnyListOperator(obj.mediator, obj.owner,
        nativePointer, false, false)
    // Inserting at index 0 into the just-cleared list keeps the source order, so a value [x, y]
    // leaves the property as exactly [x, y]. The call returns whatever insertAll reports.
    return realmListOperator.insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
  }
}
