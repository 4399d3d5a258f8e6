// Stand-in for the user's other Matrix client (the one a person would set up their account with): logs in as a user
// of the homeserver, sets up cross-signing and secret storage with the Matrix client library itself, prints the
// recovery key and exits. Not a real Matrix client, and no part of the mod.
package net.braralia.otherclient

import io.ktor.http.Url
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.folivo.trixnity.client.MatrixClient
import net.folivo.trixnity.client.key
import net.folivo.trixnity.client.login
import net.folivo.trixnity.client.media.InMemoryMediaStore
import net.folivo.trixnity.client.store.repository.createInMemoryRepositoriesModule
import net.folivo.trixnity.clientserverapi.client.UIA
import net.folivo.trixnity.clientserverapi.model.authentication.IdentifierType
import net.folivo.trixnity.clientserverapi.model.uia.AuthenticationRequest
import kotlin.system.exitProcess

object OtherClient {
    /** Sets up cross-signing for the user (from [passphrase] when given) and returns the recovery key. */
    @JvmStatic
    @JvmOverloads
    fun setUp(homeserver: String, username: String, password: String, passphrase: String? = null): String = runBlocking {
        val client = MatrixClient.login(
            baseUrl = Url(homeserver),
            identifier = IdentifierType.User(username),
            password = password,
            initialDeviceDisplayName = "Other client",
            repositoriesModule = createInMemoryRepositoriesModule(),
            mediaStore = InMemoryMediaStore(),
        ).getOrThrow()
        try {
            client.startSync()
            client.initialSyncDone.first { it }
            val bootstrap = if (passphrase == null) client.key.bootstrapCrossSigning()
            else client.key.bootstrapCrossSigningFromPassphrase(passphrase)
            var uia = bootstrap.result.getOrThrow()
            while (uia !is UIA.Success) uia = when (uia) {
                is UIA.Step -> uia.authenticate(AuthenticationRequest.Password(IdentifierType.User(username), password)).getOrThrow()
                is UIA.Error -> error("cross-signing set-up refused: ${uia.errorResponse}")
                else -> uia
            }
            bootstrap.recoveryKey
        } finally {
            client.stop()
        }
    }

    /** --homeserver http://127.0.0.1:8008 --user alice --password alicepass [--passphrase words] */
    @JvmStatic
    fun main(args: Array<String>) {
        val options = args.toList().chunked(2).associate { it[0].removePrefix("--") to it.getOrElse(1) { "" } }
        val recoveryKey = setUp(options["homeserver"] ?: "http://127.0.0.1:8008", options.getValue("user"), options.getValue("password"), options["passphrase"])
        println("recovery key: $recoveryKey")
        exitProcess(0)
    }
}
