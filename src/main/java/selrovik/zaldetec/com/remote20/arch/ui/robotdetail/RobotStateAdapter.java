package selrovik.zaldetec.com.remote20.arch.ui.robotdetail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentStatePagerAdapter;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.MenuHomeFragment;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.controller.ControllerInterface;

/**
 * The pages of a robot: its home for the channel in use (over the IoT cloud, or over Bluetooth
 * the home of its robot family), then what it can do and its menu, both telling the home page
 * before they open a screen. Each page is made once, so the page the caller gets from getItem(0)
 * is the one shown.
 */
public class RobotStateAdapter extends FragmentStatePagerAdapter {

    private static final int[] ICONS = {R.drawable.ic_action_home, R.drawable.ic_settings, R.drawable.general_settings};

    private final Context mContext;
    private final FragmentManager mFragmentManager;
    private final Fragment[] mPages;

    public RobotStateAdapter(Context context, MowerBindingModel mower, FragmentManager fm,
                             ControllerInterface.Channel channel, ControllerInterface.OnSwitchChannel listener) {
        super(fm);
        mContext = context;
        mFragmentManager = fm;
        Fragment home = homePage(mower, channel, listener);
        OnRobotActionClickInterface onAction = (OnRobotActionClickInterface) home;
        mPages = new Fragment[]{home, RobotFeaturesFragment.newInstance(mower, onAction),
                MenuHomeFragment.newInstance(mower, onAction)};
    }

    private static Fragment homePage(MowerBindingModel mower, ControllerInterface.Channel channel,
                                     ControllerInterface.OnSwitchChannel listener) {
        if (channel == ControllerInterface.Channel.NETWORK) {
            return RobotFragment.Companion.newInstance(mower, listener);
        }
        byte programId = (byte) mower.getProgramId();
        if (ProgramID.contain(ProgramID.ROBOT4000_IDS, programId)) {
            return Robot4000Fragment.Companion.newInstance(mower, listener);
        }
        if (ProgramID.contain(ProgramID.L60V2018_ids, programId)) {
            return Robot61Fragment.Companion.newInstance(mower);
        }
        return RobotDIYFragment.newInstance(mower);
    }

    /**
     * After a recreation the pager hands back the pages Android kept, which hold no mower and no
     * listener (those live in fields): they are let go, and the pages made here are shown.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        FragmentTransaction kept = mFragmentManager.beginTransaction();
        for (Fragment page : mFragmentManager.getFragments()) {
            kept.remove(page);
        }
        kept.commitNowAllowingStateLoss();
    }

    @Override
    public Fragment getItem(int position) {
        return mPages[position];
    }

    @Override
    public int getCount() {
        return mPages.length;
    }

    /**
     * The tab icon of a page, opaque when the page is selected, half transparent otherwise; a new
     * drawable on each call.
     */
    public Drawable getIcon(int position, boolean selected) {
        Drawable icon = ContextCompat.getDrawable(mContext, ICONS[position]).mutate();
        icon.setAlpha(selected ? 255 : 128);
        return icon;
    }
}
