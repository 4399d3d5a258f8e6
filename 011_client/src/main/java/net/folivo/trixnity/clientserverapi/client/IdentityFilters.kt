/*
 * Returns the given Filters unchanged as a suspend identity function.
 */
package net.folivo.trixnity.clientserverapi.client

import net.folivo.trixnity.clientserverapi.model.users.Filters

internal suspend fun identityFilters(value: Filters): Filters =
    value
