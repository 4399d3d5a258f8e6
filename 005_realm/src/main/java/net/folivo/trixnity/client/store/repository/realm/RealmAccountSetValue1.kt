/*
 * Callback that writes an already converted RealmValue into one property of a managed Realm
 * object, identified by the stored column key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

@PublishedApi
@Suppress(names = ["UNCHECKED_CAST"])
internal class RealmAccountSetValue1(
  private val `$obj`: RealmObjectReference<*>,
  private val `$key`: Long,
) : Function1<RealmValue, Unit> {
  /**
   * No conversion happens here; the caller must pass the value already in transport form.
   */
  public override fun invoke(realmValue: RealmValue): Unit = RealmObjectHelper.setValueTransportByKey(
      `$obj`,
      PropertyKey(`$key`),
      realmValue,
  )
}
