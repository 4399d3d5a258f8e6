/*
 * Binds a Realm object reference and a property key into a function, so each later invoke stores
 * its given transport value on that one property; the file-level suppression allows use of Realm's
 * internal helper types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

internal class RealmInboundMegolmSessionSpecialInlinedSetValue29(
  private val obj: RealmObjectReference<*>,
  private val key: Long
) : Function1<RealmValue, Unit> {
  /**
   * Writes an already converted transport value straight into the property identified by key.
   */
  public override fun invoke(realmValue: RealmValue) {
    // The Long key is wrapped in a PropertyKey on every call, and realmValue is passed on without
    // conversion.
    RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
  }
}
