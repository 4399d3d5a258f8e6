/*
 * Holds a property reference to the originTimestamp field, visible module-wide.
 */
package net.folivo.trixnity.client.store.repository.realm

internal val RealmInboundMegolmMessageIndexFieldOriginTimestamp = RealmInboundMegolmMessageIndex::originTimestamp
