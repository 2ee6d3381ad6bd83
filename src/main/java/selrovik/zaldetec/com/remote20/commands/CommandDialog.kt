/*
 * Base dialog for a row of command shortcuts. It keeps two status integers across recreation,
 * taken from arguments first and from saved state afterwards. onCreateView inflates the binding,
 * then onViewCreated calls the initViewModel hook so subclasses can assign viewModel. setupAdapter
 * needs binding, so it only works after onCreateView.
 */
package selrovik.zaldetec.com.remote20.commands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.MowerShortcutLayoutBinding

abstract class CommandDialog<T : ViewModel> : DialogFragment() {
    lateinit var viewModel: T

    lateinit var binding: MowerShortcutLayoutBinding
    /**
     * -1 means no value was supplied, either here or through arguments.
     */
    var parentStatus : Int = -1
    var status: Int = -1
    lateinit var commands: List<CommandModel>
    var adapter: CommandAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // Saved state takes priority over arguments. Bundle.getInt gives 0 if the key is
            // absent.
            parentStatus = it.getInt(ParentStatusKey)
            status = it.getInt(StatusKey)
        } ?: run {
            parentStatus = arguments?.getInt(ParentStatusKey, -1)?:-1
            status = arguments?.getInt(StatusKey, -1)?:-1
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ParentStatusKey, parentStatus)
        outState.putInt(StatusKey, status)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.mower_shortcut_layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    fun setupAdapter() {
        // With no adapter assigned, the RecyclerView is left without one.
        adapter?.let {
            binding.shortcut.apply {
                adapter = it
                // Shortcuts scroll as a single horizontal row.
                layoutManager = LinearLayoutManager(this@CommandDialog.context, LinearLayoutManager.HORIZONTAL, false)
            }
        }

    }

    /**
     * Runs once binding exists, so overrides can use both binding and the view.
     */
    open fun initViewModel() {

    }

    companion object {
        const val ParentStatusKey : String = "ParentStatusKey"
        const val StatusKey : String = "StatusKey"
    }
}
