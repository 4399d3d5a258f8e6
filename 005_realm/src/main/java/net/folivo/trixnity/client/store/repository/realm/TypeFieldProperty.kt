package net.folivo.trixnity.client.store.repository.realm

/**
 * Typed reference to the type property, so renaming it breaks compilation instead of lookups.
 */
private val TypeFieldProperty = RealmGlobalAccountData::type
