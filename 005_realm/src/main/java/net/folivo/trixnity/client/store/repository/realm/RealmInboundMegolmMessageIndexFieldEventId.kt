package net.folivo.trixnity.client.store.repository.realm

/**
 * The event id.
 */
internal val RealmInboundMegolmMessageIndexFieldEventId = RealmInboundMegolmMessageIndex::eventId
