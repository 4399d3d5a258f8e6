/*
 * Re-types a state event flow as member events by casting each element without any filtering, so
 * its source must hold only member events.
 */
package net.folivo.trixnity.client.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.folivo.trixnity.core.model.events.Event.StateEvent
import net.folivo.trixnity.core.model.events.m.room.MemberEventContent

class MemberStateEventFlow(private val flow: Flow<StateEvent<*>>) : Flow<StateEvent<MemberEventContent>> {
    override suspend fun collect(collector: FlowCollector<StateEvent<MemberEventContent>>) {
        flow.collect {
            // Erasure makes this cast unchecked: it never throws here, and non-member content
            // fails later where it is used as MemberEventContent.
            @Suppress("UNCHECKED_CAST")
            collector.emit(it as StateEvent<MemberEventContent>)
        }
    }
}
