/*
 * Holds a property reference to the sessionId field, visible module-wide.
 */
package net.folivo.trixnity.client.store.repository.realm

internal val RealmInboundMegolmMessageIndexFieldSessionId = RealmInboundMegolmMessageIndex::sessionId
