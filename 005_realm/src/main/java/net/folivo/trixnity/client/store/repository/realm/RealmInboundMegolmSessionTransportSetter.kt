/*
 * Writes an already-converted RealmValue into a property of a managed RealmInboundMegolmSession,
 * with the property chosen by a numeric key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

public class RealmInboundMegolmSessionTransportSetter(
  private val obj: RealmObjectReference<RealmInboundMegolmSession>,
  private val key: Long,
) : (RealmValue) -> Unit {
  /**
   * No conversion happens here, so the caller must pass a transport value that matches the
   * property's type.
   */
  public override operator fun invoke(realmValue: RealmValue) {
    RealmObjectHelper.setValueTransportByKey(this.obj, PropertyKey(this.key), realmValue)
  }
}
