/*
 * Replaces the entries of the dictionary in property `$key` of `$obj` with those carried by
 * `$value`. The native dictionary for that property is fetched and cleared, then filled through a
 * map operator built from the object's mediator and owner, with `$updatePolicy` and `$cache`
 * passed to putAll.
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

class `RealmKeyChainLink$special$$inlined$setValue$io_realm_kotlin_library$24`(
    private val `$obj`: RealmObjectReference<BaseRealmObject>,
    private val `$key`: Long,
    private val `$value`: Any?,
    private val `$updatePolicy`: UpdatePolicy,
    private val `$cache`: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Unit> {
  public override fun invoke(realmValue: RealmAny): Unit {
    val nativePointer = RealmInterop.realm_set_dictionary(`$obj`.objectPointer, PropertyKey(`$key`))
    // Emptying first means keys missing from `$value` do not survive the write.
    RealmInterop.realm_dictionary_clear(nativePointer)
    val operator: RealmAnyMapOperator = realmAnyMapOperator(
        `$obj`.mediator,
        `$obj`.owner,
        nativePointer,
        false,
        false
    )
    // A null or non-RealmAny `$value` makes this cast throw after the dictionary has already been
    // cleared.
    operator.putAll((`$value` as RealmAny).asDictionary(), `$updatePolicy`, `$cache`)
  }
}
