package net.folivo.trixnity.client.user

import kotlinx.coroutines.flow.FlowCollector
import net.folivo.trixnity.core.model.events.ClientEvent

// Forwards the content of each state event (or null) to the wrapped collector.
class CanKickUserContentCollector1<T>(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    /**
     * A null value is forwarded as null; any other non-StateBaseEvent value throws
     * ClassCastException, so nothing is emitted.
     */
    override suspend fun emit(value: Any?) {
        return downstream.emit(
            (value as ClientEvent.StateBaseEvent<*>?)?.content
        )
    }
}
