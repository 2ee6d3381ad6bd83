/*
 * Extension functions that build and show AppCompat alert and progress dialogs, all styled with
 * R.style.BaseDialog, from a FragmentActivity or a Fragment. The overloads that take string
 * resource ids resolve them with getString and pass the text to the matching String overload,
 * which fills an AlertDialog.Builder and calls show(). Named helpers such as passwordMismatch,
 * onRobotConnectionLost or showError fix the title, message, icon and button wiring for one
 * situation. Every function shows its dialog at once, and the ones that return an AlertDialog give
 * the caller the dialog that is already on screen.
 */
package selrovik.zaldetec.com.remote20.ktx

import android.content.DialogInterface
import android.text.Spanned
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import selrovik.zaldetec.com.remote20.R

/**
 * Builds and shows a dialog on this activity. A button is added only when its listener is non-null
 * and its text is non-null and non-empty, so a label with no listener, or an empty label, leaves
 * that button out. The icon is set only when one is given.
 */
fun FragmentActivity.showAlert(title: String,
                               message: String,
                               @DrawableRes icon: Int? = null,
                               positiveText: String? = null,
                               positive: DialogInterface.OnClickListener? = null,
                               negativeText: String? = null,
                               negative: DialogInterface.OnClickListener? = null,
                               cancelable: Boolean = true
): AlertDialog {
    val builder = AlertDialog.Builder(this, R.style.BaseDialog)
    if (icon != null) builder.setIcon(icon)
    builder.setTitle(title)
    builder.setMessage(message)

    if (positive != null && positiveText?.isNotEmpty() == true) {
        builder.setPositiveButton(positiveText, positive)
    }

    if (negative != null && negativeText?.isNotEmpty() == true) {
        builder.setNegativeButton(negativeText, negative)
    }

    builder.setCancelable(cancelable)

    // show() creates the dialog, displays it and returns it, so callers get a live dialog they can
    // dismiss later.
    return builder.show()
}

/**
 * Resolves the string resources and delegates to the String overload. A null button resource stays
 * null, so that button is dropped under the same rules.
 */
fun FragmentActivity.showAlert(
    @StringRes title: Int,
    @StringRes message: Int,
    @DrawableRes icon: Int? = null,
    @StringRes positiveText: Int? = null,
    positive: DialogInterface.OnClickListener? = null,
    @StringRes negativeText: Int? = null,
    negative: DialogInterface.OnClickListener? = null,
    cancelable: Boolean = true

) = showAlert(
    title = getString(title),
    message = getString(message),
    icon = icon,
    positiveText = if (positiveText != null) getString(positiveText) else null,
    positive = positive,
    negativeText = if (negativeText != null) getString(negativeText) else null,
    negative = negative,
    cancelable = cancelable
)


/**
 * Spanned variant, so the message can carry styled text. The button texts and listeners have no
 * defaults here, so callers must pass all four, null where no button is wanted.
 */
fun Fragment.showAlert(
    title: String,
    message: Spanned,
    @DrawableRes icon: Int? = null,
    positiveText: String?,
    positive: DialogInterface.OnClickListener?,
    negativeText: String?,
    negative: DialogInterface.OnClickListener?,
    cancelable: Boolean = true
): AlertDialog {
    // Throws a NullPointerException if the fragment is not attached to a context.
    val context = this.context!!
    val builder = AlertDialog.Builder(context, R.style.BaseDialog)
    if (icon != null) builder.setIcon(icon)
    builder.setTitle(title)
    builder.setMessage(message)

    if (positive != null && positiveText?.isNotEmpty() == true) {
        builder.setPositiveButton(positiveText, positive)
    }

    if (negative != null && negativeText?.isNotEmpty() == true) {
        builder.setNegativeButton(negativeText, negative)
    }

    builder.setCancelable(cancelable)

    return builder.show()
}


/**
 * Title and message default to empty strings. Otherwise this follows the same button rules as the
 * activity version.
 */
fun Fragment.showAlert(
    title: String = "",
    message: String = "",
    @DrawableRes icon: Int? = null,
    positiveText: String? = null,
    positive: DialogInterface.OnClickListener? = null,
    negativeText: String? = null,
    negative: DialogInterface.OnClickListener? = null,
    cancelable: Boolean = true
): AlertDialog {
    val context = this.context!!
    val builder = AlertDialog.Builder(context, R.style.BaseDialog)
    if (icon != null) builder.setIcon(icon)
    builder.setTitle(title)
    builder.setMessage(message)

    if (positive != null && positiveText?.isNotEmpty() == true) {
        builder.setPositiveButton(positiveText, positive)
    }

    if (negative != null && negativeText?.isNotEmpty() == true) {
        builder.setNegativeButton(negativeText, negative)
    }

    builder.setCancelable(cancelable)

    return builder.show()
}

/**
 * Resource-id variant for fragments. getString also needs the fragment to be attached.
 */
fun Fragment.showAlert(
    @StringRes title: Int,
    @StringRes message: Int,
    @DrawableRes icon: Int? = null,
    @StringRes positiveText: Int? = null,
    positive: DialogInterface.OnClickListener? = null,
    @StringRes negativeText: Int? = null,
    negative: DialogInterface.OnClickListener? = null,
    cancelable: Boolean = true

) = showAlert(
    title = getString(title),
    message = getString(message),
    icon = icon,
    positiveText = if (positiveText != null) getString(positiveText) else null,
    positive = positive,
    negativeText = if (negativeText != null) getString(negativeText) else null,
    negative = negative,
    cancelable = cancelable
)

/**
 * Resolves the optional button resources with let, so a null id yields a null text.
 */
fun Fragment.showProgress(
    @StringRes message: Int,
    @StringRes positiveText: Int? = null,
    positive: DialogInterface.OnClickListener? = null,
    @StringRes negativeText: Int? = null,
    negative: DialogInterface.OnClickListener? = null,
    cancelable: Boolean = false
) = showProgress(
    message = getString(message),
    positiveText = positiveText?.let { getString(it) },
    positive = positive,
    negativeText = negativeText?.let { getString(it) },
    negative = negative,
    cancelable = cancelable
)

/**
 * Shows a dialog whose body is the inflated loading layout, with the message put into its
 * message_text view. Unlike showAlert, a button is added whenever its text is non-null, even if
 * its listener is null. cancelable defaults to false, so back and outside taps do not close it.
 */
fun Fragment.showProgress(
    message: String,
    positiveText: String? = null,
    positive: DialogInterface.OnClickListener? = null,
    negativeText: String? = null,
    negative: DialogInterface.OnClickListener? = null,
    cancelable: Boolean = false
): AlertDialog {
    val context = this.context!!
    // The view is inflated with no parent, because the dialog becomes its container through
    // setView.
    val loadingView = LayoutInflater.from(context).inflate(R.layout.loading_layout, null)
    val messageText = loadingView.findViewById<TextView>(R.id.message_text)
    messageText.text = message
    val builder = AlertDialog.Builder(context, R.style.BaseDialog)
    builder.setView(loadingView)
    if (positiveText != null) builder.setPositiveButton(positiveText, positive)
    if (negativeText != null) builder.setNegativeButton(negativeText, negative)
    builder.setCancelable(cancelable)
    return builder.show()
}

/**
 * Non-cancelable notice whose only button closes it.
 */
fun Fragment.passwordMismatch() = showAlert(
    title = R.string.password_mismatch,
    message = R.string.password_mismatch_message,
    icon = R.drawable.cancel2,
    positiveText = android.R.string.ok,
    positive = DialogInterface.OnClickListener { dialog, _ ->
        dialog.dismiss()
    },
    cancelable = false
)

fun Fragment.repeatPassword() = showAlert(
    title = R.string.attention,
    message = R.string.repeat_password_message,
    icon = R.drawable.hand,
    positiveText = android.R.string.ok,
    positive = DialogInterface.OnClickListener { dialog, _ ->
        dialog.dismiss()
    },
    cancelable = false
)

/**
 * Builds the dialog directly from resource ids instead of going through showAlert. It has a single
 * OK button that just dismisses it and cannot be cancelled otherwise.
 */
fun Fragment.wrongPassword(): AlertDialog {
    val context = this.context!!

    return AlertDialog.Builder(context, R.style.BaseDialog)
        .setIcon(R.drawable.cancel2)
        .setTitle(R.string.error)
        .setMessage(R.string.wrong_password)
        .setPositiveButton(android.R.string.ok) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        .setCancelable(false)
        .show()
}


/**
 * Retry closes the dialog and then runs action. Cancel closes it and finishes the hosting
 * activity. cancelable keeps its default of true, so a back press closes the dialog without
 * running either path.
 */
fun Fragment.onRobotConnectionLost(action: () -> Unit) = showAlert(
    title = R.string.connection_lost,
    message = R.string.cannot_comunicate_with_device,
    icon = null,
    positiveText = R.string.retry,
    positive = DialogInterface.OnClickListener { dialog, _ ->
        dialog.dismiss()
        // Dismiss comes first, so action can open a new dialog without this one still showing.
        action()
    },
    negativeText = android.R.string.cancel,
    negative = DialogInterface.OnClickListener { dialog, _ ->
        dialog.dismiss()
        // Throws if the fragment has already been detached from its activity.
        activity!!.finish()
    }
)

/**
 * Has only a negative button labelled with the platform's cancel text, and that button is what
 * runs action. With cancelable false, pressing it is the only way to close the dialog.
 */
fun Fragment.alert(@StringRes message: Int, action: () -> Unit) = showAlert(
    title = R.string.attention,
    message = message,
    negativeText = android.R.string.cancel,
    negative = DialogInterface.OnClickListener { dialog, _ ->
        dialog.dismiss()
        action()
    },
    cancelable = false
)

/**
 * Same flow as alert, with a fixed message.
 */
fun Fragment.mowerUpdateRequired(action: () -> Unit) = alert(R.string.robot_update_needed_failure, action)

/**
 * Same shape as alert, but titled with R.string.error and showing the given message.
 */
fun Fragment.showError(
    @StringRes errorMessage: Int,
    action: () -> Unit
) = showAlert(
    title = R.string.error,
    message = errorMessage,
    negativeText = android.R.string.cancel,
    negative = DialogInterface.OnClickListener { dialog, _ ->
        dialog.dismiss()
        action()
    },
    cancelable = false
)

/**
 * Shows a progress dialog with no buttons and not cancelable. The dialog it returns is not passed
 * back, because this function returns Unit.
 */
fun Fragment.onConnected() {
    showProgress(message = R.string.please_wait)
}

fun Fragment.onRobotConnecting() {
    showProgress(
        message = R.string.connection_in_progress
    )
}

/**
 * Same wiring as onRobotConnectionLost, but with an error title.
 */
fun Fragment.onRobotConnectionFailed(action: () -> Unit) = showAlert(
    title = R.string.error,
    message = R.string.cannot_comunicate_with_device,
    icon = null,
    positiveText = R.string.retry,
    positive = DialogInterface.OnClickListener { dialog, _ ->
        dialog.dismiss()
        action()
    },
    negativeText = android.R.string.cancel,
    negative = DialogInterface.OnClickListener { dialog, _ ->
        dialog.dismiss()
        activity!!.finish()
    }
)
/**
 * Lets the user pick between two actions via the two buttons in a custom layout. Each action is
 * optional, so a null one just closes the dialog.
 */
fun Fragment.ShowSwitchDialog(btAction: (() -> Unit)? = null, mqttAction: (() -> Unit)? = null){
    val context = this.context!!
    val dialog: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(context, R.style.BaseDialog)
    val dialogView1 = android.view.LayoutInflater.from(context)
        .inflate(R.layout.connection_selection_dialog, null, false)
    // The dialog is created before the listeners so their lambdas can capture d and dismiss it.
    val d = dialog.create()
    dialogView1.findViewById<Button>(R.id.iot_button).setOnClickListener {
        // The action runs before dismiss, inside the button's click handling.
        mqttAction?.invoke()
        d.dismiss()
    }
    dialogView1.findViewById<Button>(R.id.bt_button).setOnClickListener {
        btAction?.invoke()
        d.dismiss()
    }
    dialogView1.findViewById<Button>(R.id.iot_button).setOnClickListener {
        mqttAction?.invoke()
        d.dismiss()
    }
    // The view is attached to the created dialog, and this has to happen before show for the
    // layout to appear.
    d.setView(dialogView1)
    d.show()
}
