/*
 * Callback for when the user picks a secondary area.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs;

public interface    SecondaryAreaListener {
    void onClickSecondaryArea(SecondaryAreaViewModel secondaryAreaViewModel);
}
