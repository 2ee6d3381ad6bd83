/*
 * Menu page that fills main_content with a nested ProfileFragment, which lists the profile
 * obtained from the shared navigator in a RecyclerView. The list's adapter, layout manager and
 * item click handling all come from that profile object. They are set again on every non-null
 * emission.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import it.valsavik.ambrogiolibrary.customview.utility.ItemClickSupport

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.robot4000.Robot4000ViewModel
import selrovik.zaldetec.com.remote20.databinding.Am4000ProfileLayoutBinding

class RobotSettingsFragment :Am4000BaseMenuFragment(){

    override fun addMainContent(parentId: Int) {
        fragmentManager?.beginTransaction()?.replace(R.id.main_content, ProfileFragment(),"ProfileFragment")?.commit()
    }

    override fun onBackPressed(): Boolean {
        System.out.println("RobotSettingsFragment - OnBack")
        // Returns true on every back press without saving or showing a dialog.
        return true
    }

    class ProfileFragment : Fragment(){

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            return inflater.inflate(R.layout.am4000_profile_layout, container, false)
        }

        /**
         * Bound lazily from the fragment's view on first use, so it must first be read after
         * onCreateView; view!! throws otherwise.
         */
        val binding by lazy {

            val mBinding :Am4000ProfileLayoutBinding= DataBindingUtil.bind(view!!)!!
            mBinding
        }

        val viewModel by lazy {
            ViewModelProviders.of(activity!!).get(Robot4000ViewModel::class.java)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            viewModel.navigator.observe(this, Observer {
                menu ->

                if (menu != null) {
                    // The profile must implement ItemClickSupport.OnItemClickListener, or the cast
                    // below throws ClassCastException.
                    val profile = menu.getProfile(context!!)

                    view.findViewById<RecyclerView>(R.id.rview).adapter = profile.adapter
                    view.findViewById<RecyclerView>(R.id.rview).layoutManager = profile.getLayoutManager(context!!)
                    // Taps on list rows go to the profile itself; this line is also where binding
                    // is first read.
                    ItemClickSupport.addTo(binding.rview).setOnItemClickListener(profile as ItemClickSupport.OnItemClickListener)
                }
            })

        }

        companion object {
            const val TAG = "ProfileFragment"
        }
    }

    companion object {
        const val TAG = "RobotSettingsFragment"
    }
}
