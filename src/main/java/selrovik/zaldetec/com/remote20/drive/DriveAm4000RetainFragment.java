/*
 * Drives an AM4000-family mower and adds a command menu that is reachable only while connected. On
 * view creation it observes the mower, keeps the newest MowerBindingModel and creates the BtClient
 * and DriveClientAm4000 once. The home button, wired in onResume, toggles the menu area with fade
 * animations. The first time the menu opens, a DriveMenuAm4000 fragment is added with the current
 * mower and drive client. Authentication requests open a PIN form, and its answer goes to
 * DriveClientAm4000.login.
 */
package selrovik.zaldetec.com.remote20.drive;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import it.valsavik.ambrogiolibrary.communication.BtClient;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.dialogs.AuthDialog;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivityViewmodel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.DriveLayoutBinding;

public class DriveAm4000RetainFragment extends BaseDriveRetainFragment<DriveClientAm4000> {


    public static DriveAm4000RetainFragment newInstance() {
        Bundle args = new Bundle();
        DriveAm4000RetainFragment fragment = new DriveAm4000RetainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the first non-null mower creates the clients; later values refresh mMower alone.
        viewModel.getMower().observe(getViewLifecycleOwner(), mower -> {
            if(mower != null) {
                mMower = new MowerBindingModel(mower);
                if(mBtClient == null) {
                    mBtClient = new BtClient(getContext(), mMower.getBtAddress(), null);
                }
                if(mDriveClient == null) {
                    mDriveClient = new DriveClientAm4000(mMower,mBtClient.getCommunicationChannel(), viewModel.getGarageRepository());
                }
            }
        });
    }

    @Override
    public void onRobotNoReply() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume; setOnClickListener replaces the previous listener, so clicks
        // do not stack.
        binding.home.setOnClickListener(v -> showHideMenu());
    }

    @Override
    void setConnected() {
        super.setConnected();
        binding.home.setVisibility(View.VISIBLE);
        binding.menuLabel.setVisibility(View.VISIBLE);
    }

    @Override
    void setDisconnected() {
        super.setDisconnected();
        binding.home.setVisibility(View.GONE);
        binding.menuLabel.setVisibility(View.GONE);
        // The menu area is hidden as well, and setConnected does not show it again, so after a
        // reconnect the menu starts closed until home is tapped.
        binding.menuContent.setVisibility(View.GONE);
    }

    private void showHideMenu() {
        // Shared by both fade directions; at the end it clears the finished animation from
        // menuContent.
        Animation.AnimationListener animationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                binding.menuContent.clearAnimation();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationStart(Animation animation) {
            }
        };
        // GONE means closed: fade in and show; otherwise fade out and hide. The visibility changes
        // at once and the animation plays over the new state.
        if(binding.menuContent.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
            animation.setAnimationListener(animationListener);
            binding.menuContent.setVisibility(View.VISIBLE);
            binding.menuContent.setAnimation(animation);
            String menuName = DriveMenuAm4000.class.getCanonicalName();
            // Look the menu up in the same manager it is added to
            Fragment menu = this.getFragmentManager().findFragmentByTag(menuName);
            // The menu fragment is added only once under its canonical class name; reopening the
            // menu reuses it, so it keeps the mower and drive client it was first created with.
            if(menu == null) {
                this.getFragmentManager()
                        .beginTransaction()
                        .add(R.id.menu_content, DriveMenuAm4000.newInstance(mMower, mDriveClient), menuName)
                        .commit();
            }
        }else {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
            animation.setAnimationListener(animationListener);
            binding.menuContent.setVisibility(View.GONE);
            binding.menuContent.setAnimation(animation);
        }
    }

    @Override
    public void onRobotNeedsAuth() {
        // The form is shown from mHandler's thread rather than from the callback's thread.
        mHandler.post(this::showLoginForm);
    }

    private void showLoginForm() {
        AuthDialog loginForm = AuthDialog.newInstance((dialog, pin, confirmation) -> {
            dialog.dismiss();
            // A null or empty PIN reopens the form instead of trying a login, and the confirmation
            // flag is passed on as login's savePin, so a confirmed PIN is stored on the mower.
            if(pin == null || pin.isEmpty()) {
                showLoginForm();
            }else {
                mDriveClient.login(pin, confirmation);
            }
        });
        // Not cancelable, so the user can leave the form only by submitting it.
        loginForm.setCancelable(false);
        loginForm.show(getFragmentManager(), null);
    }

}
