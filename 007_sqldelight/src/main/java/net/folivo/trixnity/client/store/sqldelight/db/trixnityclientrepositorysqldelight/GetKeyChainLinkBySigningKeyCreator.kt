/*
 * Builds a Sql_key_chain_link from six strings, passing each through unchanged and in order: three
 * for the signing key (user id, key id, value), then three for the signed key.
 */
package net.folivo.trixnity.client.store.sqldelight.db.trixnityclientrepositorysqldelight

import net.folivo.trixnity.client.store.sqldelight.Sql_key_chain_link

@Suppress(names = ["UNCHECKED_CAST"])
private object GetKeyChainLinkBySigningKeyCreator : Function6<kotlin.String, kotlin.String, kotlin.String, kotlin.String, kotlin.String, kotlin.String, Sql_key_chain_link> {
  /**
   * Arguments map by position, not by name, so their order must match the column order of the
   * query result this creator is given.
   */
  override fun invoke(
    signing_user_id_: kotlin.String,
    signing_key_id_: kotlin.String,
    signing_key_value_: kotlin.String,
    signed_user_id: kotlin.String,
    signed_key_id: kotlin.String,
    signed_key_value: kotlin.String
  ): Sql_key_chain_link = Sql_key_chain_link(signing_user_id_, 
      signing_key_id_, 
      signing_key_value_, 
      signed_user_id, 
      signed_key_id, 
      signed_key_value)
}
