/*
 * Abstract base for the menu backends that holds only the shared RobotCfg. Subclasses implement
 * the remaining IMenuAm4000 methods and validateConfig.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.RobotCfg;

public abstract class MenuNavigator implements IMenuAm4000 {

	protected RobotCfg robotCfg;

	public MenuNavigator(RobotCfg robotCfg) {
		this.robotCfg = robotCfg;
	}

	protected abstract boolean validateConfig();


	@Override
	public void setRobotCfg(RobotCfg robotCfg) {
		this.robotCfg = robotCfg;
	}

	@Override
	public RobotCfg getRobotCfg() {
		return robotCfg;
	}
}
