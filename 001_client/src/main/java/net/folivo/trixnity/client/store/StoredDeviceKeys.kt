/*
 * Pairs signed device keys with the trust level judged from their signatures, as one stored
 * record.
 */
package net.folivo.trixnity.client.store

import kotlinx.serialization.Serializable
import net.folivo.trixnity.core.model.UserId
import net.folivo.trixnity.core.model.keys.DeviceKeys
import net.folivo.trixnity.core.model.keys.Signed

@Serializable
data class StoredDeviceKeys(val value: Signed<DeviceKeys, UserId>, val trustLevel: KeySignatureTrustLevel)
