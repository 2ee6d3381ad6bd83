/*
 * Shows a web page in a WebView and covers each page load with a please-wait dialog. onViewCreated
 * turns on JavaScript and DOM storage, installs a Client that reports back to this fragment
 * through onLoadingListener, then loads the page. When a page starts, Client calls onPageLoading,
 * which opens the dialog. When a page finishes, Client runs a script that fills the page's
 * 'address' field and calls the page's codeAddress function. Only after the script's result comes
 * back does it call onPageLoaded, which dismisses the dialog.
 */
package selrovik.zaldetec.com.remote20.arch.ui.website

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import selrovik.zaldetec.com.remote20.R

class SiteWebView : Fragment(), onLoadingListener {

    /**
     * Dialog for the current load; null until the first page starts, and never cleared after
     * dismissal.
     */
    var mDialog: AlertDialog? = null
    override fun onPageLoading() {
        // Each page start closes any open dialog before showing a new one, so onPageLoaded
        // has only one to dismiss. The !! throws if the fragment has no context.
        mDialog?.dismiss()
        mDialog = AlertDialog.Builder(context!!)
            .setMessage(R.string.please_wait)
            .show()
    }

    override fun onPageLoaded() {
        mDialog?.dismiss()
    }

    class Client(var listener: onLoadingListener?): WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            listener?.onPageLoading()
        }

        /**
         * onPageLoaded is called from the script's callback rather than directly, so the dialog
         * stays up until the injected script has run.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            view?.evaluateJavascript("javascript:document.getElementById('address').value='52027';" +
                    "codeAddress('italy','it','52027');", object : ValueCallback<String> {
                override fun onReceiveValue(s: String?) {
                    println("JavaScript: $s")
                    listener?.onPageLoaded()
                }

            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.webstite_test, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // JavaScript and the client must be set before loadUrl, or the first page would load
        // without the dialog and the injected script.
        requireView().findViewById<WebView>(R.id.web).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.web).settings.domStorageEnabled = true
        requireView().findViewById<WebView>(R.id.web).webViewClient = Client(this)
        requireView().findViewById<WebView>(R.id.web).loadUrl("https://www.mower-shop.example/it/dove-acquistare")
    }
}
