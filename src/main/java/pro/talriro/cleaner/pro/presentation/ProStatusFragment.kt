/*
 * Shows which subscription the user holds. Once the view exists, it observes getCurrentSubType on
 * the ProViewModel and then requests a load through getCurrentSubscriptionType, writing each value
 * into a formatted status line. While the fragment is attached, the host activity is reached as
 * ActivityUpdater and shows the toolbar with this screen's title on every start. binding and
 * navController are set only between view creation and view destruction.
 */
package pro.talriro.cleaner.pro.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import pro.talriro.cleaner.core_ui.domain.interactor.interfaces.ActivityUpdater
import pro.talriro.cleaner.pro.R
import pro.talriro.cleaner.pro.data.model.SubscriptionType
import pro.talriro.cleaner.pro.databinding.FragmentStatusProBinding

@AndroidEntryPoint
internal class ProStatusFragment : Hilt_ProStatusFragment() {

    private var activityUpdater: ActivityUpdater? = null
    private var binding: FragmentStatusProBinding? = null

    private val viewModel: ProViewModel by viewModels()

    private var navController: NavController? = null

    override val screenName: String = SCREEN_NAME

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ActivityUpdater, or this cast throws ClassCastException
        // on attach.
        activityUpdater = context as ActivityUpdater
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStatusProBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)

        setupViewModel()
    }

    override fun onStart() {
        super.onStart()
        activityUpdater?.showToolbar(
            resources.getString(
                R.string.pro_status_screen_name
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the view references lets the old view hierarchy be released while the fragment
        // instance may still live on in the back stack.
        binding = null
        navController = null
    }

    override fun onDetach() {
        super.onDetach()
        activityUpdater = null
    }

    private fun setupViewModel() {
        viewModel.apply {
            // Observing with viewLifecycleOwner ties the subscription to this view, so each
            // rebuilt view registers a fresh observer and the old one is removed.
            getCurrentSubType.observe(viewLifecycleOwner, Observer {
                getSubscriptionType(it)
            })
            getCurrentSubscriptionType()
        }
    }

    private fun getSubscriptionType(subscriptionType: SubscriptionType?) {
        // Does nothing once the view is gone; a null subscription type prints "?" in place of its
        // name.
        binding?.apply {
            statusProSubscriptionTypeTv.text = String.format(
                resources.getString(R.string.pro_status_subscription_type),
                subscriptionType?.subscriptionName ?: "?"
            )
        }
    }

    private companion object {

        private const val SCREEN_NAME = "ProStatusFragment"
    }
}
