/*
 * Back-press callback: a handler plus a flag telling callers whether it is exclusive.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.robot4000;

public interface OnBackPressedListener {
    boolean isExclusive();

    void onBackPressed();
}
