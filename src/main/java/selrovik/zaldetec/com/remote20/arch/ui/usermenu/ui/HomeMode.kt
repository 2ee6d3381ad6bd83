/*
 * Lists the two home modes, STATIC and ACTIVE.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui

enum class HomeMode { STATIC, ACTIVE}
