/*
 * Wraps one property write as a function: each call passes the given RealmValue transport to
 * RealmObjectHelper.setValueTransportByKey for the property that key identifies on obj.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

public class RealmAccountSpecialSetValue21(private val obj: RealmObjectReference<*>,
                                           private val key: PropertyKey) : (RealmValue) -> Unit {
  /**
   * Unlike the RealmAny setters, no import or copy step happens here; realmValue is forwarded
   * unchanged.
   */
  public override operator fun invoke(realmValue: RealmValue): Unit = RealmObjectHelper.setValueTransportByKey(obj, key, realmValue)
}
