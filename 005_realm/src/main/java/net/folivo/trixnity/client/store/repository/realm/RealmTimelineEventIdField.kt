/*
 * Holds a mutable property reference for reading and writing RealmTimelineEvent's id string.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.reflect.KMutableProperty1

internal val RealmTimelineEventIdField: KMutableProperty1<RealmTimelineEvent, String> = RealmTimelineEvent::id
