/*
 * Shows a bottom sheet that offers the geofence screen for one device. newInstance puts the IMEI
 * and robot id into the fragment arguments, and onCreate reads them back. setupDialog then
 * inflates the sheet and wires two buttons. Both buttons open GeoFenceActivity with those ids and
 * differ only in the tutorial preference they store. After the content is set, the sheet is forced
 * to open fully expanded.
 */
package selrovik.zaldetec.com.remote20.maps.geofence

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.PresfManager

class GeoFenceHomeFragment : BottomSheetDialogFragment() {
    /**
     * These are set in onCreate from the arguments newInstance gives, also when the system
     * recreates the sheet. Reading them before that throws UninitializedPropertyAccessException.
     */
    lateinit var mImeiAddress: String
    lateinit var mRobotId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // A missing key makes !! throw here. If arguments is null, both fields stay unset and
            // the button clicks later throw.
            mImeiAddress = getString(ImeiKey)!!
            mRobotId = getString(RobotIdKey)!!
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val view = View.inflate(dialog.context, R.layout.geofence_home_layout, null)
        // clipToOutline exists only from API 21, so older devices show the image unclipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.findViewById<ImageView>(R.id.image).clipToOutline = true
        }
        view.findViewById<MaterialButton>(R.id.geofence_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                PresfManager.getInstance().showGeoFenceTutorial = true
                GeoFenceActivity.startActivity(dialog.context, mImeiAddress, mRobotId)
            }
        })
        view.findViewById<MaterialButton>(R.id.not_show_again).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // This button stores false so the tutorial is not shown again, then opens the same
                // screen as the other button.
                PresfManager.getInstance().showGeoFenceTutorial = false
                GeoFenceActivity.startActivity(dialog.context, mImeiAddress, mRobotId)
            }
        })
        dialog.setContentView(view)
        ((view.parent) as? View)?.let {
            (it.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior?.let { behavior ->
                if (behavior is BottomSheetBehavior<*>) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED

                }
            }
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    companion object {
        fun newInstance(imei: String, robotId: String):
                GeoFenceHomeFragment {
            val fragment = GeoFenceHomeFragment()
            fragment.arguments = Bundle().apply {
                putString(ImeiKey, imei)
                putString(RobotIdKey, robotId)
            }
            return fragment
        }
        const val ImeiKey = "_Imei_"
        const val RobotIdKey = "_RobotId_"
    }
}
