/*
 * Binding adapters that turn layout attribute values into view state. They cover styled text,
 * images chosen from a profile database, a program id or a resource id, HTML text,
 * ConstraintLayout constraint changes and a time-interval bar. Each adapter is a stateless static
 * method that data binding calls with the view and the bound value. The program-id image adapters
 * narrow the id to a byte before checking the ProgramID tables, while setImageFromProgramId passes
 * it unchanged to the profile database. visibilityConversion is a plain helper for binding
 * expressions, not an adapter.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.squareup.picasso.Picasso;

import it.valsavik.ambrogiolibrary.FileManager;
import it.valsavik.ambrogiolibrary.customview.CycleTimeBar;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileQueryHelper;
import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Models;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import java.io.File;

import selrovik.zaldetec.com.remote20.R;

public class BindAdapter {

    /**
     * Formats the work_for_you string with the name, all in upper case; a null name becomes
     * "robot". The name gets the accent colour and italics, and the rest is drawn at 75 % size.
     * The spans treat the first text.length() characters as the name and start the smaller text
     * one character later, so they line up only if the format string opens with the placeholder
     * and one separator. For "Max", characters 0–2 are accent italic, 3 is plain and 4 to the end
     * are 0.75 size.
     */
    @BindingAdapter(value = "setRobotName")
    public static void setRobotName(TextView view, String text)
    {
        if (text == null) text = "robot";
        Context context = view.getContext();
        String str = context.getString(R.string.work_for_you).toUpperCase();
        SpannableString spannable = new SpannableString(String.format(str, text.toUpperCase()));
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorAccent)),
                                                                                            0, text.length(), 0);

        spannable.setSpan(new StyleSpan(Typeface.ITALIC), 0, text.length(),0);
        spannable.setSpan(new RelativeSizeSpan(0.75f), text.length()+1, spannable.length(), 0);
        view.setText(spannable);
    }

    /**
     * Looks up the mower model for programId and loads its image file from the firmware disk
     * directory with Picasso; an unknown id shows the bundled robot drawable. resize 0 scales the
     * image down to the view's max width and height, never up, and any other value loads it at
     * full size.
     */
    @BindingAdapter(value = { "programId", "resize" })
    public static void setImageFromProgramId(ImageView imageView, int programId, int resize) {

        Models mower =  ProfileQueryHelper.getMowerInfo(ProfileDbHelper.getInstance(), programId);
        if (mower != null) {
            String imageUri = FileManager.getDiskDir(imageView.getContext(), "firmware").getPath() + File.separator
                    + mower.getImage();


            Uri uri = Uri.fromFile(new File(imageUri));
            Log.d("IMAGEmANAGER: ",  uri.toString());


            // Turns on logging on Picasso's shared instance at every call.
            Picasso.with(imageView.getContext()).setLoggingEnabled(true);
            Picasso picasso = Picasso.with(imageView.getContext());


            if (resize == 0) {
                 picasso.load(uri).resize(imageView.getMaxWidth(), imageView.getMaxHeight()).onlyScaleDown().into(imageView);
            }
            else{
                picasso.load(uri).into(imageView);
            }

        }
        else
        {
            imageView.setImageResource(R.drawable.robot);
        }
    }

    /**
     * Ids in the ROBOT_4_0 table get the 40 wire drawable; all others get the generic mower
     * vector.
     */
    @BindingAdapter(value = { "programId" })
    public static void setWireImage(ImageView imageView, int programId) {
        int wire;

        // The byte cast keeps only the low 8 bits, so values above 127 wrap to negative, e.g. 200
        // becomes -56, and must match the table in that form.
        if (ProgramID.contain(ProgramID.ROBOT_4_0_ids, (byte) programId)) {
            wire = R.drawable.ic_mower_wire_40;
        }
        else
        {
            wire = R.drawable.vector_mower;

        }
        Glide.with(imageView)
                .load(wire)
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .into(imageView);
    }

    /**
     * Checks the tables in order and takes the first match, so an id listed in several tables gets
     * the earlier drawable. If any lookup throws, the catch retries only the NEMO table and
     * otherwise falls back to the generic work_for_you image.
     */
    @BindingAdapter(value = { "programId" })
    public static void setWorkForYou(ImageView imageView, int programId) {
        int resource;

        try {
            if (ProgramID.contain(ProgramID.ROBOT_L15_ids, (byte) programId)) {
                resource = R.drawable.l15;
            }
            else if (ProgramID.contain(ProgramID.ROBOT_L35_ids, (byte) programId)) {
                resource = R.drawable.l35;
            }
            else if (ProgramID.contain(ProgramID.ROBOT_L350_ids, (byte) programId)) {
                resource = R.drawable.l350;
            }
            else if (ProgramID.contain(ProgramID.L60_ids, (byte) programId)) {
                resource = R.drawable.l60;
            }
            else if (ProgramID.contain(ProgramID.L30_ids, (byte) programId)) {
                resource = R.drawable.l30_green;
            }
            else if (ProgramID.contain(ProgramID.L400_ids, (byte) programId)) {
                resource = R.drawable.l400;
            }
            else if (ProgramID.contain(ProgramID.L200_ids, (byte) programId)) {
                resource = R.drawable.l210;
            }
            else if (ProgramID.contain(ProgramID.ROBOT_4_0_ids, (byte) programId)) {
                resource = R.drawable.l40;

            }else if (ProgramID.contain(ProgramID.NEMO_ids, (byte) programId)) {
                resource = R.drawable.nemo_work_for_you;
            }
            else
            {
                resource = R.drawable.work_for_you;
            }
        }
        catch (Exception e)
        {
            if (ProgramID.contain(ProgramID.NEMO_ids, (byte) programId)) {
                resource = R.drawable.nemo_work_for_you;
            }
            else
            {
                resource = R.drawable.work_for_you;
            }

        }
        // Glide cross-fades from the previous drawable over 200 ms.
        Glide.with(imageView)
                .load(resource)
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .into(imageView);
    }

    /**
     * If setting the resource throws, the view is hidden and the stack trace printed.
     */
    @BindingAdapter(value = { "imageId" })
    public static void setImage(ImageView imageView, int imageId) {
        try {
            imageView.setImageResource(imageId);
        }
        catch (Exception e)
        {
            imageView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    @BindingAdapter(value = { "html"} )
    public static void setHtmlText(TextView textView, String text) {

        // Null or empty text returns early and leaves whatever the view already shows.
        if (text == null || text.isEmpty())
            return;

        // API 24 and later take a flags argument; FROM_HTML_MODE_LEGACY gives the same result as
        // the one-argument call used on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(text));
        }
    }

    @BindingAdapter(value = { "htmlResource"} )
    public static void setHtmlText(TextView textView, int resource) {
        // Unlike the String variant this one has no empty check, and the resource id must resolve.
        String text = textView.getResources().getString(resource);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(text));
        }
    }

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @BindingAdapter(value = { "guidePercent"} )
    public static void setGuideline(Guideline guideline, float percent)
    {
        // The cast requires the guideline to sit in a ConstraintLayout. percent is a fraction of
        // the parent, so 0.25 places it a quarter of the way along its axis.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
        params.guidePercent = percent;
        guideline.setLayoutParams(params);
        guideline.requestLayout();
    }

    @BindingAdapter(value = { "topToTopId"} )
    public static void setTopConstraintTop(View view, int id)
    {
        // This adapter and the two below need ConstraintLayout params; each rewrites one
        // constraint field and reapplies the params.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.topToTop = id;
        view.setLayoutParams(params);
        view.requestLayout();
    }

    @BindingAdapter(value = { "topToBottomId"} )
    public static void setTopConstraintBottomTopOf(View view, int id)
    {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.topToBottom = id;
        view.setLayoutParams(params);
        view.requestLayout();
    }

    @BindingAdapter(value = { "leftConstraintId"} )
    public static void setLeftConstraintLeft(View view, int id)
    {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.leftToLeft = id;
        view.setLayoutParams(params);
        view.requestLayout();
    }

    @BindingAdapter(value = { "intervall"} )
    public static void setTimeIntervall(CycleTimeBar timeBar, int[] intervall)
    {
        if (intervall != null) {
            // Passes the first two elements on in order, so the array needs at least two; a null
            // array is ignored.
            timeBar.setIntervall(intervall[0], intervall[1]);
            timeBar.requestLayout();
        }
    }

    @BindingAdapter({"textStyle"})
    public static void setTextStyle(TextView textView, String textStyle) {
        // Compares against the localized bold and normal strings; any other value leaves the
        // typeface unchanged.
        Resources res = textView.getResources();
        if(res.getString(R.string.bold).equals(textStyle)) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }

        if(res.getString(R.string.normal).equals(textStyle)) {
            textView.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * false maps to GONE, not INVISIBLE, so a hidden view also gives up its layout space.
     */
    public static int visibilityConversion(boolean visible)
    {
        return  visible ? View.VISIBLE : View.GONE;
    }



}
