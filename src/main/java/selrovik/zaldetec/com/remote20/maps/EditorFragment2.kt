/*
 * Runs a map editor for building a keep-out zone. The fragment gives an Editor its KeepOut model,
 * registers itself as that editor's listener, and reports the finished model to an
 * OnEditorListener. Tapping new point switches the buttons to help text and enables drawing. The
 * editor then calls onEditorNewPoint, which adds the point and opens the radius panel. Save keeps
 * the point, while back or undo calls mModel.remove() and disables drawing. The fragment must come
 * from newInstance so that mEditor and mListener are set before onCreate.
 */
package selrovik.zaldetec.com.remote20.maps

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.KeepOut
import selrovik.zaldetec.com.remote20.databinding.EditorButtonsLayout2Binding

class EditorFragment2 : Fragment(), Editor.EditorListener {

    lateinit var binding: EditorButtonsLayout2Binding
    private var mImeiAddress: String? = null
    lateinit var mListener: OnEditorListener
    /**
     * Shared with the editor through resetEditor. After a hand-off, setupSend replaces it with a
     * fresh KeepOut, and only resetEditor passes the current instance to the editor.
     */
    internal var mModel = KeepOut()

    interface OnEditorListener {
        fun onEditorDone(keepOut: KeepOut?)
    }

    /**
     * One listener is shared by every fade. When any fade ends, it clears the animation on all
     * three panels, so a finished animation is not left attached to a view.
     */
    internal val clearAnimation = object : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            binding.setup.clearAnimation()
            binding.buttons.clearAnimation()
            binding.help.clearAnimation()
        }
    }

    var mEditor: Editor? = null

    companion object {
        internal val TAG = EditorFragment2::class.java.canonicalName

        /**
         * The values are stored only in fields and the Bundle stays empty, so they exist only on
         * the instance built here.
         */
        fun newInstance(editor: Editor, imei: String, listener: OnEditorListener): EditorFragment2 {
            val args = Bundle()
            val fragment = EditorFragment2()
            fragment.arguments = args
            fragment.mEditor = editor
            fragment.mImeiAddress = imei
            fragment.mListener = listener
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on newInstance having set mEditor. The null-safe calls do nothing if it is
        // absent.
        resetEditor()
    }

    fun resetEditor() {
        mEditor?.setModel(mModel)
        mEditor?.setListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.editor_buttons_layout2, container, false)
        binding.setup.visibility = View.GONE
        binding.buttons.visibility = View.VISIBLE
        binding.help.visibility = View.GONE
        // setupSeekBar ends by setting progress to 1, which fills the label and sets the model
        // radius before the view is shown.
        setupNewPoint()
        setupBack()
        setupSave()
        setupSeekBar()
        setupTime()
        setupSend()
        setupButtons()
        return binding.root
    }

    private fun setupButtons() {
        binding.undoBtn.setOnClickListener { savePoint(false) }
    }

    private fun setupNewPoint() {
        binding.newPoint.setOnClickListener {
            val appear = AnimationUtils.loadAnimation(context, R.anim.fade_in).apply {
                duration = 500
            }
            val disappear = AnimationUtils.loadAnimation(context, R.anim.fade_out)
            binding.buttons.apply {
                visibility = View.GONE
                animation = disappear
            }

            binding.help.apply {
                visibility = View.VISIBLE
                setText(R.string.keep_out_help)
                animation = appear
            }
            // Drawing stays enabled until the editor reports a point through onEditorNewPoint,
            // which disables it again.
            mEditor!!.drawingEnabled()
            appear.setAnimationListener(clearAnimation)
            disappear.setAnimationListener(clearAnimation)
        }
    }

    private fun showSetup() {
        context?.let {
            val appear = AnimationUtils.loadAnimation(it, R.anim.fade_in).apply {
                duration = 500
            }
            val disappear = AnimationUtils.loadAnimation(it, R.anim.fade_out)
            binding.help.apply {
                setText(R.string.keep_out_radius_help)
                animation = disappear
            }
            binding.setup.apply {
                visibility = View.VISIBLE
                animation = appear
            }
            // When the value changes, this goes through onProgressChanged, so the radius resets to
            // 2 for each new point.
            binding.seekbar.progress = 1
            appear.setAnimationListener(clearAnimation)
            disappear.setAnimationListener(clearAnimation)
        }
    }

    private fun setupBack() {
        binding.back.setOnClickListener { savePoint(false) }
    }

    private fun setupSave() {
        binding.save.setOnClickListener {
            savePoint(true)
        }
    }

    /**
     * One fade-out instance is shared by help and setup, and the buttons fade back in. Only
     * save=false drops the point and stops drawing.
     */
    private fun savePoint(save: Boolean) {
        val appear = AnimationUtils.loadAnimation(context, R.anim.fade_in).apply {
            duration = 500
        }
        val disappear = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        binding.help.apply {
            visibility = View.GONE
            animation = disappear
        }
        binding.setup.apply {
            visibility = View.GONE
            animation = disappear
        }
        binding.buttons.apply {
            visibility = View.VISIBLE
            animation = appear
        }
        appear.setAnimationListener(clearAnimation)
        disappear.setAnimationListener(clearAnimation)

        if (!save) {
            mModel.remove()
            mEditor!!.drawingDisabled()
        }
    }

    private fun setupSeekBar() {
        // Progress runs from 1 to 13. Steps 1 to 5 give a radius of 2 to 10, and steps 6 to 13
        // give 15 to 50.
        binding.seekbar.max = 13
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                var p = progress
                // Writing progress back re-enters this listener with 1. The local p is clamped
                // anyway, so the current call still uses a radius of 2.
                if (p < 1) {
                    seekBar.progress = 1
                    p = 1
                }
                // Steps 1..5 give a radius of 2..10, further steps add 5 each
                if (p < 6) {
                    binding.label.text = (2.0f * p).toInt().toString()
                    mModel.setRadius((2.0f * p).toInt())
                } else {
                    // For example, progress 8 gives p=3 and a radius of 10+15=25, while progress
                    // 13 gives 50.
                    p -= 5
                    binding.label.text = (10.0f + (5.0f * p)).toInt().toString()
                    mModel.setRadius((10.0f + (5.0f * p)).toInt())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.seekbar.progress = 1
    }

    fun setupTime() {
        binding.time.setOnClickListener { mModel.setupTime(it) }
    }

    fun setupSend() {
        binding.send.setOnClickListener {
            // A zone needs at least one point. Otherwise a non-cancelable alert is shown and the
            // model is kept.
            if (mModel.pointsCount > 0) {
                mListener.onEditorDone(mModel)
                mModel = KeepOut()
            } else {
                AlertDialog.Builder(context!!, R.style.BaseDialog)
                    .setTitle(R.string.attention)
                    .setIcon(R.drawable.info)
                    .setMessage(R.string.set_point_first)
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }.setCancelable(false).show()
            }
        }
    }

    override fun onEditorNewPoint(latLng: LatLng) {
        mEditor!!.drawingDisabled()
        mEditor!!.addPoint(mModel.pointsCount, latLng)
        // Posting to the current thread's looper defers showSetup until this editor callback has
        // returned.
        Handler().post { showSetup() }
    }

    override fun onEditorPointRemoved(marker: Marker) {
        // Keeps the model's points in step with markers that the editor removes from the map.
        mModel.remove(marker)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Toggles rather than disables drawing, so the resulting state depends on the editor's
        // state at destruction.
        mEditor?.toggleDrawingState()
    }
}
