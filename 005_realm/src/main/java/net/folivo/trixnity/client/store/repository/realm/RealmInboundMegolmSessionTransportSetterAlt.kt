/*
 * Wraps one object reference and one property key as a function that passes each RealmValue it
 * receives to RealmObjectHelper.setValueTransportByKey, with no conversion or checks of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Behaves like RealmInboundMegolmSessionTransportSetter; the given RealmValue is written as is, by
 * key.
 */
public class RealmInboundMegolmSessionTransportSetterAlt(
  private val obj: RealmObjectReference<RealmInboundMegolmSession>,
  private val key: Long,
) : (RealmValue) -> Unit {
  /**
   * obj and key are fixed at construction, so every call rewrites the same property of the same
   * object.
   */
  public override operator fun invoke(realmValue: RealmValue) {
    // The Long key is wrapped in a new PropertyKey on each call.
    RealmObjectHelper.setValueTransportByKey(this.obj, PropertyKey(this.key), realmValue)
  }
}
