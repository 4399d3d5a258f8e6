/*
 * Writes an already converted RealmValue straight into property `$key` of `$obj` by key. There is
 * no validity check, import or conversion here; the caller supplies the final value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.types.BaseRealmObject

class `RealmKeyChainLink$special$$inlined$setValue$io_realm_kotlin_library$25`(
    private val `$obj`: RealmObjectReference<BaseRealmObject>,
    private val `$key`: Long
) : Function1<RealmValue, Unit> {
  public override fun invoke(realmValue: RealmValue): Unit {
    RealmObjectHelper.setValueTransportByKey(`$obj`, PropertyKey(`$key`), realmValue)
  }
}
