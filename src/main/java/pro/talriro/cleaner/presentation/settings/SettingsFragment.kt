/*
 * Shows the settings list and acts on taps. Views, the adapter and the nav controller are built in
 * onViewCreated and cleared in onDestroyView. The host activity, taken in onAttach, is the toolbar
 * updater. Items are chosen by API level, with the SD card entry only below R. A tap on the
 * monitoring checkbox saves the choice through the view model, then starts or stops StatusService.
 */
package pro.talriro.cleaner.presentation.settings

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import pro.talriro.cleaner.R
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.data.data.repository.AppPreferences
import pro.talriro.cleaner.data.model.SettingsItem
import pro.talriro.cleaner.databinding.FragmentSettingsBinding
import pro.talriro.cleaner.presentation.settings.adapter.SettingsAdapter
import pro.talriro.cleaner.service.StatusService

import timber.log.Timber

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    override val screenName = SCREEN_NAME

    /**
     * These three fields live only between onViewCreated and onDestroyView. Callers must
     * null-check them.
     */
    private var binding: FragmentSettingsBinding? = null
    private var adapter: SettingsAdapter? = null
    private var navController: NavController? = null

    private var activityUpdater: ActivityUpdater? = null
    private val viewModel: SettingsViewModel by viewModels()

    @Inject
    protected lateinit var appPreferences: AppPreferences

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ActivityUpdater, or this cast throws on attach.
        activityUpdater = context as ActivityUpdater
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before setupUI runs, so the RecyclerView gets a non-null adapter.
        adapter = SettingsAdapter(resources)
        navController = Navigation.findNavController(view)

        setupUI()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the toolbar title comes back after returning from child screens.
        activityUpdater?.showToolbar(resources.getString(R.string.settings_screen_name))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        navController = null
        adapter = null
        // Dropping the binding here stops the fragment holding the old view hierarchy after it is
        // destroyed.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        activityUpdater = null
    }

    private fun setupUI() {
        binding?.let {
            it.settingsRv.adapter = adapter
            it.settingsRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            // On API 29 and lower, the list also holds the SD card path item with id 0.
            val settings = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                getSettingsApiLowerR()
            } else {
                getSettings()
            }
            adapter?.let { it.settings = settings }

            // The whole list is swapped at once, so a full refresh is used.
            adapter?.notifyDataSetChanged()
            adapter?.onSettingClick = { setting ->
                // 0: SD card path, 1: about app, 2: status monitoring checkbox
                when(setting.id) {
                    0 -> {
                        navController?.navigate(R.id.action_settingsFragment_to_changeSdCardPathFragment)
                    }
                    1 -> {
                        navController?.navigate(R.id.action_settingsFragment_to_aboutAppFragment)
                    }
                    2 -> {
                        // Only id 2 is built as a CheckBoxItem in either list, so this cast holds
                        // for the items made here.
                        val isChecked = (setting as SettingsItem.CheckBoxItem).isChecked
                        // The preference is saved before the service call. If context is null, the
                        // choice is still saved, but the service is not toggled.
                        viewModel.onIsStatusServiceEnabledChange(isChecked)

                        context?.let { context ->
                            Timber.d("Status service enabled: $isChecked")
                            if (isChecked) {
                                StatusService.start(context)
                            } else {
                                StatusService.stop(context)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun getSettings(): List<SettingsItem> {
        // The checkbox state is read once when the list is built. Later changes only show after
        // the list is rebuilt.
        val isStatusServiceEnabled = appPreferences.isStatusServiceEnabled
        return listOf(
            SettingsItem.CheckBoxItem(
                isChecked = isStatusServiceEnabled,
                id = 2,
                iconResId = R.drawable.ic_settings_monitoring_state,
                name = resources.getString(R.string.setting_state_monitoring_name),
            ),
            SettingsItem.TextItem(
                id = 1,
                iconResId = R.drawable.ic_setting_about_app,
                name = resources.getString(R.string.setting_about_app_name),
            ),
        )
    }

    private fun getSettingsApiLowerR(): List<SettingsItem> {
        val onChangeSdCardPathItem = SettingsItem.TextItem(
            id = 0,
            iconResId = R.drawable.ic_settings_sd_card_change,
            name = resources.getString(R.string.setting_sd_card_change_name),
        )
        val isStatusServiceEnabled = appPreferences.isStatusServiceEnabled
        return listOf(
            onChangeSdCardPathItem,
            SettingsItem.CheckBoxItem(
                isChecked = isStatusServiceEnabled,
                id = 2,
                iconResId = R.drawable.ic_settings_monitoring_state,
                name = resources.getString(R.string.setting_state_monitoring_name),
            ),
            SettingsItem.TextItem(
                id = 1,
                iconResId = R.drawable.ic_setting_about_app,
                name = resources.getString(R.string.setting_about_app_name),
            ),
        )
    }

    private companion object {
        private const val SCREEN_NAME = "SettingsFragment"
    }
}
