/*
 * Returns a mutable reference to RealmKeyVerificationState's id property, the same one IdField
 * returns.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.reflect.KMutableProperty1

internal val IdPrimaryKey: KMutableProperty1<RealmKeyVerificationState, String>
get() {
      return RealmKeyVerificationState::id
  }
