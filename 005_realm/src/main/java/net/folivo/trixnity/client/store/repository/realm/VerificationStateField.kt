/*
 * The getter returns a mutable reference to RealmKeyVerificationState's verificationState
 * property, typed as String.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.reflect.KMutableProperty1

internal val VerificationStateField: KMutableProperty1<RealmKeyVerificationState, String>
get() {
      return RealmKeyVerificationState::verificationState
  }
