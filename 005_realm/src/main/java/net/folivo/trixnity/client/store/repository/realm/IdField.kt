/*
 * Exposes the id property of RealmKeyVerificationState as a mutable property reference.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.reflect.KMutableProperty1

internal val IdField: KMutableProperty1<RealmKeyVerificationState, String>
get() {
      return RealmKeyVerificationState::id
  }
