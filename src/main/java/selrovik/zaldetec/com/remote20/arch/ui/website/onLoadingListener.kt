/*
 * Callbacks a WebViewClient uses to report page start and finish.
 */
package selrovik.zaldetec.com.remote20.arch.ui.website

interface onLoadingListener {
    fun onPageLoading()
    fun onPageLoaded()
}
