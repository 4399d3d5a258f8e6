/*
 * Holds a property reference to the roomId field, visible module-wide.
 */
package net.folivo.trixnity.client.store.repository.realm

internal val RealmInboundMegolmMessageIndexFieldRoomId = RealmInboundMegolmMessageIndex::roomId
