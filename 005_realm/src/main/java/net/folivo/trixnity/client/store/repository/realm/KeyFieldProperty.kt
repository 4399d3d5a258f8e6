/*
 * Holds a property reference to the key field of RealmGlobalAccountData.
 */
package net.folivo.trixnity.client.store.repository.realm

private val KeyFieldProperty = RealmGlobalAccountData::key
