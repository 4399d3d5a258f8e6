/*
 * Holds a mutable property reference for reading and writing RealmTimelineEvent's value string.
 */
package net.folivo.trixnity.client.store.repository.realm

import kotlin.reflect.KMutableProperty1

internal val RealmTimelineEventValueField: KMutableProperty1<RealmTimelineEvent, String> = RealmTimelineEvent::value
