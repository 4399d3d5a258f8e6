/*
 * Holds a property reference to the event field of RealmGlobalAccountData.
 */
package net.folivo.trixnity.client.store.repository.realm

private val EventFieldProperty = RealmGlobalAccountData::event
