/*
 * Shows the user's contacts as a selectable list so they can pick emergency contacts, driven by an
 * InviteContactsPresenter. The presenter is attached once the view exists and detached when it is
 * destroyed. It fills the list through showPendingInvites, and onRefresh sends the current rows
 * back for inviting. When the presenter reports the invites, the screen pops itself and hands the
 * emergency contacts to the previous EmergencyContactFragment.
 */
package app.emergency.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import animation.ViewAnimations
import app.analytics.Analytics
import app.base2.BaseFragment
import app.databinding.FragmentEmergencyContactsBinding
import app.features.ContactRowModel
import app.invite.InviteListener
import app.level.LevelLayoutHelper
import com.privalio.drarorio.sdk.data.InviteModel
import invite.InviteContactsPresenter

class EmergencyContactsFragment : BaseFragment<Any>(), InviteListener {
    override fun onRefresh() {
        // Null until showPendingInvites has built the adapter, and in that case nothing is sent to
        // the presenter.
        val contacts = adapter?.getContacts()
        if(contacts != null){
            presenter?.inviteSelectedContacts(contacts)
        }
    }

    private var binding: FragmentEmergencyContactsBinding? = null

    private var adapter: ContactsAdapter? = null
    private var tracker: ViewAnimations? = null
    private var presenter: InviteContactsPresenter? = null

    companion object{
        fun create() : EmergencyContactsFragment {
            return EmergencyContactsFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = InviteContactsPresenter()
        tracker = ViewAnimations();
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEmergencyContactsBinding
                .inflate(inflater, container, false)
        binding?.root?.let { LevelLayoutHelper.applyLevelStyle(it, requireActivity()) }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.listener = this
        presenter?.attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detach()
    }

    override fun hideProgress() {
        // Finishing the progress closes this screen by popping the back stack at once.
        requireActivity().supportFragmentManager.popBackStackImmediate()
    }

    override fun showInvites(mFriends: MutableList<InviteModel>) {
        // Pops this screen first. If no matching fragment is then among the activity's
        // fragments, nothing is handed back.
        val fragmentManager = requireActivity().supportFragmentManager
        fragmentManager.popBackStackImmediate()
        val supportFragment = (fragmentManager.fragments.firstOrNull {
                it is EmergencyContactFragment
        } as? EmergencyContactFragment)

        // Only contacts flagged isEmergencyContact are passed on; for example, 5 invites with 2
        // flagged hand over a list of 2.
        supportFragment?.setFriends(mFriends.filter { it.isEmergencyContact })
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("emergency.contactList");
    }

    override fun onError(throwable: Throwable) {

        // Clears the loading flag on the binding; the error is only printed and is not shown to
        // the user.
        binding?.loading = false;
        throwable.printStackTrace();
    }

    override fun showPendingInvites(mFriends: MutableList<InviteModel>) {
        // Each row starts selected exactly when its contact is already an emergency contact.
        adapter = ContactsAdapter(mFriends.map {
            ContactRowModel(it, it.isEmergencyContact)
        }, requireContext())
        adapter?.setSelectable(true)

        if(binding != null) {
            binding?.let {
                it.recyclerView.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(context)
                    // The qualified name is needed because inside apply, a bare adapter would
                    // refer to the RecyclerView's own property.
                    adapter = this@EmergencyContactsFragment.adapter
                }
            }
        }
    }

}
