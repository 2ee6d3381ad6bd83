/*
 * Replaces the commands an existing CommandAdapter shows and rebinds all rows.
 */
@file:JvmName("Robot4000CommandDialogKt")

package selrovik.zaldetec.com.remote20.commands

internal fun CommandAdapter.setCommands(commands: List<CommandModel>) {
    this.commands = commands
    notifyDataSetChanged()
}
