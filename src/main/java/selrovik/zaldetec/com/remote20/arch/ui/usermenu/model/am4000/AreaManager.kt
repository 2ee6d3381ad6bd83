/*
 * Holds a replaceable list of area view models, copies it into backupAreas on every assignment,
 * and passes a click at a position to the callback with that area and position.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel

class AreaManager(val click : (SecondaryAreaViewModel, Int) -> Unit) {
    var areas = listOf<SecondaryAreaViewModel>()
        set(value) {
            field = value
            backupAreas = value.toList()
        }

    lateinit var backupAreas : List<SecondaryAreaViewModel>

    fun getAreaAt(pos: Int) = areas[pos]
    val areaCount get() = areas.size

    fun onAreaClicked(pos: Int) {
        click.invoke(getAreaAt(pos), pos)
    }

    /**
     * Reads max from the first area only; an empty list gives 0.
     */
    val areaMax get() = if(areas.isEmpty()) 0 else areas[0].max
}
