/*
 * The getter returns a mutable reference to the keyAlgorithm property of
 * RealmKeyVerificationState.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.reflect.KMutableProperty1

internal val KeyAlgorithmField: KMutableProperty1<RealmKeyVerificationState, String>
get() {
      return RealmKeyVerificationState::keyAlgorithm
  }
