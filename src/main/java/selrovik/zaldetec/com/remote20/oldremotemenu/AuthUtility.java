/*
 * Pairs the app with a robot over a Client's remote service and turns the reply into dialogs and
 * AuthDelegate callbacks. A pair call stores the activity, client and delegate in shared fields,
 * sends the pair request with retries, and branches on the reply byte. Zero starts a cancellable
 * progress dialog with a one-second polling timer, values above 3 report an unsupported protocol,
 * other values report success, and no reply at all offers a robot update. The polling task, the
 * dialogs and the delegate callbacks all read those shared fields, so a later pair call changes
 * what earlier dialogs and timers report to.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.am2000.line200.protocols.Remote;

import java.util.Timer;
import java.util.TimerTask;

import selrovik.zaldetec.com.remote20.R;

public class AuthUtility {

    public interface AuthDelegate {
        void authenticated(byte protVersion);
        void authenticationUpdateRequested();
        void authenticationCancelled();
    }

    /**
     * Shared single instance returned by instance(); its fields carry the context of the most
     * recent pair call.
     */
    static private AuthUtility instance = null;

    private Client client;
    private Activity activity;
    private AuthDelegate delegate;
    private ProgressDialog retryAlert;
    private Timer pairTimer;
    private TimerTask pairScheduler;

    public AuthUtility() {
        super();
    }

    //region Instance

    static public AuthUtility instance() {
        // Created lazily on first use; later calls return the same object, so its fields persist
        // between pairings.
        if (instance == null) {
            instance = new AuthUtility();
        }

        return instance;
    }

    //endregion

    //region Methods

    private boolean pairWithSuccessDialog(final Activity activity, final Client client, AuthDelegate delegate, final boolean showSuccessDialog) {
        // Each attempt replaces the context that the dialogs and the timer task use, and clears
        // retryAlert so no earlier progress dialog is referenced.
        this.activity = activity;
        this.delegate = delegate;
        this.client = client;
        this.retryAlert = null;

        // Blocks while sendPairCommand retries; null means no reply arrived at all.
        Remote.PairRequest remoteResponse = sendPairCommand();
        if (remoteResponse != null) {
            // resultRep is boxed and is unboxed here; 0 means failure, values above 3 are refused,
            // and anything else is accepted as the protocol version. Example: a reply of 2 skips
            // both branches and reaches success with protVersion 2.
            byte protVersion = remoteResponse.resultRep;

            if (remoteResponse.resultRep.equals((byte)0))
            {
                //FAIL
                //fallisce ma invio una volta al secondo il comando di pair
                showFailureDialog();
                // Returning false does not end the attempt: the polling started by
                // showFailureDialog keeps pairing and may still lead to authenticated later.
                return false;
            }
            else if (protVersion > 3)
            {
                //unsupported robot
                showUnsupportedProtocolDialog();
                return false;
            }

            // With showSuccessDialog false, the path pair() takes, the delegate is told directly;
            // otherwise it is told only after the user taps OK.
            if (showSuccessDialog) {

                this.showSuccessDialog(protVersion);

            } else {

                if (delegate != null)
                    delegate.authenticated(protVersion);

            }

            return true;
        }

        // A missing reply after all retries is treated as an outdated robot; the method still
        // returns true, so callers learn the outcome only through the delegate.
        showUpdateRobotDialog();
        return true;
    }

    /**
     * On an immediately accepted reply the delegate's authenticated runs synchronously inside this
     * call, because no success dialog is shown.
     */
    public boolean pair(final Activity activity, final Client client, AuthDelegate delegate) {
        return this.pairWithSuccessDialog(activity, client, delegate, false);
    }

    /**
     * Starts the background retry once the dialog is shown, as its first attempt may already
     * dismiss it. Cancelling the dialog stops the retry and reports cancellation.
     */
    private void showFailureDialog() {
        retryAlert = ProgressDialog.show(activity,
                activity.getResources().getString(R.string.authentication_required),
                activity.getResources().getString(R.string.not_authenticated),
                true,
                true,
                new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        stopScheduledPairCommand();
                        if (delegate != null)
                            delegate.authenticationCancelled();
                    }
                });
        this.startScheduledPairCommand();
    }

    private void showUnsupportedProtocolDialog() {
        new AlertDialog.Builder(this.activity)
                .setTitle(R.string.ops)
                .setMessage(R.string.remote_protocol_not_supported)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // OK is the only button on this dialog, and it is reported as a
                        // cancellation.
                        if (delegate != null)
                            delegate.authenticationCancelled();
                    }
                })
                .show();
    }

    private Remote.PairRequest sendPairCommand() {
        // Switches the shared client to the remote service before every request, including each
        // timer-driven retry.
        client.setService(ClientService.REMOTE_SERVICE);
        byte[] uuid = client.getUUID();
        //insert pair protocol
        ProtocolObj.ProtocolArray randomPair = null;
        try {
            // The first six bytes of the client UUID form the pair payload, so getUUID must supply
            // at least six bytes.
            randomPair = new ProtocolObj.ProtocolArray<Byte>(6, Byte.class, uuid[0], uuid[1], uuid[2], uuid[3], uuid[4], uuid[5]);
            Remote.PairRequest res = null;
            int cont = 0;
            // Pre-increment against the bound 10 allows at most nine requests: cont runs 1 through
            // 9, and at 10 the test fails.
            while (res == null && ++cont < 10) {
                res = client.command(new Remote.PairRequest(randomPair), 1);
                if (res != null) {
                    return res;
                }
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void startScheduledPairCommand() {
        // Runs on the Timer's background thread, not on the UI thread.
        pairScheduler = new TimerTask() {
            @Override
            public void run() {
                Remote.PairRequest res = sendPairCommand();
                if (res != null) {

                    // Only a reply of exactly 1 stops the polling; a zero, any other value or no
                    // reply leaves the task running for the next tick.
                    if (res.resultRep.equals((byte)0x1))
                    {
                        retryAlert.dismiss();
                        // Cancelling before the success dialog appears keeps later ticks from
                        // sending more pair requests.
                        stopScheduledPairCommand();

                        showSuccessDialog(res.resultRep);
                    }

                }
            }
        };
        pairTimer = new Timer();
        // The first run is immediate (delay 0), then the task repeats every 1000 ms until stopped.
        pairTimer.schedule(pairScheduler, 0, 1000);
    }

    private void stopScheduledPairCommand() {
        // Guarded so that both the cancel listener and a successful tick can call this; the second
        // call finds pairTimer null and does nothing.
        if (pairTimer != null) {
            pairScheduler.cancel();
            pairTimer.cancel();
            pairScheduler = null;
            pairTimer = null;
        }
    }

    private void showUpdateRobotDialog() {
        // Built on the UI thread and not cancellable, so the user must choose one of the two
        // buttons.
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setTitle(R.string.attention)
                .setMessage(R.string.robot_out_dated)
                .setCancelable(false)
                .setPositiveButton(R.string.update, (dialog, which) -> {
                    delegate.authenticationUpdateRequested();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (delegate != null)
                        delegate.authenticationCancelled();
                })
                .show());
    }

    private void showSuccessDialog(byte protVersion) {
        // runOnUiThread is needed because the timer task calls this method from its background
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(AuthUtility.this.activity)
                        .setTitle(R.string.congratulations)
                        .setMessage(R.string.authenticated)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            if (delegate != null)
                                delegate.authenticated(protVersion);
                        })
                        .show();
            }
        });
    }

    //endregion

}
