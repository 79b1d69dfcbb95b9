/*
 * Exercises the My Brivonor tab and a bike's detail screen from end to end. Each test first builds
 * accounts, bikes, memberships and invitations through api calls and the backend maps, then opens
 * the screen with the helpers of MyBrivonorScreenTest. It acts through taps, toolbar menus,
 * dialogs and pull-to-refresh, and checks both what the screen shows and the resulting backend or
 * local database state. Setup that a screen should show is done before openDetail; changes made
 * after a screen is open are checked only after pullToRefresh.
 */
package be.brivonor.app.ui.main.mytaito

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import be.brivonor.app.App
import be.brivonor.app.R
import be.brivonor.app.networking.models.UserRole
import be.brivonor.backend.InvitationStatus
import be.brivonor.backend.Role
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MyBrivonorTest : MyBrivonorScreenTest() {

    /**
     * Sends a guest invitation through the api as owner, then returns the backend record with the
     * same bike and address; first() throws NoSuchElementException when the request created none,
     * so a refused invite fails the test here.
     */
    private fun invite(bike: String, owner: Account, email: String) =
        api("POST", "api/scooter/$bike/invite", owner.token, "email" to email, "role" to "guest")
            .let { backend.invitations.values.first { it.scooterId == bike && it.email == email } }

    /**
     * The invitation is created first because its id is part of the accept path; accepting with
     * the guest's token makes the guest a member of bike.
     */
    private fun share(bike: String, owner: Account, guest: Account) =
        api("POST", "api/invites/${invite(bike, owner, guest.email).id}/accept", guest.token)

    /**
     * name must match the bike's shown title; the tests that call newBike without a name rely on
     * the default "Ann's Brivonor".
     */
    private fun openDetail(account: Account, name: String = "Ann's Brivonor", connected: Boolean = false) {
        openMyBrivonor(account, connected)
        // item() throws when the text is not shown yet, so the list must have loaded the bike
        // before the tap.
        waitUntil { allTexts().contains(name) }
        tap(item(name))
        // Checking the name as well as the destination ensures the detail has bound this bike's
        // data, not merely navigated.
        waitUntil { destination == R.id.myBrivonorDetailFragment && text(R.id.tvBrivonorName) == name }
    }

    /**
     * Returns the drawable resource id that the Robolectric shadow recorded, so it can be compared
     * with R.drawable constants.
     */
    private fun icon(view: View, id: Int) = shadowOf(view.findViewById<ImageView>(id).drawable).createdFromResId

    /**
     * Finds the row through its shown text, so it throws if that row is not on screen.
     */
    private fun trailing(row: String) = item(row).findViewById<TextView>(R.id.tvTrailingText)

    @Test
    fun myBikesShowsEachBikeWithTheConnectedOneMarkedAndRefreshes() {
        val ann = newAccount()
        newBike(ann, "City bike")
        val cargo = newBike(ann, "Cargo bike", serial = "00112233aabb")
        openMyBrivonor(ann, connected = true)
        // Cargo bike gets its own serial, and the checks expect only City bike to show as
        // connected; its icon can change after the rows appear, so eventually retries until both
        // conditions hold.
        eventually { allTexts().containsAll(listOf("City bike", "Cargo bike")) && icon(item("City bike"), R.id.ivConnectedType) == R.drawable.ic_bluetooth }

        // The connected row's Bluetooth area has no layer, while the other row's area uses a
        // hardware layer.
        assertEquals(View.LAYER_TYPE_NONE, item("City bike").findViewById<View>(R.id.clBluetooth).layerType)
        assertEquals(R.drawable.ic_no_bluetooth, icon(item("Cargo bike"), R.id.ivConnectedType))
        assertEquals(View.LAYER_TYPE_HARDWARE, item("Cargo bike").findViewById<View>(R.id.clBluetooth).layerType)

        // The rename is made only on the server side, so "Cargo" can appear only through the
        // reload that pullToRefresh starts.
        backend.scooters.getValue(cargo).name = "Cargo"
        pullToRefresh()
        waitUntil { allTexts().contains("Cargo") }
        // The reload keeps the owner's role, which the detail's owner-only tools read.
        assertTrue(runBlocking { App.database.userBrivonorCrossRefDao().findAllEntities() }.all { it.role == UserRole.OWNER })

        // Position 2 is the add tile after the two bikes; scrolling lays it out so that item() can
        // find it.
        activity.findViewById<RecyclerView>(R.id.rvTaitos).scrollToPosition(2)
        waitUntil { true }
        tap(item("Add a Brivonor"))
        assertEquals(R.id.connectToBrivonorFragment3, destination)
    }

    @Test
    fun bikeDetailShowsMembersAndInvitationsAndRefreshes() {
        val ann = newAccount()
        val bike = newBike(ann)
        share(bike, ann, newAccount("Bob"))
        invite(bike, ann, "carol@brivonor.test")
        // An expiresAt of 0 makes dave's invitation expired, while carol's stays pending.
        invite(bike, ann, "dave@brivonor.test").expiresAt = 0
        openDetail(ann)
        waitUntil { allTexts().contains("dave@brivonor.test") }

        assertEquals("No Bluetooth connection", text(R.id.tvConnectedType))
        assertEquals("owner", trailing("Ann Lee").text)
        assertEquals("guest", trailing("Bob Lee").text)
        // A width of zero would mean the name or label was not laid out within the row.
        assertTrue(shown("Bob Lee").width > 0 && trailing("Bob Lee").width > 0) // laid out inside the row
        assertEquals(R.drawable.ic_pending, icon(item("carol@brivonor.test"), R.id.ivTrailingIcon))
        assertEquals("Expired", trailing("dave@brivonor.test").text)
        assertEquals(activity.getColor(R.color.red), trailing("dave@brivonor.test").currentTextColor)

        // erin's invitation is made after the detail opened, so it must be absent until the
        // refresh brings it in.
        invite(bike, ann, "erin@brivonor.test")
        pullToRefresh()
        waitUntil { allTexts().contains("erin@brivonor.test") }
    }

    @Test
    fun aGuestGetsNoOwnerToolsAndAGoneBikeIsAnsweredWithTheServersMessage() {
        val ann = newAccount()
        val bob = newAccount("Bob")
        val bike = newBike(ann)
        share(bike, ann, bob)
        openDetail(bob)

        // For a guest the edit action is not in the menu at all, rather than hidden.
        assertNull(toolbarMenu().findItem(R.id.action_edit))
        assertFalse(activity.findViewById<View>(R.id.tbAddUser).isShown)

        // The owner deletes the bike behind the guest's back; the refresh then shows the server's
        // error text in a snackbar.
        api("DELETE", "api/scooter/$bike", ann.token)
        pullToRefresh()
        waitUntil { snackbarText() == "Scooter not found." }
    }

    @Test
    fun theOwnerRenamesTheBikeButNotToAnEmptyName() {
        val ann = newAccount()
        val bike = newBike(ann)
        openDetail(ann)

        menu(R.id.action_edit)
        // An empty name is refused locally with a field error, and nothing is saved.
        type(R.id.etBrivonorName, "")
        menu(R.id.action_save)
        assertEquals("This field is required", activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilBrivonorName).error)

        type(R.id.etBrivonorName, "Speedy")
        menu(R.id.action_save)
        // The title updates on screen, and the backend record carries the new name.
        waitUntil { text(R.id.tvBrivonorName) == "Speedy" }
        assertEquals("Speedy", backend.scooters.getValue(bike).name)
    }

    @Test
    fun theOwnerInvitesSomeoneByAValidAddress() {
        val ann = newAccount()
        val bike = newBike(ann)
        openDetail(ann)
        tap(R.id.tbAddUser)
        // The invite sheet is the only DialogFragment among the nav host's children; single()
        // throws if there are none or several.
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<DialogFragment>().single().requireView()

        // An address without a domain sets the field error and sends nothing, as the empty
        // invitations map shows.
        type(R.id.etEmail, "carol@", sheet)
        tap(sheet.findViewById(R.id.btnSendInvite))
        assertTrue(sheet.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tilEmailAddress).error != null)
        assertTrue(backend.invitations.isEmpty())

        type(R.id.etEmail, "carol@brivonor.test", sheet)
        tap(sheet.findViewById(R.id.btnSendInvite))
        waitUntil { destination == R.id.inviteSentFragment }
        assertEquals("Invitation sent to carol@brivonor.test", text(R.id.tvInviteSentTitle))
        val invitation = backend.invitations.values.single()
        // The sheet always sends the guest role for the typed address and this bike.
        assertEquals(listOf("carol@brivonor.test", bike, Role.GUEST), listOf(invitation.email, invitation.scooterId, invitation.role))

        // Closing the confirmation returns to the detail, which then lists the new invitation with
        // the pending icon.
        tap(R.id.ivClose)
        waitUntil { destination == R.id.myBrivonorDetailFragment && allTexts().contains("carol@brivonor.test") }
        assertEquals(R.drawable.ic_pending, icon(item("carol@brivonor.test"), R.id.ivTrailingIcon))
    }

    @Test
    fun theOwnerRemovesSelectedMembersAndInvitationsButNotHimself() {
        val ann = newAccount()
        val bob = newAccount("Bob")
        val bike = newBike(ann)
        share(bike, ann, bob)
        invite(bike, ann, "carol@brivonor.test")
        openDetail(ann)
        waitUntil { allTexts().contains("carol@brivonor.test") }

        menu(R.id.action_edit)
        // In edit mode the owner's own row shows no checkbox, so the tap on it selects nothing.
        tap(item("Ann Lee"))
        assertFalse(item("Ann Lee").findViewById<View>(R.id.cbSelect).isShown)
        tap(item("Bob Lee"))
        tap(item("carol@brivonor.test"))
        tap(R.id.tvDeleteSelected)
        // Confirms the delete dialog with its positive button.
        answerDialog()

        // Waits for the server side first, since the removed rows animate away.
        waitUntil { allTexts().contains("Ann Lee") && backend.invitations.isEmpty() }
        // views() skips rows that have no adapter position, so rows still animating out stop
        // counting once they are detached from the adapter.
        eventually { !allTexts().contains("Bob Lee") && !allTexts().contains("carol@brivonor.test") }
        // Only the owner's membership remains on the bike.
        assertEquals(listOf(ann.id), backend.memberships.filter { it.scooterId == bike }.map { it.userId })
        assertTrue(backend.invitations.isEmpty())
    }

    @Test
    fun anExpiredInvitationIsResentUnlessTheServerNoLongerHasIt() {
        val ann = newAccount()
        val bike = newBike(ann)
        val dave = invite(bike, ann, "dave@brivonor.test").apply { expiresAt = 0 }
        val erin = invite(bike, ann, "erin@brivonor.test").apply { expiresAt = 0 }
        openDetail(ann)
        // Both expired invitations must be shown before their labels are tapped.
        waitUntil { allTexts().count { it == "Expired" } == 2 }

        // Tapping the Expired label resends the invitation: the label turns back to the role, the
        // icon to pending, and the server status to PENDING.
        tap(trailing("dave@brivonor.test"))
        eventually { trailing("dave@brivonor.test").text == "guest" }
        assertEquals(R.drawable.ic_pending, icon(item("dave@brivonor.test"), R.id.ivTrailingIcon))
        assertEquals(InvitationStatus.PENDING, dave.status)

        // Removing erin's invitation on the server only makes the tap on her still-shown label end
        // in the server's not-found message.
        backend.invitations.remove(erin.id)
        tap(trailing("erin@brivonor.test"))
        waitUntil { snackbarText() == "Invitation not found." }
    }

    @Test
    fun deletingTheConnectedBikeRemovesItAndReleasesTheModule() {
        val ann = newAccount()
        val bike = newBike(ann)
        // The module is connected before the detail opens, so the delete must also release it.
        openDetail(ann, connected = true)

        tap(R.id.btnDeleteBrivonor)
        answerDialog()

        waitUntil { destination == R.id.myBrivonorFragment }
        // The bike is removed from the server and the local database, the service holds no module,
        // and the module reports that it is disconnected.
        assertNull(backend.scooters[bike])
        assertTrue(runBlocking { App.database.brivonorDao().findAllEntities() }.isEmpty())
        assertFalse(allTexts().contains("Ann's Brivonor"))
        assertNull(moduleService.module.value)
        assertFalse(module.isConnected)
    }

    @Test
    fun deletingABikeTheServerNoLongerHasIsAnsweredWithItsMessage() {
        val ann = newAccount()
        val bike = newBike(ann)
        openDetail(ann)
        // The bike is deleted through the api while its detail is open, so the screen still offers
        // the delete button.
        api("DELETE", "api/scooter/$bike", ann.token)

        tap(R.id.btnDeleteBrivonor)
        answerDialog()

        waitUntil { snackbarText() == "Scooter not found." }
        // On failure the screen stays on the detail instead of returning to the list.
        assertEquals(R.id.myBrivonorDetailFragment, destination)
    }
}
