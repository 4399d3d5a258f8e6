/*
 * Writes one column of a managed account object through Realm's internal helpers, so
 * invisible-member errors are suppressed for the whole file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.folivo.trixnity.client.store.repository.realm

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Works like RealmAccountSetValue1: it forwards an already converted RealmValue to the column at
 * key.
 */
@PublishedApi
@Suppress(names = ["UNCHECKED_CAST"])
internal class RealmAccountSetValue13(
  private val `$obj`: RealmObjectReference<*>,
  private val `$key`: Long,
) : Function1<RealmValue, Unit> {
  /**
   * Each call wraps the stored key in a new PropertyKey; the value must already match the column
   * type, because this class converts and checks nothing itself.
   */
  public override fun invoke(realmValue: RealmValue): Unit = RealmObjectHelper.setValueTransportByKey(
      `$obj`,
      PropertyKey(`$key`),
      realmValue,
  )
}
