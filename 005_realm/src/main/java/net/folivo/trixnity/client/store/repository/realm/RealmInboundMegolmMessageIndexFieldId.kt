package net.folivo.trixnity.client.store.repository.realm

/**
 * The primary key.
 */
internal val RealmInboundMegolmMessageIndexFieldId = RealmInboundMegolmMessageIndex::id
