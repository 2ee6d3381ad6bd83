/*
 * The activity hosts the navigation graph, closes itself when the device lacks Bluetooth LE, and
 * routes back presses by the current destination. A lazily built view model receives a repository
 * and preferences from dependenciesProvider plus a scanner wrapping the system Bluetooth adapter,
 * so dependenciesProvider must be assigned before viewModel is first read. A successful result for
 * request code 2002 carrying a "_barcode_" extra opens a dialog where the user picks an animal
 * icon and a name, and the tag is then stored through the view model, with a confirmation step
 * when the barcode already exists.
 */
package com.zaldetec.valdalor.amicobletag.ui

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import com.zaldetec.valdalor.amicobletag.R
import com.zaldetec.valdalor.amicobletag.adapters.AnimalAdapter
import com.zaldetec.valdalor.amicobletag.adapters.hide
import com.zaldetec.valdalor.amicobletag.adapters.show
import com.zaldetec.valdalor.amicobletag.database.Tag
import com.zaldetec.valdalor.amicobletag.viewmodel.AmicoViewModel
import com.zaldetec.valdalor.amicobletag.viewmodel.AmicoViewModelFactory
import com.zaldetec.valdalor.amicobletag.viewmodel.DependenciesProvider
import kotlinx.android.synthetic.main.amico_setup_layout.view.*
import java.util.GregorianCalendar

abstract class MainAmicoActivity : AppCompatActivity() {
    /**
     * NONE skips synchronization, so the first read must happen on a single thread; that read
     * happens when viewModel is first built.
     */
    private val mBluetoothAdapter: BluetoothAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter }

    /**
     * ViewModelProviders keeps one AmicoViewModel per activity across configuration changes and
     * calls the factory only when none exists yet, so a recreated activity still builds these
     * arguments, but they go unused.
     */
    val viewModel: AmicoViewModel by lazy {
        ViewModelProviders.of(
            this,
            AmicoViewModelFactory(
                dependenciesProvider.provideAmicoRepository(this),
                AmicoBleScanner(mBluetoothAdapter),
                dependenciesProvider.provideAmicoPreferences(this)
            )
        ).get(AmicoViewModel::class.java)
    }

    /**
     * Reading viewModel before this is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var dependenciesProvider: DependenciesProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.amico_activity)
        // Ensures Bluetooth LE is available on the device.
        packageManager.apply {
            if (missingSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                Toast.makeText(this@MainAmicoActivity, R.string.ble_not_supported, Toast.LENGTH_SHORT)
                    .show()
                // finish only schedules teardown, so onCreate still returns normally after the
                // toast.
                finish()
            }
        }
    }

    private fun PackageManager.missingSystemFeature(name: String): Boolean = !hasSystemFeature(name)

    fun subscribe() {
        // The no-op observer keeps allFriends active while this activity's lifecycle allows, even
        // though nothing here uses the values.
        viewModel.allFriends.observe(this, Observer {  })
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        val navController = findNavController(R.id.amico_nav_host)
        when(navController.currentDestination?.id){
            // On these two destinations back closes the activity instead of popping the back
            // stack.
            R.id.amicoHome, R.id.launchPage -> finish()
            R.id.amicoMapFragment -> navController.navigateUp()
            else -> super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            2002 ->{
                // Cancelled results, a null intent or a missing barcode extra all skip the dialog.
                if(data != null && resultCode == Activity.RESULT_OK){
                    data.getStringExtra("_barcode_")?.let {
                        buildSetupDialog(it)
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun buildSetupDialog(barcode: String){
        val inflate = LayoutInflater.from(this).inflate(R.layout.amico_setup_layout, null,false)
        inflate.list.itemTransformer = ScaleTransformer.Builder()
            .setMaxScale(0.95f)
            .setMinScale(0.8f)
            .setPivotX(Pivot.X.CENTER)
            .setPivotY(Pivot.Y.CENTER)
            .build()
        val adapter = AnimalAdapter()
        inflate.list.adapter = adapter
        inflate.list.setHasFixedSize(true)

        // Confirming without scrolling keeps the first item's icon.
        var selectedIcon = adapter.items[0].first
        val dialog = AlertDialog.Builder(this)
            .setView(inflate)
            .create()
        // The last parameter is the holder that became current; a null holder leaves the previous
        // selection.
        inflate.list.addScrollListener{_, _, _, _, newHolder ->
            newHolder?.let { selectedIcon = adapter.items[it.adapterPosition].first }
        }
        inflate.next_btn.setOnClickListener {
            val petNameTV = inflate.pet_name
            val petName = petNameTV.text.toString()
            // Uppercasing makes lookup and storage share one case, so "ab12" and "AB12" match the
            // same tag.
            val barcodeUpperCase = barcode.toUpperCase()
            if(petName.isEmpty()){
                inflate.pet_name.error = "*required"
            } else {
                // An unknown barcode is added at once; a known one turns the dialog into a
                // confirmation whose replaced listener adds the tag on the next tap with the name
                // captured now.
                if (viewModel.findAmico(barcodeUpperCase) == null) {
                    viewModel.addFriend(Tag(barcodeUpperCase, petName, 0, selectedIcon, -1))
                    dialog.dismiss()
                }else{
                    inflate.error.show()
                    inflate.textInputLayout.hide()
                    inflate.next_btn.text = getString(R.string.aggiungi_comunque)
                    inflate.next_btn.setOnClickListener {
                        viewModel.addFriend(Tag(barcodeUpperCase, petName, 0, selectedIcon, -1))
                        dialog.dismiss()
                    }
                }
            }
        }
        dialog.show()
    }

    // Seconds elapsed since 2000-01-01 00:00:00 local time.
    fun now(): Long {
        // Integer division drops partial seconds, so 1500 ms elapsed yields 1.
        return (GregorianCalendar().timeInMillis -
            GregorianCalendar(2000, 0, 1, 0, 0, 0).timeInMillis) / 1000
    }
}
