/*
 * The getter returns a mutable reference to the keyId property of RealmKeyVerificationState.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.reflect.KMutableProperty1

internal val KeyIdField: KMutableProperty1<RealmKeyVerificationState, String>
get() {
      return RealmKeyVerificationState::keyId
  }
