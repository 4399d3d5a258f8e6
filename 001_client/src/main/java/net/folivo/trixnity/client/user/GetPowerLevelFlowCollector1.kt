/*
 * Adapts an untyped upstream flow into state event contents, with one downstream emit per value.
 */
package net.folivo.trixnity.client.user

import kotlinx.coroutines.flow.FlowCollector
import net.folivo.trixnity.core.model.events.ClientEvent
import net.folivo.trixnity.core.model.events.StateEventContent

// Maps each (possibly missing) state event to its content.
public class GetPowerLevelFlowCollector1<T>(
    private val downstream: FlowCollector<StateEventContent?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null forwards null; a non-null value that is not a StateBaseEvent throws
        // ClassCastException.
        downstream.emit((value as ClientEvent.StateBaseEvent<*>?)?.content)
    }
}
