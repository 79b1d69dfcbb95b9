package be.brivonor.app.networking.models

import com.google.gson.annotations.SerializedName

/**
 * Wrapped request class for deleting users from a brivonor
 *
 * @property users users to remove
 * @property invites invites to remove
 */
data class DeleteUsersFromBrivonorRequest(
        @SerializedName("users")
        val users: Array<String>,
        @SerializedName("invites")
        val invites: Array<String>
) {
    // Equality and hash only take the users into account
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison, so an instance of any subclass never equals this one.
        if (javaClass != other?.javaClass) return false

        other as DeleteUsersFromBrivonorRequest

        // contentEquals compares elements; == on arrays would compare references only.
        if (!users.contentEquals(other.users)) return false

        return true
    }

    /**
     * Kept in line with equals: requests with equal users but different invites hash alike.
     */
    override fun hashCode(): Int {
        return users.contentHashCode()
    }
}
