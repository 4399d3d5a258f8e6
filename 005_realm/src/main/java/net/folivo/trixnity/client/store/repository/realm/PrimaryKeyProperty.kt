/*
 * Property reference to RealmGlobalAccountData's id, the same field IdFieldProperty references.
 */
package net.folivo.trixnity.client.store.repository.realm

private val PrimaryKeyProperty = RealmGlobalAccountData::id
