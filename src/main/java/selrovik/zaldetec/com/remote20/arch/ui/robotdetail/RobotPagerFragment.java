/*
 * Shows a mower's detail screens as tabbed pages, and the set of pages depends on the
 * communication channel. The pager is rebuilt whenever that channel changes. It observes the
 * activity-scoped view model. Each mower emission replaces the binding model, while the channel
 * observer builds the pager. A NONE channel is swapped for a fallback written back to the view
 * model, which runs the observer again with that fallback. The selected page index survives
 * recreation and is reapplied on every rebuild. Menu clicks go to the adapter's first page, and a
 * receiver active between onResume and onPause shows connectivity snackbars.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;

import it.valsavik.ambrogiolibrary.commonutilities.NetworkBroadcastReceiver;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivityViewmodel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.controller.ControllerInterface;
import selrovik.zaldetec.com.remote20.databinding.RobotPagerLayoutBinding;

public class RobotPagerFragment extends BindingViewmodelFragment<MainActivityViewmodel, RobotPagerLayoutBinding>
        implements NetworkBroadcastReceiver.OnNetworkNotification,
        ViewPager.OnPageChangeListener,
        ControllerInterface.OnSwitchChannel {

    private static final String TAG = RobotPagerFragment.class.getCanonicalName();
    /**
     * Bundle key under which mCurrentPage is saved and restored.
     */
    private final String CurrentPageKey = "_CurrentPageKey_";
    private final String RobotIdKey = "_RobotIdKey_";

    private Mower   mMower;
    private MowerBindingModel    mower;
    RobotStateAdapter     mAdapter;
    NetworkBroadcastReceiver mReceiver;
    Snackbar                 mBar;
    Fragment mainFrag = null;

    /**
     * Index of the selected tab: restored in onCreate, updated by onPageSelected and applied
     * whenever the pager is built.
     */
    private int mCurrentPage = 0;

    /**
     * Channel the current pager was built for. NONE is never stored here, so the first real
     * channel always triggers a build.
     */
    private ControllerInterface.Channel mChannel = ControllerInterface.Channel.NONE;

    public static RobotPagerFragment newInstance(MowerBindingModel mower) {
        Bundle args = new Bundle();

        RobotPagerFragment fragment = new RobotPagerFragment();
        fragment.setArguments(args);
        // The model is kept in a field, not in the arguments Bundle, so a recreated fragment has
        // none until the mower observer sets one.
        fragment.mower = mower;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "OnCreate");


        if (savedInstanceState != null) mCurrentPage = savedInstanceState.getInt(CurrentPageKey , 0);

        setHasOptionsMenu( true );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // mainFrag is page 0 of the adapter and is set only once the pager is built. The item
        // counts as handled whatever that page returns.
        if ( mainFrag != null ){
            mainFrag.onOptionsItemSelected( item );
            return true;
        }
        return super.onOptionsItemSelected( item );
    }

    @Override
    public void initViewModel() {
        // Scoped to the activity, so mower and channel LiveData are shared with it.
        viewModel = ViewModelProviders.of(getActivity()).get(MainActivityViewmodel.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.robot_pager_layout;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  super.onCreateView(inflater, container, savedInstanceState);
        // Keeps up to five pages on each side of the current one alive instead of recreating them.
        binding.pager.setOffscreenPageLimit( 5 );
        return v;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Observer<ControllerInterface.Channel> channelObserver = channel -> {

            // Channel emissions before any mower arrives are dropped; the mower observer replays
            // the current channel once it has one.
            if ( mMower == null) return;
            if (channel == ControllerInterface.Channel.NONE){
                ControllerInterface.Channel fallback;
                if (mMower.hasRemoteDisplay()) {
                    fallback = ControllerInterface.Channel.BLUETOOTH;
                } else {
                    fallback = ControllerInterface.Channel.NETWORK;
                }
                // Setting the value re-enters this observer. For example, NONE with a mower
                // lacking a remote display becomes NETWORK, which differs from mChannel and builds
                // the pager.
                viewModel.getMChannel().setValue( fallback );
                return;
            }
            // A repeated channel leaves the existing pager untouched.
            if (channel != mChannel ){
                mChannel = channel;
                setupViewPager( mower, channel );
            }
        };

        // Each emission replaces the binding model. The pager is rebuilt only by the channel
        // handling below, which also runs once when the first mower arrives.
        viewModel.getMower().observe(this, mower -> {
            boolean first = mMower == null;
            mMower = mower;
            this.mower = new MowerBindingModel( mMower );
            ControllerInterface.Channel current = viewModel.getMChannel().getValue();
            // Replays the channel once for the first mower, since any earlier channel emission
            // returned early on the null check.
            if ( first && mMower != null && current != null ) channelObserver.onChanged( current );
        });

        viewModel.getMChannel().observe( this, channelObserver );
    }

    private void setupViewPager(MowerBindingModel model , ControllerInterface.Channel channel){

        // A fresh adapter replaces the previous one on each rebuild, using the latest binding
        // model and channel.
        mAdapter = new RobotStateAdapter(getContext(), model, getChildFragmentManager(), channel, this);
        mainFrag = mAdapter.getItem(0);
        binding.pager.setAdapter(mAdapter);
        binding.tab.setupWithViewPager(binding.pager);
        binding.pager.addOnPageChangeListener(this);

        // set icon on tabs
        for (int i = 0; i < mAdapter.getCount(); i++){
            // Only the tab at the current item gets the selected icon variant.
            binding.tab.getTabAt(i).setIcon(mAdapter.getIcon(i,i == binding.pager.getCurrentItem() ));
        }
        // Returns to the page that was selected before the rebuild or recreation.
        binding.pager.setCurrentItem(mCurrentPage);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(CurrentPageKey , mCurrentPage);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new receiver is created on each resume and unregistered in onPause, so notifications
        // arrive only while the fragment is in the foreground.
        mReceiver = new NetworkBroadcastReceiver();
        mReceiver.setListener(this);
        mReceiver.registerToContext(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        mReceiver.unregisterFromContext(getContext());
        Log.d(TAG, "onPause");
    }

    public boolean moveToHome(){

        // Returns false when already on the first page so the caller can handle back itself.
        // Otherwise it scrolls there and reports that it consumed the event.
        if ( binding.pager.getCurrentItem() == 0 ) return false;

        binding.pager.setCurrentItem( 0 , true);

        return true;
    }

    @Override
    public void onDestroy() {
        binding.pager.clearOnPageChangeListeners();
        mAdapter = null;
        super.onDestroy();
    }

    @Override
    public void onNetworkAvailable() {

        // The "available" bar disappears on its own, while the "unavailable" one stays until OK is
        // tapped.
        mBar = Snackbar.make( getView() , R.string.connetion_available, Snackbar.LENGTH_LONG);
        mBar.show();
    }

    @Override
    public void onNetworkUnavailable() {
        mBar = Snackbar.make( getView() , R.string.connection_unavailable, Snackbar.LENGTH_INDEFINITE);
        mBar.setAction(android.R.string.ok, v -> {
            mBar.dismiss();
        });

        mBar.show();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int pageIndex) {

        // Redraws every tab: the selected one gets its selected icon at full alpha (255) and the
        // others get half (128).
        for ( int i = 0; i < mAdapter.getCount(); i++){

            binding.tab.getTabAt(i).setIcon(mAdapter.getIcon(i,i == pageIndex  ));
            binding.tab.getTabAt(i).getIcon().setAlpha(i == pageIndex ? 255 : 128);
        }
        mCurrentPage = pageIndex;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onSwitchChannel() {
        // The view model switches the channel; the observer above then rebuilds the pager.
        viewModel.switchCommunicationChannel();
    }
}
