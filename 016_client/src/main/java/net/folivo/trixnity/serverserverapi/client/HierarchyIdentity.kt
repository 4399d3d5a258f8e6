/*
 * Handler for GetHierarchy responses that returns the response it receives, unchanged.
 */
package net.folivo.trixnity.serverserverapi.client

import net.folivo.trixnity.serverserverapi.model.federation.GetHierarchy

public class HierarchyIdentity : suspend (GetHierarchy.Response) -> GetHierarchy.Response {
    override suspend operator fun invoke(it: GetHierarchy.Response): GetHierarchy.Response = it
}
