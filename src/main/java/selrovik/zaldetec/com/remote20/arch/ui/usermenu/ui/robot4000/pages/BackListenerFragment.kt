package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages

import androidx.fragment.app.Fragment

/**
 * A menu page that MenuActivity asks before it goes back.
 */
abstract class BackListenerFragment : Fragment() {

    /**
     * False keeps the page where it is; true lets the activity go back.
     */
    open fun onBackPressed(): Boolean = true
}
