/*
 * Filters a state event flow down to member events, doing the filtering lazily each time it is
 * collected.
 */
package net.folivo.trixnity.client.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.folivo.trixnity.core.model.events.Event.StateEvent
import net.folivo.trixnity.core.model.events.m.room.MemberEventContent

class FilteredStateEventFlow(private val flow: Flow<StateEvent<*>>) : Flow<StateEvent<*>> {
    override suspend fun collect(collector: FlowCollector<StateEvent<*>>) {
        flow.collect {
            // Other events are dropped and order is kept, but the element type stays
            // StateEvent<*>, so collectors still have to cast.
            if (it.content is MemberEventContent) collector.emit(it)
        }
    }
}
