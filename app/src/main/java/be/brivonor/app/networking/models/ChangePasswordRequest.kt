package be.brivonor.app.networking.models

/**
 * Wrapped request class for changing the user password
 *
 * @property oldPassword current user password
 * @property newPassword new user password
 * @property newPasswordConfirmation new user password confirmation
 */
data class ChangePasswordRequest(
        val oldPassword: String,
        val newPassword: String,
        val newPasswordConfirmation: String
)
