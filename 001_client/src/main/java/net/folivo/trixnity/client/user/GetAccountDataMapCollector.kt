package net.folivo.trixnity.client.user

import kotlinx.coroutines.flow.FlowCollector
import net.folivo.trixnity.core.model.events.ClientEvent
import net.folivo.trixnity.core.model.events.GlobalAccountDataEventContent

// Maps each (possibly missing) global account data event to its content.
public class GetAccountDataMapCollector<T>(
    private val downstream: FlowCollector<
            GlobalAccountDataEventContent?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the event class is checked at runtime, since the content type argument is erased;
        // null emits null.
        downstream.emit((value as ClientEvent.GlobalAccountDataEvent<GlobalAccountDataEventContent>?)?.content)
    }
}
