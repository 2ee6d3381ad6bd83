/*
 * One menu entry: title and icon resource ids, a bold flag, an optional highlighted icon and a
 * callback.
 */
package selrovik.zaldetec.com.remote20.appbarmenu

data class ActionMenuItem(
        val titleRes: Int,
        val iconRes: Int,
        val isBold: Boolean = false,
        val highlightedIconRes: Int? = null,
        val action: () -> Unit
)
