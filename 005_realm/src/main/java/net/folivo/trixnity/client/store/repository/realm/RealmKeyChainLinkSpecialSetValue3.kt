/*
 * Swaps the list in property `$key` of `$obj` for the elements inside `$value`. The property's
 * native list is fetched, emptied and then refilled by a list operator that uses `$obj`'s mediator
 * and owner. The insert also receives `$updatePolicy` and `$cache`.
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

class `RealmKeyChainLink$special$$inlined$setValue$io_realm_kotlin_library$3`(
    private val `$obj`: RealmObjectReference<BaseRealmObject>,
    private val `$key`: Long,
    private val `$value`: Any?,
    private val `$updatePolicy`: UpdatePolicy,
    private val `$cache`: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Any> {
  public override fun invoke(realmValue: RealmAny): Any {
    val nativePointer = RealmInterop.realm_set_list(`$obj`.objectPointer, PropertyKey(`$key`))
    // Without this clear, the new elements would be added in front of whatever the list already
    // held.
    RealmInterop.realm_list_clear(nativePointer)
    val operator: RealmAnyListOperator = realmAnyListOperator(
        `$obj`.mediator,
        `$obj`.owner,
        nativePointer,
        false,
        false
    )
    // insertAll at index 0 into an empty list keeps `$value`'s order; its result is returned
    // unchanged.
    return operator.insertAll(0, (`$value` as RealmAny).asList(), `$updatePolicy`, `$cache`)
  }
}
