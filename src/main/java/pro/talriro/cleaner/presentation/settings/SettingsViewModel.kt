/*
 * Holds the settings screen's writes. The SD card URI is handed to the WriteSdCardUri interactor
 * on the IO dispatcher, inside viewModelScope. The monitoring flag is written straight to
 * AppPreferences.
 */
package pro.talriro.cleaner.presentation.settings

import android.net.Uri

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import pro.talriro.cleaner.core_ui.BaseViewModel
import pro.talriro.cleaner.data.data.repository.AppPreferences
import pro.talriro.cleaner.files.domain.interactor.WriteSdCardUri

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val writeSdCardUri: WriteSdCardUri,
    private val appPreferences: AppPreferences
) : BaseViewModel() {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    fun writeCardSdUri(uri: Uri) {
        // The base handler is combined with the IO dispatcher, so failures go to that handler. The
        // job is cancelled when the view model is cleared.
        viewModelScope.launch(getViewModelHandler + ioDispatcher) {
            writeSdCardUri.exec(uri)
        }
    }

    fun onIsStatusServiceEnabledChange(isEnabled: Boolean) {
        // This runs on the caller's thread, unlike the URI write.
        appPreferences.isStatusServiceEnabled = isEnabled
    }
}
