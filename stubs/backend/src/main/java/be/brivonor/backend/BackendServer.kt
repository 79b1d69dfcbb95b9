// Stands in for the app's REST backend: the server, its route table and the standalone entry point.
// Its routes are those of the app's ApiManagerService.
package be.brivonor.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * An in-memory replacement for the app's REST backend on 127.0.0.1.
 *
 * Defaults: OAuth client id [DEFAULT_CLIENT_ID] (`brivonor-app`) and secret [DEFAULT_CLIENT_SECRET]
 * (`brivonor-secret`); access tokens live 3600 s, invitations 7 days. The port is bound at
 * construction ([port] 0 picks a free one). All state is public through [state] and the shortcuts
 * below; requests are handled one at a time under `synchronized(state)`.
 */
class BackendServer(
    port: Int = 0,
    val clientId: String = DEFAULT_CLIENT_ID,
    val clientSecret: String = DEFAULT_CLIENT_SECRET,
    tokenLifetimeSeconds: Long = 3600,
    inviteLifetimeSeconds: Long = 7 * 24 * 3600,
) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    val state = BackendState(clientId, clientSecret, tokenLifetimeSeconds, inviteLifetimeSeconds)
        .also { it.publicUrl = baseUrl }
    val users get() = state.users
    val scooters get() = state.scooters
    val memberships get() = state.memberships
    val invitations get() = state.invitations
    val notifications get() = state.notifications
    val tokens get() = state.tokens
    val resetTokens get() = state.resetTokens

    private class Route(val method: String, path: String, val needsToken: Boolean, val handle: BackendState.(Call) -> Any) {
        val pattern = Regex("/" + path.replace("{id}", "([^/]+)") + "/?")
    }

    private val routes = mutableListOf<Route>()

    private fun anyone(method: String, path: String, handle: BackendState.(Call) -> Any) {
        routes += Route(method, path, false, handle)
    }

    private fun signedIn(method: String, path: String, handle: BackendState.(Call) -> Any) {
        routes += Route(method, path, true, handle)
    }

    init {
        anyone("POST", "oauth/token") { issueToken(it) }
        anyone("POST", "api/register") { register(it) }
        anyone("POST", "api/existing-user") { existingUser(it.field("email")) }
        anyone("POST", "api/forgot-password") { forgotPassword(it.field("email")) }
        anyone("POST", "api/reset-password") { resetPassword(it) }
        anyone("GET", "api/privacy") { privacy() }
        anyone("GET", "privacy-policy") { Html("<h1>Privacy policy</h1><p>Test server: nothing is kept after it stops.</p>") }
        anyone("GET", "terms") { Html("<h1>Terms and conditions</h1><p>Test server: no terms apply.</p>") }

        signedIn("POST", "api/logout") { logout(it.bearer) }
        signedIn("GET", "api/me") { me(it.user) }
        signedIn("PATCH", "api/me/update") { updateMe(it.user, it.json) }
        signedIn("PATCH", "api/me/settings") { updateSettings(it.user, it.json) }
        signedIn("POST", "api/me/password") { changePassword(it.user, it) }
        signedIn("DELETE", "api/me/delete") { deleteMe(it.user) }

        signedIn("POST", "api/scooter") { addScooter(it.user, it) }
        signedIn("GET", "api/scooters") { scooterList(it.user) }
        signedIn("GET", "api/scooter/{id}") { scooterJson(scooterFor(it.user, it.id)) }
        signedIn("PATCH", "api/scooter/{id}") { updateScooter(it.user, it.id, it.json) }
        signedIn("DELETE", "api/scooter/{id}") { deleteScooter(it.user, it.id) }
        signedIn("DELETE", "api/scooter/{id}/users") { removeUsers(it.user, it.id, it.json) }
        signedIn("POST", "api/scooter/{id}/invite") { invite(it.user, it.id, it) }

        signedIn("GET", "api/invites") { pendingInvites(it.user) }
        signedIn("POST", "api/invites/{id}/accept") { accept(it.user, it.id) }
        signedIn("POST", "api/invites/{id}/decline") { decline(it.user, it.id) }
        signedIn("POST", "api/invites/{id}/resend-invite") { resend(it.user, it.id) }

        signedIn("GET", "api/notifications") { notificationsOf(it.user) }

        http.createContext("/", ::handle)
    }

    fun start() = http.start()

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            val matches = routes.mapNotNull { route -> route.pattern.matchEntire(path)?.let { route to it } }
            if (matches.isEmpty()) throw ApiError(404, "Not found.")
            val (route, match) = matches.firstOrNull { it.first.method == exchange.requestMethod }
                ?: throw ApiError(405, "Method not allowed.")
            val call = Call(exchange, match.groupValues.drop(1))
            val answer = synchronized(state) {
                state.expireInvitations()
                if (route.needsToken) call.user = state.authenticate(call.bearer)
                route.handle(state, call)
            }
            exchange.send(200, answer)
        } catch (e: ApiError) {
            exchange.send(e.status, ErrorJson(e.message, e.errors, e.error))
        } catch (e: Exception) {
            e.printStackTrace()
            exchange.send(500, ErrorJson("Server error: ${e.message}"))
        } finally {
            exchange.close()
        }
    }

    companion object {
        const val DEFAULT_CLIENT_ID = "brivonor-app"
        const val DEFAULT_CLIENT_SECRET = "brivonor-secret"
    }
}

/**
 * Runs the server standalone until killed: `args[0]` is the port (default 8080), the optional
 * `args[1]` and `args[2]` the access-token and invitation lifetimes in seconds. From the
 * repository root:
 *
 *     mvn -q -pl stubs/backend compile exec:java -Dexec.args=8080
 */
fun main(args: Array<String>) {
    val server = BackendServer(
        port = args.getOrNull(0)?.toInt() ?: 8080,
        tokenLifetimeSeconds = args.getOrNull(1)?.toLong() ?: 3600,
        inviteLifetimeSeconds = args.getOrNull(2)?.toLong() ?: (7 * 24 * 3600),
    )
    server.start()
    println("Backend stand-in listening on ${server.baseUrl} (client id ${server.clientId}, secret ${server.clientSecret})")
    Thread.currentThread().join()
}
