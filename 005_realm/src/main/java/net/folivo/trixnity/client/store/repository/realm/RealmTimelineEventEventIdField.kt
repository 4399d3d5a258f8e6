/*
 * Holds a mutable property reference for reading and writing RealmTimelineEvent's eventId.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.reflect.KMutableProperty1

internal val RealmTimelineEventEventIdField: KMutableProperty1<RealmTimelineEvent, String> = RealmTimelineEvent::eventId
