/*
 * Wraps an upstream event flow so its collectors receive only events whose content is
 * EventContent; FilterFlowCollector does the filtering.
 */
package net.folivo.trixnity.client.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.folivo.trixnity.core.model.events.ClientEvent

/**
 * Each collect re-subscribes upstream through a fresh filtering collector.
 */
public class FilterFlow(
    private val upstream: Flow<ClientEvent<*>>
) : Flow<ClientEvent<*>> {
    override suspend fun collect(collector: FlowCollector<ClientEvent<*>>) {
        // Kept events pass downstream in upstream order.
        upstream.collect(FilterFlowCollector(collector))
    }
}
