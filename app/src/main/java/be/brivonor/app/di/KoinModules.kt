/*
 * Builds the app's Koin dependency graph: singletons for the two services, the connection helper
 * and a preferences-backed local store, plus view model factories. Koin resolves each get() by
 * type, so every constructor argument must be a type registered in this module or in another
 * loaded module. Some view models take values supplied at injection time, which the lambdas
 * destructure. The DataStore is created through provideLocalDatastore only when LocalDatastore is
 * first requested.
 */
package be.brivonor.app.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import be.brivonor.app.data.datastore.LocalDatastore
import be.brivonor.app.networking.models.Invitation
import be.brivonor.app.service.BrivonorModuleService
import be.brivonor.app.service.BrivonorScanService
import be.brivonor.app.ui.connection.ConnectToBrivonorViewModel
import be.brivonor.app.ui.connection.connected.ConnectedToBrivonorViewModel
import be.brivonor.app.ui.connection.error.ErrorConnectingToBrivonorViewModel
import be.brivonor.app.ui.invitations.InviteViewModel
import be.brivonor.app.ui.main.MainViewModel
import be.brivonor.app.ui.main.dashboard.DashboardViewModel
import be.brivonor.app.ui.main.dashboard.empty.EmptyDashboardViewModel
import be.brivonor.app.ui.main.insights.InsightsTabItemViewModel
import be.brivonor.app.ui.main.insights.InsightsViewModel
import be.brivonor.app.ui.main.insights.findmytaito.FindMyBrivonorViewModel
import be.brivonor.app.ui.main.mytaito.MyBrivonorViewModel
import be.brivonor.app.ui.main.mytaito.detail.AddUserViewModel
import be.brivonor.app.ui.main.mytaito.detail.MyBrivonorDetailViewModel
import be.brivonor.app.ui.main.mytaito.password.ChangePasswordViewModel
import be.brivonor.app.ui.main.mytaito.personalinfo.PersonalInformationViewModel
import be.brivonor.app.ui.main.notifications.NotificationsViewModel
import be.brivonor.app.ui.onboarding.OnboardingViewModel
import be.brivonor.app.ui.onboarding.forgotpassword.ForgotPasswordViewModel
import be.brivonor.app.ui.onboarding.forgotpassword.MailSentViewModel
import be.brivonor.app.ui.onboarding.forgotpassword.ResetPasswordViewModel
import be.brivonor.app.ui.onboarding.login.email.LoginEmailViewModel
import be.brivonor.app.ui.onboarding.login.password.LoginPasswordViewModel
import be.brivonor.app.ui.onboarding.register.password.RegisterPasswordViewModel
import be.brivonor.app.ui.onboarding.register.personal.RegisterPersonalInfoViewModel
import be.brivonor.app.utils.ConnectionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModules {
    /**
     * The lazy delegate builds the module on first access and then returns that same Module
     * instance.
     */
    val module: Module by lazy {
        module {
            single { BrivonorModuleService(get()) }
            single { BrivonorScanService(get()) }
            single {  ConnectionHelper(get(), get(), get())}
            // Kept as a single so the process holds one DataStore for the file, since DataStore
            // allows only one active instance per file. androidContext() works only if Koin was
            // started with an Android context.
            single { LocalDatastore(provideLocalDatastore(androidContext())) }

            // ViewModels
            viewModel { OnboardingViewModel() }
            viewModel { MainViewModel() }
            viewModel { LoginEmailViewModel() }
            viewModel { LoginPasswordViewModel() }
            viewModel { ForgotPasswordViewModel() }
            viewModel { MailSentViewModel() }
            viewModel { ResetPasswordViewModel() }
            viewModel { RegisterPasswordViewModel() }
            viewModel { RegisterPersonalInfoViewModel() }
            viewModel { PersonalInformationViewModel() }

            // Extras
            viewModel { ConnectToBrivonorViewModel(get(), get()) }
            viewModel { ConnectedToBrivonorViewModel() }
            viewModel { ErrorConnectingToBrivonorViewModel() }
            viewModel { DashboardViewModel(get()) }
            viewModel { EmptyDashboardViewModel() }
            viewModel { InsightsViewModel() }
            // The id comes from the caller's injection parameters and may be null. The declared
            // parameter type must match the value passed, or resolution fails at runtime.
            viewModel { (brivonorId: String?)
                -> InsightsTabItemViewModel(brivonorId) }
            viewModel { (brivonorId: String?)
                -> FindMyBrivonorViewModel(brivonorId) }
            viewModel { NotificationsViewModel() }
            viewModel { MyBrivonorViewModel() }
            // Mixes a caller-supplied, non-null id with a dependency resolved from the graph.
            viewModel { (brivonorId: String)
                -> MyBrivonorDetailViewModel(brivonorId, get()) }
            viewModel { ChangePasswordViewModel() }
            // The caller passes its own MutableStateFlow reference, so the view model and the
            // caller read and write the same state.
            viewModel { (invitations: MutableStateFlow<List<Invitation>>)
                -> InviteViewModel(invitations) }
            viewModel { (brivonorId: String)
                -> AddUserViewModel(brivonorId) }
        }
    }

    /**
     * The corruption handler swaps a corrupt file for empty preferences instead of failing reads.
     * The SupervisorJob keeps one failed child from cancelling the whole scope. The IO dispatcher
     * moves file work off the main thread. The file is named after LocalDatastore.DATASTORE_NAME.
     */
    internal fun provideLocalDatastore(context: Context): DataStore<Preferences> {
        return PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = { emptyPreferences() }
            ),
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            produceFile = { context.preferencesDataStoreFile(LocalDatastore.DATASTORE_NAME) }
        )
    }
}
