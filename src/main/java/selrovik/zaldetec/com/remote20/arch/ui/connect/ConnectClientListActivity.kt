/*
 * Shows the clients registered on one robot and lets the user delete them, driving every step
 * through ConnectManagerViewModel. The robot id comes from the saved state or the launching Intent
 * and is handed to the view model on start; the mower it publishes triggers a connection, and
 * connection status 12 starts a client-list load. Operation results come back through opStatus,
 * which is observed only while a load or delete is in flight and mapped to progress dialogs or
 * alerts. The inner Adapter renders (imei, name) pairs and routes delete taps back to
 * deleteClient.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.viewmodel.ext.android.getViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingActivity
import selrovik.zaldetec.com.remote20.arch.viewmodel.am4000.ConnectManagerViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.ActivityConnectClientListBinding
import selrovik.zaldetec.com.remote20.databinding.ClientinfoListItemBinding

class ConnectClientListActivity : BindingActivity<ActivityConnectClientListBinding>() {

    companion object {
        const val RobotId = "_RobotId_"
        /**
         * Only builds and returns the Intent with the robot id under the RobotId key; nothing here
         * starts it.
         */
        fun startActivity(from: Activity, robotId: String) = Intent(
            from,
            ConnectClientListActivity::class.java
        ).apply {
            putExtra(RobotId, robotId)
        }

    }

    /**
     * NONE skips locking, since the view model is read only from the main thread through lifecycle
     * callbacks and observers.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ConnectManagerViewModel>()
    }
    var mRobotId: String? = null
    var mMower: MowerBindingModel? = null

    @Suppress("MemberVisibilityCanBePrivate")
    val adapter = Adapter {
        imei, name ->
        deleteClient(imei, name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The UI and observers are set up before the robot id is read, so they exist when onStart
        // passes the id to the view model.
        initUi()
        subscribeToViewModel()

        // A saved id from a recreated activity wins over the Intent extra; if both are null,
        // onStart finishes the activity.
        mRobotId = savedInstanceState?.getString(RobotId)
            ?: intent.getStringExtra(RobotId)
    }

    override fun onStart() {
        super.onStart()
        // Without a robot id the screen has nothing to manage, so it closes instead of running.
        mRobotId?.run {
            viewModel.setRobotId(this)
        } ?: finish()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(RobotId, mRobotId)
    }

    /**
     * Android calls this after onStart, so on recreation the id is passed to the view model a
     * second time.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState?.run {
            mRobotId = getString(RobotId)
            mRobotId?.also {
                viewModel.setRobotId(it)
            } ?: finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return if (item?.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


    fun deleteClient(imei: String, name: String) {
        val areYouSure = getString(R.string.are_you_sure)
        val toDelete = getString(R.string.to_delete)
        val client = getString(R.string.client)
        val attention = getString(R.string.attention)
        val yes = getString(R.string.yes)
        val no = getString(R.string.no)
        // With name "Kitchen" the text reads "<are_you_sure> <to_delete> "Kitchen" <client>?",
        // each part a localized string.
        val message = "$areYouSure $toDelete \"$name\" $client?"
        showAlert(attention, message, yes, {
            dialog, _ ->
            dialog.dismiss()
            run {
                viewModel.removeClient(imei)
                // Each confirmed delete adds an opStatus observer; LOADING_DONE, CANCELLED and
                // closing the FULL alert are what remove it again.
                viewModel.opStatus.observe(this) {
                    updateOperationStatus(it)
                }
            }
        }, no, {
            dialog, _ ->
            dialog.dismiss()
        }, true)
    }

    internal fun updateOperationStatus(status: ConnectManagerViewModel.Status?) {
        // A null status does nothing; unlisted values fall to the empty else branch.
        status?.run {
            when (this) {
                ConnectManagerViewModel.Status.PROCESSING -> processing()
                ConnectManagerViewModel.Status.LOADING -> loading()
                ConnectManagerViewModel.Status.BUSY -> busy()
                ConnectManagerViewModel.Status.SUCCESS -> success()
                ConnectManagerViewModel.Status.ERROR -> error()
                ConnectManagerViewModel.Status.FULL -> full()
                ConnectManagerViewModel.Status.CANCELLED -> cancelled()
                ConnectManagerViewModel.Status.LOADING_DONE -> {
                    dismissDialog()
                    // Removes every opStatus observer owned by this activity, so later statuses
                    // show nothing until a new load or delete subscribes again.
                    viewModel.opStatus.removeObservers(this@ConnectClientListActivity)
                }
                ConnectManagerViewModel.Status.LOADING_ERROR -> cannotLoadList()
                ConnectManagerViewModel.Status.NOT_SUPPORTED -> clientListNotSupported()
                else -> {}
            }
        }
    }

    override fun getLayoutResId() = R.layout.activity_connect_client_list

    fun initUi() {

        // The layout must provide an app bar with a toolbar; otherwise setup stops with a
        // NullPointerException.
        binding.appBar?.toolbar?.run {
            setSupportActionBar(this)
        } ?: throw NullPointerException()

        supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(this)
    }

    fun subscribeToViewModel() {

        viewModel.connectionStatus.observe(this) {
            it?.run {
                updateConnectionStatus(this)
            }
        }

        viewModel.liveMower.observe(this) {
            it?.run {
                // Each mower update replaces mMower; a connection is only requested while the view
                // model reports not connected, so repeated updates do not reconnect.
                mMower = MowerBindingModel(this)
                if (!viewModel.isConnected)
                    mMower?.run {
                        viewModel.connectWith(btAddress)
                    }
            }
        }

        viewModel.mClientsList.observe(this) {
            // A null list is shown as empty rather than leaving the previous rows.
            adapter.clients = it ?: listOf()
        }

        viewModel.status.observe(this) {
            updateUi(it)
        }
    }


    // Connection codes: -1 failed, 0 disconnected, 1 connecting, 2 connected, 3 lost
    fun updateConnectionStatus(it: Int) = when (it) {
        -1 -> onRobotConnectionFailed()
        2 -> onConnected()
        1 -> onRobotConnecting()
        0 -> onDisconnected()
        3 -> onRobotConnectionLost()
        else -> {
        }
    }

    // Status 12 triggers loading of the client list
    fun updateUi(it: Int?) {
        // Any other value, including null, leaves the screen unchanged.
        when (it) {
            12 -> viewModel.run {
                loadClientList()
                // The observer is registered after the load request, so statuses emitted by the
                // load reach updateOperationStatus while it stays subscribed.
                opStatus.observe(this@ConnectClientListActivity) {
                    updateOperationStatus(it)
                }
            }
        }
    }

    fun onConnected() {
        showProgress(getString(R.string.please_wait), true)
    }


    fun onDisconnected() {
        showMessage(R.string.device_disconnected)
    }

    fun onRobotConnectionLost() {
        showAlert(
            R.string.connection_lost,
            R.string.cannot_comunicate_with_device,
            R.string.retry,
            { dialog, _ ->
                dialog.dismiss()
                // The alert stays on screen until the user picks retry or cancel; cancel leaves
                // the screen.
                viewModel.retryConnection()
            },
            android.R.string.cancel,
            { dialog, _ ->
                dialog.dismiss()
                finish()
            })
    }

    fun onRobotConnecting() {

        showProgress(getString(R.string.connection_in_progress), false)
    }

    fun onRobotConnectionFailed() {
        showAlert(
            R.string.error,
            R.string.cannot_comunicate_with_device,
            R.string.retry,
            { dialog, _ ->
                dialog.dismiss()
                viewModel.retryConnection()
            },
            android.R.string.cancel,
            { dialog, _ ->
                dialog.dismiss()
                finish()
            })
    }

    fun processing() {
        // The boolean passed to showProgress differs by case: true for loading and for "please
        // wait" after connecting, false for operations and connecting.
        showProgress(R.string.operation_in_progress, false)
    }

    fun loading() {
        showProgress(R.string.loading_client_list, true)
    }

    fun busy() {
        // Passing 0 and null gives the alert no second action; the final false is passed the same
        // way for every single-button alert here.
        showAlert(
            R.string.error,
            R.string.please_retry_operation,
            R.string.close,
            { a, _ -> a.dismiss() },
            0,
            null,
            false)
    }

    fun success() {
        showAlert(
            R.string.congratulations,
            R.string.operation_completed,
            R.string.close,
            { a, _ -> a.dismiss(); viewModel.loadClientList() },
            0,
            null,
            false)
    }

    fun error() {
        showAlert(
            R.string.error,
            R.string.network_error_operation,
            R.string.close,
            { a, _ -> a.dismiss(); finish() },
            0,
            null,
            false)
    }

    fun cannotLoadList() {
        showAlert(
            R.string.error,
            R.string.download_error,
            R.string.close,
            { a, _ -> a.dismiss(); finish() },
            0,
            null,
            false)
    }

    fun full() {
        showAlert(
            R.string.error,
            R.string.no_more_space_for_registration,
            R.string.close,
            { a, _ ->
                a.dismiss()
                viewModel.run {
                    // Unlike success, the observers are removed right after asking for the reload,
                    // so that reload's statuses are not shown.
                    loadClientList()
                    opStatus.removeObservers(this@ConnectClientListActivity)
                }
            },
            0,
            null,
            false)
    }

    fun clientListNotSupported() {
        showAlert(
            R.string.error,
            R.string.client_management_not_supported,
            R.string.close,
            { a, _ -> a.dismiss(); finish() },
            0,
            null,
            false)
    }

    fun cancelled() {
        // A cancelled operation just clears the dialog and stops listening, without reloading.
        dismissDialog()
        viewModel.opStatus.removeObservers(this@ConnectClientListActivity)
    }

    inner class Adapter(val deleteDelegate: (imei: String, name: String) -> Unit) :
        RecyclerView.Adapter<ClientHolder>() {

        /**
         * Each pair is (imei, name); assigning a new list redraws all rows, as
         * notifyDataSetChanged has no per-item diff.
         */
        var clients = listOf<Pair<String, String>>()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = clients.size

        override fun onBindViewHolder(holder: ClientHolder, position: Int) {
            // Destructures the pair as imei first, name second, while bind takes name first.
            val (imei, name) = clients[holder.adapterPosition]
            // The listener is reset on every bind, so a recycled row deletes the client it now
            // shows, not an earlier one.
            holder.binding.deleteBtn.setOnClickListener {
                deleteDelegate(imei, name)
            }
            holder.bind(name, imei)
        }

        /**
         * Every row uses the same item layout, so viewType is ignored.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClientHolder =
            ClientHolder.create(parent)
    }

    class ClientHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            @Suppress("FunctionName")
            fun create(parent: ViewGroup) =
                ClientHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.clientinfo_list_item, parent, false)
                )
        }

        /**
         * The item layout must be a data-binding layout; otherwise bind returns null and the !!
         * throws when the holder is created.
         */
        val binding = DataBindingUtil.bind<ClientinfoListItemBinding>(view)!!

        /**
         * Missing values fall back to localized placeholders, and executePendingBindings applies
         * the text immediately rather than on the next frame.
         */
        fun bind(name: String?, imei: String?) = itemView.context.resources.run {
            binding.clientName.text = name ?: getString(R.string.unknown)
            binding.clientImei.text = imei ?: getString(R.string.not_available)
            binding.executePendingBindings()
        }
    }
}
