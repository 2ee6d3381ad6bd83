/*
 * Backs one downloadable manual entry for data binding. It holds the manual's file name and
 * language, and two bindable flags: whether the file is already on the device and whether a
 * download is running. A tap goes to openOrDownload, which either opens the local file or starts
 * the FTP download service. The service reports back through the inner MenuResult receiver, which
 * clears the downloading flag and sets downloaded from the result code. delete removes the file
 * and clears the flag, so the next tap downloads again.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import it.valsavik.ambrogiolibrary.commonutilities.ManualManager;
import it.valsavik.ambrogiolibrary.packetsmanager.ManualFtpDownloadManager;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.manuals.ManualsActivity;

public class ManualItemViewModel extends BaseObservable {
    /**
     * Receiver handed to the download service; a fresh one replaces it each time a download
     * starts.
     */
    MenuResult mResultReceiver;


    int programId;
    String file;
    String lang;
    boolean downloaded;
    boolean downloading;
    int index;

    public ManualItemViewModel(int programId, String file, String lang, int idx) {
        this.programId = programId;
        this.file = file;
        this.lang = lang;
        //controllo se il manuale è stato scaricato
        this.downloaded = ManualManager.getInstance().isManualDownloaded(file);
        this.downloading = false;
        this.index = idx;
    }

    public int getProgramId() {
        return programId;
    }

    @Bindable
    public boolean getDownloaded() {
        return downloaded;
    }

    @Bindable
    public boolean getDownloading() {
        return downloading;
    }

    public void setDownloaded(boolean enabled){
        // Bound views are notified only on an actual change, so repeated calls with the same value
        // send nothing; setDownloading follows the same rule.
        if (downloaded != enabled) {
            downloaded = enabled;
            notifyPropertyChanged(BR.downloaded);
        }
    }

    public void setDownloading(boolean enabled){
        if (downloading != enabled) {
            downloading = enabled;
            notifyPropertyChanged(BR.downloading);
        }
    }

    @Bindable
    public int getFlag(){
        // Maps the language code to a flag drawable by exact match; any code not listed here, "en"
        // included, falls back to the English flag.
        if (lang.contentEquals("de"))
            return R.drawable.flag_de;
        else if (lang.contentEquals("it"))
            return R.drawable.flag_it;
        else if (lang.contentEquals("pt"))
            return R.drawable.flag_pt;
        else if (lang.contentEquals("da"))
            return R.drawable.flag_da;
        else if (lang.contentEquals("es"))
            return R.drawable.flag_es;
        else if (lang.contentEquals("pl"))
            return R.drawable.flag_pl;
        else if (lang.contentEquals("nl"))
            return R.drawable.flag_nl;
        else if (lang.contentEquals("fi"))
            return R.drawable.flag_fi;
        else if (lang.contentEquals("sv"))
            return R.drawable.flag_sv;
        else if (lang.contentEquals("fr"))
            return R.drawable.flag_fr;
        else if (lang.contentEquals("ru"))
            return R.drawable.flag_ru;
        else if (lang.contentEquals("cs"))
            return R.drawable.flag_cs;
        else if (lang.contentEquals("et"))
            return R.drawable.flag_et;
        else if (lang.contentEquals("lt"))
            return R.drawable.flag_lt;
        else if (lang.contentEquals("lv"))
            return R.drawable.flag_lv;
        else if (lang.contentEquals("no"))
            return R.drawable.flag_no;
        else if (lang.contentEquals("sk"))
            return R.drawable.flag_sk;
        else if (lang.contentEquals("sl"))
            return R.drawable.flag_sl;
        else
            return R.drawable.flag_en;
    }

    public void openOrDownload(View v){
        if (downloaded){
            try {
                Context ctx = v.getContext();
                // The local copy is opened through the app's FileProvider authority.
                ManualManager.getInstance().openFile(ctx, "it.valsavik.stigaremote.fileprovider", file);
            } catch (Exception e) {
                // Opening failed, so the file is treated as missing: clearing downloaded makes the
                // next tap take the download branch instead of failing the same way.
                e.printStackTrace();
                setDownloaded(false);
                new AlertDialog.Builder(v.getContext(), R.style.BaseDialog)
                        .setTitle(R.string.error_opening_file)
                        .setIcon(R.drawable.cancel2)
                        .setMessage(R.string.error_opening_file_message)
                        .setPositiveButton(android.R.string.ok, (dialog, where) -> {
                            dialog.dismiss();
                        })
                        .show();

            }
        } else {
            setDownloading(true);
            // new Handler() binds to the calling thread's Looper, the UI thread for a click.
            // onReceiveResult and the binding updates it triggers therefore run there.
            mResultReceiver = new MenuResult(new Handler());

            Intent intent = new Intent(Intent.ACTION_SYNC, null, v.getContext(),
                    ManualFtpDownloadManager.class);
            intent.putExtra("_URL_", file);

            intent.putExtra("_DOWNLOAD_ID_", index);

            intent.putExtra("_RESULT_RECEIVER_", mResultReceiver);

            // Intent for ManualsActivity whose extras carry an open-file flag and this manual's
            // file name; it is handed to the service as the _PENDING_INTENT_ extra.
            Intent pi = new Intent(v.getContext(), ManualsActivity.class);
            pi.putExtra("_OpenFile_", true);
            pi.putExtra("_FileName_", file);
            intent.putExtra("_PENDING_INTENT_", pi);
            v.getContext().startService(intent);
        }

    }

    public void delete(View v){
        // Removes the stored file, then clears the flag so the bound view shows the download state
        // again.
        ManualManager.getInstance().deleteManual(file);
        setDownloaded(false);

    }

    /**
     * Callback for the download service's results; it runs on the Handler given at construction.
     */
    class MenuResult extends ResultReceiver {
        /**
         * Create a new ResultReceive to receive results.  Your
         * {@link #onReceiveResult} method will be called from the thread running
         * <var>handler</var> if given, or from an arbitrary thread if null.
         */
        public MenuResult(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // -1 means the download failed and 1 that it finished. Both end the downloading state,
            // and only 1 marks the file as present. Other codes go to ResultReceiver's default,
            // which does nothing.
            switch (resultCode){
                case -1:
                    Log.d("Manual", "error");
                    setDownloading(false);
                    setDownloaded(false);
                    break;
                case 1:
                    Log.d("Manual", "completed");
                    setDownloading(false);
                    setDownloaded(true);
                    break;
                default:
                    super.onReceiveResult(resultCode, resultData);
            }
        }
    }
}
