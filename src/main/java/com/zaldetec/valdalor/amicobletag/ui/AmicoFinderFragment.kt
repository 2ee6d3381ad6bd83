/*
 * Shows a radar-style waiting screen while the activity-scoped AmicoViewModel searches for friend
 * tags, and places each found tag as a tappable icon around the central image. The search is
 * started from checkGpsStatus, which runs on every resume and on "search again", and only calls
 * viewModel.find() when location providers are on. Otherwise it shows a dialog that leads to
 * location settings. Status changes arrive through findStatus: scanning starts the image animation
 * and progress, done stops them, saves the found tags and lays them out, and an invalid address
 * shows an alert.
 */
package com.zaldetec.valdalor.amicobletag.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import com.zaldetec.valdalor.amicobletag.R
import com.zaldetec.valdalor.amicobletag.adapters.hide
import com.zaldetec.valdalor.amicobletag.adapters.show
import com.zaldetec.valdalor.amicobletag.database.Tag
import com.zaldetec.valdalor.amicobletag.ui.AmicoBleScanner.FriendScanStatus
import com.zaldetec.valdalor.amicobletag.viewmodel.AmicoViewModel

import kotlinx.android.synthetic.main.amico_please_wait.*

import java.util.Random
import kotlin.math.abs
import kotlin.math.min

class AmicoFinderFragment : Fragment() {

    companion object {
        const val TAG = "_PleaseWaitFragment_"
        fun newInstance() = AmicoFinderFragment()
    }

    /**
     * Built on first access and then reused; activity!! throws if the fragment is not attached, so
     * this must only be read while it is.
     */
    val viewModel: AmicoViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(activity!!).get(AmicoViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.amico_please_wait, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cancel_btn.setOnClickListener {
            viewModel.stopSearch()
            it.findNavController().navigateUp()
        }
        search_again_btn.setOnClickListener {
            checkGpsStatus()
        }

        subscribe()
    }

    fun subscribe() {

        // Bound to viewLifecycleOwner, so the observer is dropped with the view; every status
        // hides search_again_btn first, and only DONE shows it again.
        viewModel.findStatus.observe(viewLifecycleOwner, Observer {
            search_again_btn.hide()
            when(it) {
                FriendScanStatus.INVALID_ADDRESS -> {
                    showInvalidAddress()
                    return@Observer

                }
                FriendScanStatus.SCANNING -> {
                    descr_tv.show()
                    descr_tv.text = getString(R.string.searching_friend)
                    cancel_btn.text = getString(android.R.string.cancel)
                    progress.show()
                    if (imageView.drawable is Animatable) {
                        (imageView.drawable as Animatable).start()
                    }
                }
                FriendScanStatus.DONE -> {
                    // The same list feeds both the update and the layout; an empty result skips
                    // updateFriends but still goes through layoutFriends, which clears icons from
                    // a previous search.
                    val friendsToFind = viewModel.friendToFind()

                    if (friendsToFind.isNotEmpty()) {
                        viewModel.updateFriends(friendsToFind)
                    }

                    if (imageView.drawable is Animatable) {
                        (imageView.drawable as Animatable).stop()
                    }

                    layoutFriends(friendsToFind)
                    descr_tv.text = getString(R.string.friend_search_completed)
                    cancel_btn.text = getString(R.string.close)
                    progress.hide()
                    search_again_btn.show()
                }
                else -> {
                    cancel_btn.text = getString(android.R.string.cancel)
                    descr_tv.hide()
                }
            }
        })
    }

    fun layoutFriends(friends: List<Tag>) {

        // Icons from an earlier search are removed first, as the ids below are reused.
        var oldId = 10000001
        // Stops at the first missing id, so it relies on icon ids being consecutive from 10000001.
        while (true) {
            val old = root_layout.findViewById<View>(oldId) ?: break
            root_layout.removeView(old)
            oldId++
        }

        friends.forEachIndexed { idx, friend ->
            val img = ImageView(context!!)
            // Ids follow the list index, e.g. three friends get 10000001 to 10000003, which is
            // what the removal loop above expects.
            img.id = idx + 10000001
            img.setImageResource(friend.imageId)
            img.adjustViewBounds = true
            img.scaleType = ImageView.ScaleType.FIT_XY
            img.layoutParams = ConstraintLayout.LayoutParams(100, 100)
            img.animate().scaleY(1f).scaleX(1f).setDuration(500).startDelay = 200
            img.setOnClickListener {
                val message = friend.name + "\n" + getString(R.string.rssi) + friend.rssi + "\n" + getString(R.string.battery) + friend.batteryLevel
                toast(message)
            }
            root_layout.addView(img)

            // Cloned after addView so the set includes the new icon; the icon sits on a circle
            // around imageView at an rssi-based radius and a random angle from 0 to 359 degrees.
            val constraint = ConstraintSet()
            constraint.clone(root_layout)
            constraint.constrainCircle(img.id, imageView.id, rssiToRadius(friend.rssi, 64), Random().nextInt(360).toFloat())
            constraint.applyTo(root_layout)
        }
    }

    fun toast(messageResId: Int) {
        toast(getString(messageResId))
    }

    fun toast(message: String) {
        Toast.makeText(context!!, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Maps |rssi|, capped at 100, proportionally onto the radar radius, so a weaker signal lands
     * farther out. Example: height 600 and paddingStart 50 give radius 250; rssi -60 gives
     * 60*250/100 = 150 px, and -120 is capped to 250. An rssi of 0 returns radius minus imageSize,
     * e.g. 250-64 = 186.
     */
    fun rssiToRadius(rssi: Int, imageSize: Int) : Int {
        val absRssi = min(abs(rssi), 100) // rssi's are negative

        val radarDiameter = (imageView.height - imageView.paddingStart * 2).toFloat()
        val radarRadius = radarDiameter / 2f
        val pixels = absRssi * radarRadius / 100

        if (absRssi == 0) {
            return (radarRadius - imageSize).toInt()
        }

        println("$TAG - $pixels - ${imageView.height} - $rssi")

        return pixels.toInt()
    }

    /**
     * Not cancelable, so the user must choose. Settings opens only if some activity handles the
     * intent, and returning from it triggers onResume, which checks again. Cancel stops the search
     * and leaves the screen.
     */
    fun showGpsAlert() {
        AlertDialog.Builder(activity!!, R.style.BaseDialog)
                .setTitle(R.string.attention)
                .setMessage(R.string.amico_gps_alert)
                .setPositiveButton(R.string.enable_gps) { dialog, _ ->
                    dialog.dismiss()
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    if (intent.resolveActivity(context!!.packageManager) != null) {
                        startActivity(intent)
                    }
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                    viewModel.stopSearch()
                    findNavController().navigateUp()
                }
                .setCancelable(false)
                .show()
    }

    fun checkGpsStatus() {
        // Does nothing when the fragment is detached. The search starts only when both the GPS and
        // the passive providers are enabled.
        activity?.run {
            val service = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (service.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
                    service.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                viewModel.find()
            } else {
                showGpsAlert()
            }
        }
    }

    fun showInvalidAddress() {
        AlertDialog.Builder(context!!, R.style.BaseDialog)
                .setTitle(R.string.attention)
                .setMessage(R.string.invalid_bt_address)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    // Stops the search but stays on this screen, unlike the cancel button.
                    viewModel.stopSearch()
                }
                .show()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from settings or from the background starts a new
        // search if the providers are on.
        checkGpsStatus()
    }
}
