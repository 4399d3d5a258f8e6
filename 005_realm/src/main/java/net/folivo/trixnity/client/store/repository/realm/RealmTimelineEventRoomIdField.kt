/*
 * Holds a mutable property reference for reading and writing RealmTimelineEvent's roomId.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.reflect.KMutableProperty1

internal val RealmTimelineEventRoomIdField: KMutableProperty1<RealmTimelineEvent, String> = RealmTimelineEvent::roomId
