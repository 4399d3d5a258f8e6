/*
 * Forwards client events downstream only when their content is an EventContent instance, silently
 * dropping the rest.
 */
package net.folivo.trixnity.client.utils

import kotlinx.coroutines.flow.FlowCollector
import net.folivo.trixnity.core.model.events.ClientEvent
import net.folivo.trixnity.core.model.events.EventContent

public class FilterContentCollector(
    private val downstream: FlowCollector<ClientEvent<*>>
) : FlowCollector<ClientEvent<*>> {
    override suspend fun emit(value: ClientEvent<*>) {
        // A dropped event still returns normally, so the upstream keeps emitting.
        if (value.content is EventContent) {
            downstream.emit(value)
        }
    }
}
