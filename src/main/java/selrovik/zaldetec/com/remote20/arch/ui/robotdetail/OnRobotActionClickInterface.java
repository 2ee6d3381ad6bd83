/*
 * Hook fired when a feature row is tapped, before its activity starts.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail;

public interface OnRobotActionClickInterface {
    void onRobotActionClicked();
}
