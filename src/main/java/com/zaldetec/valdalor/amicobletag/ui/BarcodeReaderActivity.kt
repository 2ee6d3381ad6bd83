/*
 * A barcode capture screen built on the library's BarcodeCaptureActivity, which drives the camera
 * and reports tracked codes through onBarcodeTracked. onCreate replaces the content with the app
 * layout and then wires the toolbar and the flash chip. The first non-null barcode ends the
 * activity with RESULT_OK and its raw value under BARCODE_FIELD; leaving with back or the up arrow
 * returns without that extra. Callers start it through the companion helpers, which both use
 * BARCODE_RC as the request code.
 */
package com.zaldetec.valdalor.amicobletag.ui

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.gms.vision.barcode.Barcode
import com.zaldetec.valdalor.amicobletag.R
import it.valsavik.vision.barcodereaderlibrary.BarcodeCaptureActivity
import kotlinx.android.synthetic.main.barcode_reader.*

class BarcodeReaderActivity : BarcodeCaptureActivity() {

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        // The layout must be set before the setup calls below, which look up toolbar and
        // flash_onoff_btn in it.
        setContentView(R.layout.barcode_reader)

        setupToolbar()
        setupView()
        setupFlashButton()

    }


    private fun setupToolbar() {
        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(mToolbar)

        // The non-null assertions rely on setSupportActionBar having just installed the toolbar.
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(R.string.read_barcode)
    }

    private fun setupFlashButton() {
        // The chip starts hidden; its listener is attached anyway, so the toggle works whenever it
        // is shown.
        flash_onoff_btn.setVisibility(View.GONE)
        flash_onoff_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Nothing happens while cameraSource is null. Any mode other than ON switches to
                // ON, and ON switches to OFF; the icon is the same in both cases and only the
                // background colour shows the state.
                cameraSource?.let { cameraSource ->
                    if (cameraSource.flashMode != Camera.Parameters.FLASH_MODE_ON) {
                        cameraSource.flashMode = Camera.Parameters.FLASH_MODE_ON
                        flash_onoff_btn.setChipIconResource(R.drawable.ic_lightbulb_filled_white_24dp)
                        flash_onoff_btn.setChipBackgroundColorResource(R.color.on_bg)
                    } else {
                        cameraSource.flashMode = Camera.Parameters.FLASH_MODE_OFF
                        flash_onoff_btn.setChipIconResource(R.drawable.ic_lightbulb_filled_white_24dp)
                        flash_onoff_btn.setChipBackgroundColorResource(R.color.off_bg)
                    }
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                // The up arrow behaves like the back key and finishes without a result.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBarcodeTracked(barcode: Barcode?) {
        super.onBarcodeTracked(barcode)
        // super sees every value, but only a non-null barcode ends the screen; null reports keep
        // scanning.
        if (barcode != null) {
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra(BARCODE_FIELD, barcode.rawValue)
            )
            finish()
        }
    }

    companion object {
        const val BARCODE_FIELD = "_barcode_"
        const val BARCODE_RC = 2002

        fun startActivity(from: Activity) {
            from.startActivityForResult(Intent(from, BarcodeReaderActivity::class.java), BARCODE_RC)
        }

        /**
         * This overload delivers the result to the fragment's own onActivityResult instead of the
         * activity's.
         */
        fun startActivity(from: Fragment) {
            from.startActivityForResult(Intent(from.context, BarcodeReaderActivity::class.java), BARCODE_RC)
        }

    }

}
