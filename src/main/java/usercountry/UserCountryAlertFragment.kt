/*
 * Enables the confirm button only while the country picker holds a selection. Confirming sends the
 * country's alpha2 code in a user update, puts the returned user into the app store and pops the
 * parent back stack; a failure re-enables the button. isSignedIn turns true once the store's user
 * has a country.
 */
package usercountry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.action.UserState
import app.actions.AppState
import app.actions.AppStore
import app.api.AuthManager
import app.base2.SessionState
import app.databinding.FragmentCountryPickerBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Blocking alert shown while the user has no country: the user picks one and it is saved with
 * PATCH user/me. Back presses do not close it (the dashboard only asks isSignedIn).
 */
class UserCountryAlertFragment : Fragment(), SessionState {

    companion object {
        fun newInstance() = UserCountryAlertFragment()
    }

    private var binding: FragmentCountryPickerBinding? = null
    /**
     * Holds the update request so that onDestroyView can clear it. Unlike dispose, clear leaves
     * the container usable when the view is created again.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCountryPickerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This local copy shadows the nullable field, so the listeners capture a non-null binding.
        val binding = binding ?: return
        // The button starts disabled until the picker's live data reports a country.
        binding.buttonConfirm.isEnabled = false
        binding.countryPicker.cpViewHelper.selectedCountry.observe(viewLifecycleOwner) { country ->
            binding.buttonConfirm.isEnabled = country != null
        }
        binding.buttonConfirm.setOnClickListener {
            val country = binding.countryPicker.cpViewHelper.selectedCountry.value ?: return@setOnClickListener
            // The button stays disabled while the request is in flight, so a second tap cannot
            // send a duplicate update.
            binding.buttonConfirm.isEnabled = false
            disposables.add(
                AuthManager().updateUserParams(hashMapOf("country" to country.alpha2))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ user ->
                        AppStore.getStore().dispatch(UserState(user))
                        parentFragmentManager.popBackStack()
                    }, {
                        binding.buttonConfirm.isEnabled = true
                    })
            )
        }
    }

    override fun onDestroyView() {
        // Clearing disposes a pending request, so its callbacks never touch the binding after it
        // is set to null.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    override fun isSignedIn(): Boolean =
        (AppStore.getStore().state as AppState).userState.user?.country != null
}
