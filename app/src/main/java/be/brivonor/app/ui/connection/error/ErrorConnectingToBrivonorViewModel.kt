/*
 * Empty view model for the error screen, adding nothing to BaseViewModel.
 */
package be.brivonor.app.ui.connection.error

import be.evrorio.core.ui.base.BaseViewModel

class ErrorConnectingToBrivonorViewModel: BaseViewModel() {
}
