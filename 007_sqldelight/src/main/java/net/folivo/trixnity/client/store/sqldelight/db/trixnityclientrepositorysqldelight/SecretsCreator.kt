/*
 * Wraps a single nullable secrets string in a GetSecrets row, and a null is kept as it is.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import net.folivo.trixnity.client.store.sqldelight.GetSecrets

@Suppress(names = ["UNCHECKED_CAST"])
private object SecretsCreator : Function1<kotlin.String?, GetSecrets> {
  override fun invoke(secrets: kotlin.String?): GetSecrets = GetSecrets(secrets)
}
