package selrovik.zaldetec.com.remote20.commands

/**
 * One shortcut entry; CommandHolder binds id, icon and label into each row.
 */
class CommandModel(
        /**
         * Shortcut's id.
         */
        internal val id: Int,

        /**
         * Shortcut's icon resource id.
         */

        internal  val iconResId: Int,

        /**
         * Shortcut's label.
         */
        internal val label: String)
