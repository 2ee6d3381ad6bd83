package it.valsavik.ambrogiolibrary.commonutilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import it.valsavik.ambrogiolibrary.R;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.ClientService;
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.am2000.line200.protocols.Remote;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Pairing a phone with an AM2000 robot (Remote.PairRequest on the remote service, 0x83, with the
 * phone's 6-byte id). The robot answers 0 until its owner accepts the phone on the robot (by
 * typing the robot's PIN on its keyboard), then the version of its remote protocol (1 to 3);
 * a higher version is a protocol this app doesn't speak yet.
 * <p>
 * PairAuth is the pairing itself, reporting to an IAuthMower; pair(Activity, Client, AuthDelegate)
 * is the same pairing with its dialogs (waiting for the owner, success, unsupported robot, robot
 * to update), reporting to an AuthDelegate.
 */
public class AuthUtility {

    /** What a pairing reports. */
    public interface IAuthMower {
        /** Paired: the protocol version is the PairAuth's. */
        void onAuthSuccess();

        /** The owner did not accept the phone in time. */
        void onAuthFailed();

        /** The pairing was stopped while it waited for the owner. */
        void onAuthCancelled();

        /** The robot did not answer the pairing request (it may need a newer firmware). */
        void onAuthNoReply();

        /** The robot waits for its owner to accept the phone; the pairing asks again every second. */
        void onNeedsAuthentication();

        /** The client has no phone id to pair with (Client.getUUID gives fewer than 6 bytes). */
        void onUnsupportedAuthentication();

        /** The robot speaks a remote protocol newer than this app's: the app must be updated. */
        void onNeedsApplicationUpdate();
    }

    /** What the pairing with dialogs reports. */
    public interface AuthDelegate {
        void authenticated(byte protVersion);

        void authenticationUpdateRequested();

        void authenticationCancelled();
    }

    /**
     * One pairing at a time: pair() sends the request at once (up to PAIR_TRIES times while the
     * robot doesn't answer) on a timer thread, where the listener hears the outcome. While the
     * robot waits for its owner, the request goes again every second, up to WAIT_LIMIT times.
     */
    public static class PairAuth {
        static final int PAIR_TRIES = 9;
        static final long RETRY_PERIOD_MS = 1000;
        static final int WAIT_LIMIT = 120;
        static final int LAST_SUPPORTED_PROTOCOL = 3;

        private Client mClient;
        private IAuthMower mListener;
        private Timer mTimer;
        private boolean mWaiting;
        private int mWaitCount;
        private volatile byte mProtocolVersion;

        public PairAuth() {
        }

        /** Starts pairing client's phone; a pairing under way stops first, silently. */
        public synchronized void pair(Client client, IAuthMower listener) {
            stop();
            mClient = client;
            mListener = listener;
            mProtocolVersion = 0;
            mWaiting = false;
            mWaitCount = 0;
            final Timer timer = new Timer("PairAuth", true);
            mTimer = timer;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    attempt(timer);
                }
            }, 0, RETRY_PERIOD_MS);
        }

        /** The remote protocol version of the paired robot; 0 until paired. */
        public byte getProtocolVersion() {
            return mProtocolVersion;
        }

        /** Stops the pairing; one that waits for the owner reports onAuthCancelled. */
        public void destroy() {
            IAuthMower listener;
            synchronized (this) {
                listener = mWaiting ? mListener : null;
                stop();
            }
            if (listener != null) {
                listener.onAuthCancelled();
            }
        }

        private void stop() {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            mWaiting = false;
        }

        private Remote.PairRequest sendPairRequest(Client client, byte[] uuid) {
            try {
                ProtocolObj.ProtocolArray<Byte> id = new ProtocolObj.ProtocolArray<>(6, Byte.class,
                        uuid[0], uuid[1], uuid[2], uuid[3], uuid[4], uuid[5]);
                client.setService(ClientService.REMOTE_SERVICE);
                return client.command(new Remote.PairRequest(id), PAIR_TRIES);
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
                return null;
            }
        }

        /** One request, on the timer thread; the outcome reaches the listener outside the lock. */
        private void attempt(Timer timer) {
            Client client;
            synchronized (this) {
                if (mTimer != timer) {
                    return;
                }
                client = mClient;
            }
            byte[] uuid = client.getUUID();
            Remote.PairRequest reply = uuid != null && uuid.length >= 6 ? sendPairRequest(client, uuid) : null;
            Runnable outcome;
            synchronized (this) {
                if (mTimer != timer) {
                    return;
                }
                final IAuthMower listener = mListener;
                int result = reply != null ? reply.resultRep & 0xFF : -1;
                if (uuid == null || uuid.length < 6) {
                    stop();
                    outcome = listener::onUnsupportedAuthentication;
                } else if (result == 0 || (result < 0 && mWaiting)) {
                    // Not accepted yet (or a request lost while waiting): ask again, for a while.
                    if (!mWaiting) {
                        mWaiting = true;
                        outcome = listener::onNeedsAuthentication;
                    } else if (++mWaitCount >= WAIT_LIMIT) {
                        stop();
                        outcome = listener::onAuthFailed;
                    } else {
                        return;
                    }
                } else {
                    stop();
                    if (result < 0) {
                        outcome = listener::onAuthNoReply;
                    } else if (result > LAST_SUPPORTED_PROTOCOL) {
                        outcome = listener::onNeedsApplicationUpdate;
                    } else {
                        mProtocolVersion = (byte) result;
                        outcome = listener::onAuthSuccess;
                    }
                }
            }
            outcome.run();
        }
    }

    private static AuthUtility instance = null;

    private final PairAuth mPairAuth = new PairAuth();
    private Activity activity;
    private AuthDelegate delegate;
    private ProgressDialog retryAlert;
    private boolean waited;

    public AuthUtility() {
        super();
    }

    /** The one instance that every caller shares; each pair call takes it over. */
    public static AuthUtility instance() {
        if (instance == null) {
            instance = new AuthUtility();
        }
        return instance;
    }

    /**
     * Pairs client's phone, showing the pairing's dialogs on activity: while the robot waits for
     * its owner, a cancelable progress dialog (cancelling it stops the pairing); a success dialog
     * when the owner accepted the phone (paired at once, the delegate hears it directly); a dialog
     * for a robot whose protocol this app doesn't speak; and, when the robot doesn't answer, one
     * that offers to update it.
     */
    public void pair(final Activity activity, final Client client, AuthDelegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
        this.retryAlert = null;
        this.waited = false;
        mPairAuth.pair(client, new IAuthMower() {
            @Override
            public void onAuthSuccess() {
                onPaired(mPairAuth.getProtocolVersion());
            }

            @Override
            public void onAuthFailed() {
                // The owner did not come: the dialog keeps waiting, as long as it is shown.
                activity.runOnUiThread(() -> {
                    if (retryAlert != null && retryAlert.isShowing() && !activity.isFinishing()) {
                        mPairAuth.pair(client, this);
                    }
                });
            }

            @Override
            public void onAuthCancelled() {
                if (AuthUtility.this.delegate != null)
                    AuthUtility.this.delegate.authenticationCancelled();
            }

            @Override
            public void onAuthNoReply() {
                showUpdateRobotDialog();
            }

            @Override
            public void onNeedsAuthentication() {
                if (!waited) {
                    waited = true;
                    showFailureDialog();
                }
            }

            @Override
            public void onUnsupportedAuthentication() {
                showUnsupportedProtocolDialog();
            }

            @Override
            public void onNeedsApplicationUpdate() {
                activity.runOnUiThread(() -> {
                    if (retryAlert != null) {
                        retryAlert.dismiss();
                        retryAlert = null;
                    }
                });
                showUnsupportedProtocolDialog();
            }
        });
    }

    private void onPaired(byte protVersion) {
        activity.runOnUiThread(() -> {
            if (retryAlert != null) {
                retryAlert.dismiss();
                retryAlert = null;
            }
            if (waited) {
                showSuccessDialog(protVersion);
            } else if (delegate != null) {
                delegate.authenticated(protVersion);
            }
        });
    }

    private void showFailureDialog() {
        activity.runOnUiThread(() -> retryAlert = ProgressDialog.show(activity,
                activity.getResources().getString(R.string.authentication_required),
                activity.getResources().getString(R.string.not_authenticated),
                true,
                true,
                dialog -> mPairAuth.destroy()));
    }

    private void showUnsupportedProtocolDialog() {
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setTitle(R.string.ops)
                .setMessage(R.string.remote_protocol_not_supported)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (delegate != null)
                        delegate.authenticationCancelled();
                })
                .show());
    }

    /** Not cancelable, so the user picks update or cancel. */
    private void showUpdateRobotDialog() {
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setTitle(R.string.attention)
                .setMessage(R.string.robot_out_dated)
                .setCancelable(false)
                .setPositiveButton(R.string.update, (dialog, which) -> {
                    if (delegate != null)
                        delegate.authenticationUpdateRequested();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (delegate != null)
                        delegate.authenticationCancelled();
                })
                .show());
    }

    /** Not cancelable, so the delegate hears authenticated only after OK. */
    private void showSuccessDialog(byte protVersion) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.congratulations)
                .setMessage(R.string.authenticated)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (delegate != null)
                        delegate.authenticated(protVersion);
                })
                .show();
    }
}
