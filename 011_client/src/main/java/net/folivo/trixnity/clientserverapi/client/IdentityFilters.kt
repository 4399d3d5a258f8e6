package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.users.Filters

/**
 * Returns value unchanged; no copy or validation is made.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun identityFilters(value: Filters): Filters =
    value
