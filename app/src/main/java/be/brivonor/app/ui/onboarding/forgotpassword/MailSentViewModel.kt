/*
 * Adds no state or behavior of its own to BaseViewModel.
 */
package be.brivonor.app.ui.onboarding.forgotpassword

import be.evrorio.core.ui.base.BaseViewModel

class MailSentViewModel : BaseViewModel()
