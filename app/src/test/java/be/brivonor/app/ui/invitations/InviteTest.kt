/*
 * Drives the invitation screen in MainActivity against the test backend. Each test creates
 * accounts, has an owner invite a guest through the API, signs the guest in, then acts on the
 * screen. Results are checked in three places: the navigation destination and the visible texts,
 * the backend's memberships and invitations maps, and the rows read back through the local DAO.
 * The @After hook closes the main screen after each test.
 */
package be.brivonor.app.ui.invitations

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import be.brivonor.app.App
import be.brivonor.app.AppTest
import be.brivonor.app.R
import be.brivonor.app.ui.main.MainActivity
import be.brivonor.backend.Membership
import be.brivonor.backend.Role
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class InviteTest : AppTest() {

    @After
    fun closeScreens() = closeMain()

    /**
     * Creates a bike with a unique serial for the owner and posts a guest invitation for it to the
     * guest's email. It returns the bike id so callers can find the matching invitation or
     * membership.
     */
    private fun invite(owner: Account, guest: Account, name: String): String {
        val bike = newBike(owner, name, serial = uniqueSerial())
        api("POST", "api/scooter/$bike/invite", owner.token, "email" to guest.email, "role" to "guest")
        return bike
    }

    private fun MainActivity.texts() = window.decorView.allTexts()

    /**
     * Blocks on the DAO for the bikes stored locally for the user and keeps only their ids, so a
     * test can wait for a profile refresh to reach the database.
     */
    private fun MainActivity.bikesInRoom(userId: String) =
        runBlocking { App.database.brivonorDao().findByUserIdWithLocation(userId) }.map { it.brivonor.id }

    @Test
    fun aPendingInvitationOpensOnResumeAndAcceptingMakesTheUserAMember() {
        val ann = newAccount()
        val bob = newAccount("Bob")
        signIn(bob)
        val activity = startMain()
        // This is checked before the invitation exists, so a later move to the invite screen can
        // only come from the resume.
        assertNotEquals(R.id.inviteFragment, activity.destination())

        // Ann invites Bob while he is away from the app; coming back to it shows the invitation.
        val bike = invite(ann, bob, "Ann's Brivonor")
        resumeMain()
        waitUntil { activity.destination() == R.id.inviteFragment }
        assertTrue(activity.texts().contains("You have been invited to use Ann's Brivonor."))

        activity.findViewById<View>(R.id.btnAccept).performClick()
        waitUntil { activity.destination() != R.id.inviteFragment }
        assertTrue(backend.memberships.contains(Membership(bob.id, bike, Role.GUEST)))
        assertTrue(backend.invitations.values.none { it.scooterId == bike })
        // The profile refresh on closing brings the bike into Bob's lists.
        waitUntil { activity.bikesInRoom(bob.id) == listOf(bike) }
    }

    @Test
    fun severalInvitationsShowARowEachDeclineRemovesOneAndCloseReturns() {
        val ann = newAccount()
        val cy = newAccount("Cy")
        val bob = newAccount("Bob")
        val annsBike = invite(ann, bob, "Ann's Brivonor")
        val cysBike = invite(cy, bob, "Cy's Brivonor")
        signIn(bob)
        val activity = startMain()
        val rows = activity.findViewById<RecyclerView>(R.id.rvInvites)
        waitUntil { activity.destination() == R.id.inviteFragment && rows.childCount == 2 }
        // Rows are read in child order and the first text of each row is the bike name, so this
        // fixes the listing order to the order the two invitations were sent here.
        assertEquals(listOf("Ann's Brivonor", "Cy's Brivonor"), (0..1).map { rows.getChildAt(it).allTexts().first() })

        rows.getChildAt(0).findViewById<View>(R.id.btnDecline).performClick()
        // One invitation left: the screen shows it on its own.
        waitUntil { activity.texts().contains("You have been invited to use Cy's Brivonor.") }
        // With one invitation left, the list itself is hidden and the single invitation is shown
        // as text.
        assertTrue(!rows.isShown)
        assertTrue(backend.invitations.values.none { it.scooterId == annsBike })

        activity.findViewById<View>(R.id.ivClose).performClick()
        waitUntil { activity.destination() != R.id.inviteFragment }
        // Closing neither accepts nor declines: the remaining invitation stays on the backend and
        // no membership is created.
        assertEquals(listOf(cysBike), backend.invitations.values.filter { it.email == bob.email }.map { it.scooterId })
        assertTrue(backend.memberships.none { it.userId == bob.id })
    }

    @Test
    fun acceptingAWithdrawnInvitationShowsTheServersAnswerAndKeepsTheScreen() {
        val ann = newAccount()
        val bob = newAccount("Bob")
        val bike = invite(ann, bob, "Ann's Brivonor")
        signIn(bob)
        val activity = startMain()
        waitUntil { activity.destination() == R.id.inviteFragment }

        // The invitation is removed under the lock on backend.state, so the removal does not
        // interleave with other code that locks the same state. The screen still shows the
        // invitation, so the accept below hits a missing one.
        synchronized(backend.state) { backend.invitations.values.removeIf { it.scooterId == bike } }
        activity.findViewById<View>(R.id.btnAccept).performClick()
        waitUntil { activity.texts().contains("Invitation not found.") }
        assertEquals(R.id.inviteFragment, activity.destination())
        assertTrue(backend.memberships.none { it.userId == bob.id })
    }
}
