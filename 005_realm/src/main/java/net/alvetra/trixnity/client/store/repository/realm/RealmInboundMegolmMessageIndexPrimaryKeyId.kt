package net.alvetra.trixnity.client.store.repository.realm

/**
 * The primary key.
 */
internal val RealmInboundMegolmMessageIndexPrimaryKeyId = RealmInboundMegolmMessageIndex::id
