/*
 * Holds a mutable property reference to RealmTimelineEvent's id, the same property that
 * RealmTimelineEventIdField refers to.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.reflect.KMutableProperty1

internal val RealmTimelineEventPrimaryKeyIdField: KMutableProperty1<RealmTimelineEvent, String> = RealmTimelineEvent::id
