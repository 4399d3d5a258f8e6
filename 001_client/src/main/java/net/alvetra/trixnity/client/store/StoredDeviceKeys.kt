package net.alvetra.trixnity.client.store

import kotlinx.serialization.Serializable
import net.alvetra.trixnity.core.model.UserId
import net.alvetra.trixnity.core.model.keys.DeviceKeys
import net.alvetra.trixnity.core.model.keys.Signed

/**
 * Keeps the signed device keys whole, paired with the trust level assigned to them.
 */
@Serializable
data class StoredDeviceKeys(val value: Signed<DeviceKeys, UserId>, val trustLevel: KeySignatureTrustLevel)
