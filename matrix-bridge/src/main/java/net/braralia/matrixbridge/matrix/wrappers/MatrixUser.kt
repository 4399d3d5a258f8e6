package net.braralia.matrixbridge.matrix.wrappers

import net.folivo.trixnity.core.model.UserId

/**
 * A Matrix user as the game sees it: the id and the display name shown in chat
 */
class MatrixUser(val userId: UserId, val displayName: String)
