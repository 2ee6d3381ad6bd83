/*
 * Entry page of the menu, which offers saving in two ways: a Save action in the options menu and a
 * dialog on back press that asks whether to leave, stay, or save and exit. Both saving routes end
 * in save(). It asks the shared viewModel to save and, only when that reports success, enables
 * writing and retries the connection.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import selrovik.zaldetec.com.remote20.R

class MenuStartPageFragment :Am4000BaseMenuFragment(){


    companion object{
        const val TAG = "MenuStartFragment"

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the framework never calls onCreateOptionsMenu, so the Save action
        // would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when(item.itemId) {
            // Returning true marks the tap as consumed, so no other handler processes it.
            R.id.action_save -> {
                save()
                true
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.am4000_menu_layout, container, false)
    }

    override fun onBackPressed(): Boolean {
        System.out.println("MenuStartPageFragment - OnBackPressed")
        showSaveAlert()
        // Every back press opens the dialog, and its buttons then decide whether to leave, stay or
        // save.
        return false
    }


    fun showSaveAlert(){
        // context!! throws if the fragment is not attached to a context when the dialog is built.
        AlertDialog.Builder(context!!, R.style.BaseDialog)
                .setTitle(R.string.save_alert_title)
                .setIcon(R.drawable.interrorgativo)
                .setMessage(getString(R.string.save_alert_message))
                .setPositiveButton(getString(R.string.yes), {
                    di,_->
                    di.dismiss()
                    // Yes finishes the activity without calling save.
                    activity?.finish()
                })
                .setNegativeButton(getString(R.string.no)){
                    di,_->
                    di.dismiss()

                }
                .setNeutralButton(R.string.save_and_exit){
                    // "Save and exit" saves; the activity finishes once the write completes.
                    di,_ ->
                    di.dismiss()
                    save()
                }
                .show()
    }

    fun save(){

        // enableWrite and then retryConnection run, in that order, only when viewModel.save
        // returns true; on false nothing else happens.
        if(viewModel.save()){

            viewModel.enableWrite()
            viewModel.retryConnection()
        }
    }


}
