package net.folivo.trixnity.client.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.folivo.trixnity.core.model.events.ClientEvent

/**
 * Wraps an upstream client-event flow and filters it through FilterContentCollector on each
 * collection.
 */
public class FilterContentFlow(
    private val upstream: Flow<ClientEvent<*>>
) : Flow<ClientEvent<*>> {
    override suspend fun collect(collector: FlowCollector<ClientEvent<*>>) {
        // Each collect builds its own filtering collector, so separate collections share no state.
        upstream.collect(FilterContentCollector(collector))
    }
}
