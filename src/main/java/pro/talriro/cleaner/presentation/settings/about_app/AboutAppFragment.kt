/*
 * Shows the about-app screen: it puts the screen title in the host activity's toolbar, makes two
 * text rows open external policy pages, and shows the app version. onAttach casts the host to
 * ActivityUpdater and onDetach releases it; the view binding and NavController live from view
 * creation until onDestroyView. The version travels from viewModel.getAppVersionName() through the
 * appVersionName LiveData to the observer, which formats it into the version text. The observer is
 * tied to viewLifecycleOwner, so it stops when the view is destroyed.
 */
package pro.talriro.cleaner.presentation.settings.about_app

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import pro.talriro.cleaner.R
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.databinding.FragmentAboutAppBinding
import pro.talriro.cleaner.presentation.main.MainViewModel
import timber.log.Timber

@AndroidEntryPoint
class AboutAppFragment : Hilt_AboutAppFragment() {

    private companion object {
        private const val SCREEN_NAME = "AboutAppFragment"
    }

    override val screenName: String = SCREEN_NAME

    private val viewModel: MainViewModel by viewModels()

    private var activityUpdater: ActivityUpdater? = null

    private var binding: FragmentAboutAppBinding? = null

    private var navController: NavController? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ActivityUpdater, or this cast throws ClassCastException
        // when the fragment attaches.
        activityUpdater = context as ActivityUpdater
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAboutAppBinding.inflate(inflater, container, false)
        return checkNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)
        setupUI()
        setupViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the title comes back when the screen returns from the background
        // or the back stack. If the updater is null, the toolbar is left unchanged.
        activityUpdater?.showToolbar(resources.getString(R.string.about_app_screen_name))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment stays
        // on the back stack. Later binding?. calls then do nothing.
        binding = null
        navController = null
    }

    override fun onDetach() {
        super.onDetach()
        activityUpdater = null
    }

    /**
     * Устанавливает параметры для элементов пользовательского интерфейса
     */
    private fun setupUI() {
        binding?.apply {
            aboutAppTermsOfUseTv.setOnClickListener {
                openUrl("https://vendor.example/policies/eula.html")
            }
            aboutAppPolicyRightsTv.setOnClickListener {
                openUrl("https://vendor.example/policies/privacy.html")
            }
        }
    }

    /**
     * Открывает ссылку
     * @param url - ссылка
     */
    private fun openUrl(url: String) {
        try {
            // Does nothing if the fragment is not attached. If no installed app can handle the
            // VIEW intent, the exception is logged and the tap has no visible effect.
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    /**
     * Настраивает ViewModel для текущего фрагмента
     */
    private fun setupViewModel() {
        // Bound to viewLifecycleOwner rather than the fragment, so the observer is removed in
        // onDestroyView and is added again when the view is recreated.
        viewModel.appVersionName.observe(viewLifecycleOwner, ::getAppVersionName)
        viewModel.getAppVersionName()
    }

    /**
     * Обрабатывает версию приложения и передает ее элементу контура
     * @param appVersionName - версия приложения
     */
    private fun getAppVersionName(appVersionName: String) {
        binding?.apply {
            // The string resource is a format pattern whose placeholder receives the version
            // value.
            aboutAppVersionTv.text =
                String.format(
                    resources.getString(R.string.about_app_version),
                    appVersionName
                )
        }
    }
}
