/*
 * Builds a Matrix client whose state lives under Bridge.CONFIGDIR, with media files in an Okio
 * store and client data in an H2 database reached through Exposed repositories. A session already
 * saved in that store is reused. Only when none exists does it discover the homeserver and log in
 * with the password, saving the new session into the same store.
 */
package net.braralia.matrixbridge.matrix

import net.braralia.matrixbridge.Bridge
import net.folivo.trixnity.client.MatrixClient
import net.folivo.trixnity.client.createTrixnityBotModules
import net.folivo.trixnity.client.fromStore
import net.folivo.trixnity.client.login
import net.folivo.trixnity.client.serverDiscovery
import net.folivo.trixnity.client.media.okio.OkioMediaStore
import net.folivo.trixnity.client.store.repository.exposed.createExposedRepositoriesModule
import net.folivo.trixnity.clientserverapi.model.authentication.IdentifierType
import okio.Path.Companion.toPath
import org.jetbrains.exposed.sql.Database

class Initialisation {

    companion object {

        suspend fun initClient(
            homeserver: String,
            username: String,
            password: String,
            deviceName: String
        ): MatrixClient {

            val media = OkioMediaStore("${Bridge.CONFIGDIR}/media".toPath())
            // DB_CLOSE_DELAY=-1 keeps the H2 database open for the life of the JVM instead of
            // closing it when its last connection ends.
            val database = Database.connect(
                "jdbc:h2:${Bridge.CONFIGDIR}/database;" +
                        "DB_CLOSE_DELAY=-1"
            )
            val repos = createExposedRepositoriesModule(database)

            var matrixClient = MatrixClient.fromStore(repositoriesModule = repos, mediaStore = media).getOrThrow()

            // Null means the store holds no session, so the credentials and deviceName are used
            // only on this path and are otherwise ignored.
            if (matrixClient == null) {
                val serverAddress = homeserver.serverDiscovery().getOrThrow()

                matrixClient = MatrixClient.login(
                    baseUrl = serverAddress,
                    identifier = IdentifierType.User(username),
                    password = password,
                    repositoriesModule = repos,
                    mediaStore = media,
                    initialDeviceDisplayName = deviceName,
                    configuration = { modules = createTrixnityBotModules() }
                ).getOrThrow()
            }
            return matrixClient
        }
    }
}
