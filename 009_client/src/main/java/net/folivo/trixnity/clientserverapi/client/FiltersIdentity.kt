/*
 * Suspending identity function that returns the same Filters instance it receives, unchanged.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.users.Filters

public suspend fun identityFilters(it: Filters): Filters {
    return it
}
