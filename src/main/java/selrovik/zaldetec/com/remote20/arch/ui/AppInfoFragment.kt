/*
 * Screen that shows the app version and the profile details held by the Application, with buttons
 * to rerun the update through the splash screen, open a store link, open the system app-details
 * page and open a privacy link. The store button's visibility follows updateAvailable. That value
 * starts from newInstance and is later replaced by the shared activity view model's LiveData, and
 * each change triggers updateUi. The options menu is emptied while this fragment is shown.
 */
package selrovik.zaldetec.com.remote20.arch.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.button.MaterialButton

import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.SplashActivity
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.ui.base.hide
import selrovik.zaldetec.com.remote20.arch.ui.base.show
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivityViewmodel

class AppInfoFragment : Fragment() {


  companion object {
    const val TAG = "_APP_INFO_"
    /**
     * Both values go into plain fields rather than the arguments bundle. The view model observers
     * overwrite them once the view exists.
     */
    fun newInstance(storeUrl: String? = null, updateAvailable: Boolean = false): AppInfoFragment {
      return AppInfoFragment().also {
        it.storeUrl = storeUrl
        it.updateAvailable = updateAvailable
      }
    }
  }

  /**
   * This is scoped to the host activity, so it shares state with other users of the same view
   * model. The first access needs an attached activity because of the !! operator.
   */
  val viewModel by lazy { ViewModelProviders.of(activity!!).get(MainActivityViewmodel::class.java) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)
  }

  override fun onPrepareOptionsMenu(menu: Menu) {
    // Clearing on every prepare removes all menu items while this fragment is visible.
    menu.clear()
  }

  var storeUrl: String? = null
  var updateAvailable: Boolean = false
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.app_info_layout, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val activity = requireActivity()
    val packageName = activity.packageName
    val packageManager = activity.packageManager
    val application = activity.application as Application
    val resources = activity.resources
    try {
      val i = packageManager.getPackageInfo(packageName, 0)
      val version = i.versionName
      // longVersionCode exists from API 28. Older devices widen the int versionCode, so
      // versionName 1.2 with code 34 renders as the label followed by "1.2 - 34".
      val code =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) i.longVersionCode else i.versionCode.toLong()
      view.findViewById<TextView>(R.id.version_text)
        .text =
        "${resources.getString(R.string.appinfo_version)} $version - $code"
      view.findViewById<TextView>(R.id.profile_db_version).text =
        "${resources.getString(R.string.appinfo_profile_db_version)} ${application.profileDbVersion}"
      view.findViewById<TextView>(R.id.profile_version).text =
        "${resources.getString(R.string.appinfo_profile_version)} ${application.profileVersion}"
      view.findViewById<TextView>(R.id.profile_revision).text =
        "${resources.getString(R.string.appinfo_profile_fw_version)} ${application.profileDatabaseVersion}"
      view.findViewById<TextView>(R.id.profile_name).text =
        "${resources.getString(R.string.appinfo_profile_name)} ${application.profileName}"
      view.findViewById<MaterialButton>(R.id.fw_update_btn)
        .setOnClickListener {
          // Resetting the last update date forces the splash screen to update again
          PresfManager.getInstance().apply { setLastUpdateDate(0) }
          // Finishing the current activity after launching the splash removes it from the back
          // stack.
          val startMain = Intent(context, SplashActivity::class.java)
          startActivity(startMain)
          this@AppInfoFragment.activity?.finish()
        }
      requireView().findViewById<MaterialButton>(R.id.store_btn).setOnClickListener {
        // A null or empty storeUrl produces no intent, so the tap does nothing. The URL is read at
        // tap time, so it reflects the latest observed value.
        val i = if (storeUrl.isNullOrEmpty()) null else Intent(Intent.ACTION_VIEW)
        i?.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
        i?.data = Uri.parse(storeUrl)
        i?.also { startActivity(it) }
      }
      view.findViewById<MaterialButton>(R.id.app_info_btn).setOnClickListener {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
        // The package: URI tells the settings screen which app's details to open.
        intent.data = Uri.parse("package:$packageName")
        startActivity(intent)
      }
      view.findViewById<MaterialButton>(R.id.privacy_info)
        .setOnClickListener {
          val context = it.context
          val url = getString(R.string.privacy_link)
          val intent = Intent(Intent.ACTION_VIEW).apply {
            val uri: Uri = Uri.parse(url)
            data = uri
          }
          val packageManager = context.packageManager
          // The launch is skipped when no activity can handle the link, avoiding
          // ActivityNotFoundException.
          if (intent.resolveActivity(packageManager) != null) {
            context.startActivity(intent)
          }

        }
      if (resources.getBoolean(R.bool.has_privacy_policy))
        view.findViewById<MaterialButton>(R.id.privacy_info).show()
      else view.findViewById<MaterialButton>(R.id.privacy_info).hide()
    } catch (e: PackageManager.NameNotFoundException) {
      e.printStackTrace()
    }
    viewModel.storeUrl.observe(viewLifecycleOwner, Observer {
      // No UI refresh is needed here because the store URL is only read when the button is tapped.
      storeUrl = it
    })
    viewModel.updateAvailable.observe(viewLifecycleOwner, Observer {
      updateAvailable = it
      updateUi()
    })
    // This applies the value from newInstance right away, before LiveData delivers its first value
    // once the view lifecycle starts.
    updateUi()
  }

  fun updateUi() {
    // requireView throws if the view is gone. The observers calling this are bound to
    // viewLifecycleOwner, which keeps those calls within the view's lifetime.
    if (updateAvailable) requireView().findViewById<MaterialButton>(R.id.store_btn).show()
    else requireView().findViewById<MaterialButton>(R.id.store_btn).hide()
  }
}
