/*
 * Holds a property reference to the id field of RealmGlobalAccountData.
 */
package net.folivo.trixnity.client.store.repository.realm

private val IdFieldProperty = RealmGlobalAccountData::id
