/*
 * Menu page whose main content is a RainSensorHelpFragment, which replaces whatever main_content
 * held and is tagged with its class's canonical name; without a fragment manager nothing is added.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.pages

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000.RainSensorHelpFragment

class RainSettingsFragment : Am4000BaseMenuFragment(){


    override fun addMainContent(parentId: Int) {
        val f = RainSensorHelpFragment.newInstance()
        val tag = RainSensorHelpFragment::class.java.canonicalName
        fragmentManager?.beginTransaction()?.replace(R.id.main_content, f, tag)?.commit()
    }

    companion object {

        const val RainValueKey = "rainValue"
        const val TAG = "RainSettingsFragment"
    }
}
