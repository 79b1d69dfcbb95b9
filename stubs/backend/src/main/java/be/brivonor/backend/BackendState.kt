// Stands in for the app's REST backend: the in-memory state and the rules of every route.
// Failures are thrown as ApiError and answered by BackendServer.
package be.brivonor.backend

import com.google.gson.JsonObject
import java.security.MessageDigest
import java.security.SecureRandom

class ApiError(val status: Int, override val message: String, val errors: Map<String, List<String>>? = null, val error: String? = null) :
    RuntimeException(message)

/** Collects field errors and throws one 422 whose message is the first of them. */
private class Checks {
    val errors = linkedMapOf<String, MutableList<String>>()
    fun check(ok: Boolean, field: String, message: String) {
        if (!ok) errors.getOrPut(field) { mutableListOf() } += message
    }
    fun email(email: String) = check(EMAIL.matches(email), "email", "The email must be a valid email address.")
    fun password(password: String, confirmation: String?) {
        check(password.length >= MIN_PASSWORD, "password", "The password must be at least $MIN_PASSWORD characters.")
        check(password == confirmation, "password", "The password confirmation does not match.")
    }
}

private fun validate(block: Checks.() -> Unit) {
    val errors = Checks().apply(block).errors
    if (errors.isNotEmpty()) throw ApiError(422, errors.values.first().first(), errors)
}

private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
private const val MIN_PASSWORD = 8

class BackendState(
    val clientId: String,
    val clientSecret: String,
    var tokenLifetimeSeconds: Long,
    var inviteLifetimeSeconds: Long,
    /** Epoch milliseconds; tests may replace it to move time forward. */
    var clock: () -> Long = System::currentTimeMillis,
) {
    val users = linkedMapOf<String, User>()
    val scooters = linkedMapOf<String, Scooter>()
    val memberships = mutableListOf<Membership>()
    val invitations = linkedMapOf<String, Invitation>()
    val notifications = mutableListOf<Notification>()
    /** By access token; kept after expiry so that its refresh token still works. */
    val tokens = linkedMapOf<String, Token>()
    /** By lower-cased e-mail: one reset token per address. */
    val resetTokens = linkedMapOf<String, ResetToken>()

    /** Root of the legal pages' links; set by BackendServer. */
    var publicUrl = "http://127.0.0.1:8080/"
    var log: (String) -> Unit = ::println

    private var nextId = 1L
    private val random = SecureRandom()

    fun now() = clock() / 1000
    private fun newId() = (nextId++).toString()
    private fun secret() = ByteArray(24).also(random::nextBytes).hex()
    private fun ByteArray.hex() = joinToString("") { "%02x".format(it) }

    private fun hash(password: String, salt: String = secret().take(16)) =
        salt + ":" + MessageDigest.getInstance("SHA-256").digest((salt + password).toByteArray()).hex()

    private fun matches(password: String?, stored: String) =
        password != null && hash(password, stored.substringBefore(':')) == stored

    fun findByEmail(email: String?) = users.values.firstOrNull { it.email.equals(email?.trim(), ignoreCase = true) }

    // ---- OAuth ----

    fun issueToken(call: Call): TokenJson {
        if (call.field("client_id") != clientId || call.field("client_secret") != clientSecret) {
            throw ApiError(401, "Client authentication failed.", error = "invalid_client")
        }
        val user = when (call.field("grant_type")) {
            "password" -> findByEmail(call.field("username"))?.takeIf { matches(call.field("password"), it.passwordHash) }
                ?: throw ApiError(401, "The user credentials were incorrect.", error = "invalid_grant")
            "refresh_token" -> tokens.values.firstOrNull { it.refreshToken == call.field("refresh_token") }
                ?.also { tokens.remove(it.accessToken) }?.let { users[it.userId] }
                ?: throw ApiError(401, "The refresh token is invalid.", error = "invalid_grant")
            else -> throw ApiError(400, "Unsupported grant type.", error = "unsupported_grant_type")
        }
        return newToken(user)
    }

    private fun newToken(user: User): TokenJson {
        val token = Token(secret(), secret(), user.id, clock() + tokenLifetimeSeconds * 1000)
        tokens[token.accessToken] = token
        return TokenJson("Bearer", tokenLifetimeSeconds, token.accessToken, token.refreshToken)
    }

    /** The caller of a protected route: 401 for a missing, unknown or expired token. */
    fun authenticate(bearer: String?): User {
        val token = bearer?.let { tokens[it] }?.takeIf { it.expiresAtMillis > clock() }
        return token?.let { users[it.userId] } ?: throw ApiError(401, "Unauthenticated.")
    }

    fun logout(bearer: String?): Any {
        tokens.remove(bearer)
        return message("Logged out.")
    }

    // ---- Accounts ----

    fun register(call: Call): TokenJson {
        val email = call.field("email")?.trim().orEmpty()
        val password = call.field("password").orEmpty()
        validate {
            email(email)
            check(findByEmail(email) == null, "email", "The email has already been taken.")
            password(password, call.field("password_confirmation"))
            check(!call.field("first_name").isNullOrBlank(), "first_name", "The first name is required.")
            check(!call.field("last_name").isNullOrBlank(), "last_name", "The last name is required.")
        }
        val user = User(
            newId(), email, hash(password), call.field("first_name")!!.trim(), call.field("last_name")!!.trim(),
            now(), Settings(newId()),
        )
        users[user.id] = user
        invitations.values.filter { it.email.equals(email, true) && it.status == InvitationStatus.PENDING }
            .forEach(::notifyInvitee)
        return newToken(user)
    }

    fun existingUser(email: String?) =
        FirstNameJson(findByEmail(email)?.firstName ?: throw ApiError(404, "No account uses this e-mail address."))

    fun me(user: User) = userJson(user, role = null, full = true)

    fun updateMe(user: User, body: JsonObject?): UserJson {
        fun text(key: String) = body?.text(key)?.trim().orEmpty()
        val email = text("email")
        val password = body?.text("password").orEmpty()
        validate {
            if (email.isNotEmpty()) {
                email(email)
                check(findByEmail(email).let { it == null || it === user }, "email", "The email has already been taken.")
            }
            if (password.isNotEmpty()) {
                password(password, body?.text("password_confirmation"))
            }
        }
        if (email.isNotEmpty()) user.email = email
        if (password.isNotEmpty()) user.passwordHash = hash(password)
        text("first_name").takeIf { it.isNotEmpty() }?.let { user.firstName = it }
        text("last_name").takeIf { it.isNotEmpty() }?.let { user.lastName = it }
        return me(user)
    }

    fun updateSettings(user: User, body: JsonObject?): UserJson {
        body?.bool("general")?.let { user.settings.general = it }
        body?.bool("warnings")?.let { user.settings.warnings = it }
        body?.bool("invite")?.let { user.settings.invite = it }
        return me(user)
    }

    fun changePassword(user: User, call: Call): Any {
        val password = call.field("password").orEmpty()
        validate {
            check(matches(call.field("old_password"), user.passwordHash), "old_password", "The current password is incorrect.")
            password(password, call.field("password_confirmation"))
        }
        user.passwordHash = hash(password)
        return message("Your password has been changed.")
    }

    fun deleteMe(user: User): Any {
        memberships.filter { it.userId == user.id && it.role == Role.OWNER }.forEach { removeScooter(it.scooterId) }
        memberships.removeIf { it.userId == user.id }
        tokens.values.removeIf { it.userId == user.id }
        notifications.removeIf { it.userId == user.id }
        resetTokens.remove(user.email.lowercase())
        users.remove(user.id)
        return message("Your account has been deleted.")
    }

    fun forgotPassword(email: String?): Any {
        findByEmail(email)?.let { user ->
            val token = ResetToken(user.email, secret(), now() + 3600)
            resetTokens[user.email.lowercase()] = token
            // The link a mail would carry: the app's deep link, with its manifest's scheme and host.
            log("Password reset link for ${user.email}: https://brivonor.example/password/reset?token=${token.token}&email=${user.email.urlEncoded()}")
        }
        return message("If an account uses this address, a reset link has been sent.")
    }

    fun resetPassword(call: Call): Any {
        val email = call.field("email")?.trim().orEmpty()
        val record = resetTokens[email.lowercase()]
        val user = findByEmail(email)
        val password = call.field("password").orEmpty()
        validate {
            check(user != null && record != null && record.token == call.field("token") && record.expiresAt >= now(),
                "token", "This password reset token is invalid.")
            password(password, call.field("password_confirmation"))
        }
        user!!.passwordHash = hash(password)
        resetTokens.remove(email.lowercase())
        return message("Your password has been reset.")
    }

    // ---- Scooters ----

    fun addScooter(user: User, call: Call): ScooterJson {
        val serial = call.field("serial_number")?.trim().orEmpty()
        val moduleName = call.field("module_name")?.trim().orEmpty()
        val battery = call.field("battery")?.toIntOrNull() ?: 0
        validate {
            check(serial.isNotEmpty(), "serial_number", "The serial number is required.")
            check(scooters.values.none { it.serialNumber.equals(serial, true) }, "serial_number", "The serial number has already been taken.")
            check(moduleName.isNotEmpty(), "module_name", "The module name is required.")
            check(battery in 0..100, "battery", "The battery must be between 0 and 100.")
        }
        val scooter = Scooter(
            newId(), serial, moduleName, call.field("name")?.trim()?.ifEmpty { null } ?: moduleName,
            call.field("mac_address").orEmpty(), battery, now(),
        )
        scooters[scooter.id] = scooter
        memberships += Membership(user.id, scooter.id, Role.OWNER)
        return scooterJson(scooter)
    }

    fun scooterList(user: User) = scootersOf(user).map(::scooterJson)

    /** The scooter [id] if [user] may use it: 404 for an unknown id, 403 for a non-member or non-owner. */
    fun scooterFor(user: User, id: String, ownerOnly: Boolean = false): Scooter {
        val scooter = scooters[id] ?: throw ApiError(404, "Scooter not found.")
        val membership = memberships.firstOrNull { it.userId == user.id && it.scooterId == id }
            ?: throw ApiError(403, "You do not have access to this scooter.")
        if (ownerOnly && membership.role != Role.OWNER) throw ApiError(403, "Only the owner of this scooter can do this.")
        return scooter
    }

    fun updateScooter(user: User, id: String, body: JsonObject?): ScooterJson {
        val scooter = scooterFor(user, id)
        if (body == null || listOf("name", "battery", "location").none(body::has)) {
            throw ApiError(422, "Send a name, battery or location.")
        }
        body.text("name")?.let { name ->
            scooterFor(user, id, ownerOnly = true)
            validate { check(name.isNotBlank(), "name", "The name is required.") }
            scooter.name = name.trim()
        }
        if (body.has("battery")) {
            val battery = body.number("battery")?.toInt()
            validate { check(battery != null && battery in 0..100, "battery", "The battery must be between 0 and 100.") }
            scooter.battery = battery!!
        }
        if (body.has("location")) {
            val location = body.get("location").takeIf { it.isJsonObject }?.asJsonObject
            val latitude = location?.number("latitude")
            val longitude = location?.number("longitude")
            validate {
                check(latitude != null && latitude in -90.0..90.0, "location.latitude", "The latitude must be between -90 and 90.")
                check(longitude != null && longitude in -180.0..180.0, "location.longitude", "The longitude must be between -180 and 180.")
            }
            val stamp = location?.number("updated_at")?.toLong()?.takeIf { it > 0 } ?: now()
            scooter.location = Location(scooter.id, latitude!!, longitude!!, stamp, scooter.id)
        }
        return scooterJson(scooter)
    }

    /** The owner deletes the scooter; a guest leaves it. */
    fun deleteScooter(user: User, id: String): Any {
        scooterFor(user, id)
        if (memberships.any { it.userId == user.id && it.scooterId == id && it.role == Role.OWNER }) removeScooter(id)
        else memberships.removeIf { it.userId == user.id && it.scooterId == id }
        return message("Scooter removed.")
    }

    private fun removeScooter(id: String) {
        scooters.remove(id)
        memberships.removeIf { it.scooterId == id }
        invitations.values.removeIf { it.scooterId == id }
    }

    fun removeUsers(user: User, id: String, body: JsonObject?): ScooterJson {
        val scooter = scooterFor(user, id, ownerOnly = true)
        val userIds = body?.strings("users").orEmpty()
        val inviteIds = body?.strings("invites").orEmpty()
        validate { check(user.id !in userIds, "users", "The owner can't be removed from the scooter.") }
        memberships.removeIf { it.scooterId == id && it.userId in userIds }
        invitations.values.removeIf { it.scooterId == id && it.id in inviteIds }
        return scooterJson(scooter)
    }

    // ---- Invitations ----

    fun invite(user: User, id: String, call: Call): Any {
        val scooter = scooterFor(user, id, ownerOnly = true)
        val email = call.field("email")?.trim().orEmpty()
        val role = call.field("role") ?: "guest"
        validate {
            email(email)
            check(memberships.none { it.scooterId == id && users[it.userId]?.email.equals(email, true) },
                "email", "This person already shares this scooter.")
            check(role == "guest" || role == "admin", "role", "The role must be guest or admin.")
        }
        // The app has no admin role; an admin is stored and shown as a guest.
        val invitation = invitations.values.firstOrNull { it.scooterId == scooter.id && it.email.equals(email, true) }
            ?: Invitation(newId(), scooter.id, email, Role.GUEST, user.id, InvitationStatus.PENDING, 0)
                .also { invitations[it.id] = it }
        renew(invitation)
        return message("Invitation sent.")
    }

    fun pendingInvites(user: User) = invitations.values
        .filter { it.email.equals(user.email, true) && it.status == InvitationStatus.PENDING }
        .map { InvitationJson(it.id, it.role, scooterJson(scooters.getValue(it.scooterId))) }

    private fun invitationFor(user: User, id: String): Invitation {
        val invitation = invitations[id] ?: throw ApiError(404, "Invitation not found.")
        if (!invitation.email.equals(user.email, true)) throw ApiError(403, "This invitation is not addressed to you.")
        return invitation
    }

    fun accept(user: User, id: String): Any {
        val invitation = invitationFor(user, id)
        if (invitation.status == InvitationStatus.EXPIRED) throw ApiError(422, "This invitation has expired.")
        if (memberships.none { it.userId == user.id && it.scooterId == invitation.scooterId }) {
            memberships += Membership(user.id, invitation.scooterId, invitation.role)
        }
        invitations.remove(id)
        val scooter = scooters.getValue(invitation.scooterId)
        notify(invitation.inviterId, "${user.firstName} ${user.lastName} now shares ${scooter.name}.", NotificationType.GENERAL)
        return message("Invitation accepted.")
    }

    fun decline(user: User, id: String): Any {
        invitations.remove(invitationFor(user, id).id)
        return message("Invitation declined.")
    }

    fun resend(user: User, id: String): Any {
        val invitation = invitations[id] ?: throw ApiError(404, "Invitation not found.")
        scooterFor(user, invitation.scooterId, ownerOnly = true)
        renew(invitation)
        return message("Invitation sent again.")
    }

    private fun renew(invitation: Invitation) {
        invitation.status = InvitationStatus.PENDING
        invitation.expiresAt = now() + inviteLifetimeSeconds
        notifyInvitee(invitation)
    }

    /** Marks invitations past their expiry; run before every request. */
    fun expireInvitations() {
        invitations.values.filter { it.status == InvitationStatus.PENDING && now() > it.expiresAt }
            .forEach { it.status = InvitationStatus.EXPIRED }
    }

    // ---- Notifications ----

    private fun notifyInvitee(invitation: Invitation) {
        val inviter = users[invitation.inviterId]
        val scooter = scooters[invitation.scooterId] ?: return
        val invitee = findByEmail(invitation.email) ?: return
        val who = inviter?.let { "${it.firstName} ${it.lastName}" } ?: "Someone"
        notify(invitee.id, "$who invited you to share ${scooter.name}.", NotificationType.INVITE)
    }

    fun notify(userId: String, message: String, type: NotificationType) {
        if (userId in users) notifications += Notification(newId(), userId, message, type, now())
    }

    fun notificationsOf(user: User) = notifications.filter { it.userId == user.id }

    fun privacy() = PrivacyJson(1, "${publicUrl}privacy-policy", "${publicUrl}terms")

    // ---- JSON views ----

    private fun scootersOf(user: User) =
        memberships.filter { it.userId == user.id }.mapNotNull { scooters[it.scooterId] }

    private fun userJson(user: User, role: Role?, full: Boolean): UserJson = UserJson(
        user.id, user.email, user.firstName, user.lastName, user.createdAt, role,
        if (full) scootersOf(user).map(::scooterJson) else emptyList(),
        if (full) user.settings else null,
    )

    fun scooterJson(scooter: Scooter): ScooterJson = ScooterJson(
        scooter.id, scooter.serialNumber, scooter.moduleName, scooter.name, scooter.macAddress,
        scooter.battery, scooter.linkedDate, scooter.location,
        memberships.filter { it.scooterId == scooter.id }
            .mapNotNull { m -> users[m.userId]?.let { userJson(it, m.role, full = false) } },
        invitations.values.filter { it.scooterId == scooter.id }
            .map { InviteEntryJson(it.id, it.status, it.role, it.email) },
    )
}
