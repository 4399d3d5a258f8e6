/*
 * Writes an already converted native RealmValue straight into the property of a managed Realm
 * object that the key identifies. It uses Realm's internal helper and does no conversion or
 * copying.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class ValueTransportSetter(
  private val obj: RealmObjectReference<out Any>,
  private val key: PropertyKey,
) : (RealmValue) -> Unit {
  override fun invoke(realmValue: RealmValue) {
    RealmObjectHelper.setValueTransportByKey(obj, key, realmValue)
  }
}
