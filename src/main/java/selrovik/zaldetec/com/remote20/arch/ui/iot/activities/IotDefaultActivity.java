/*
 * Hosts one IoT screen whose fragment is chosen by a string-array resource passed in the launch
 * intent. BuildIntent or startActivity packs the device id and the array resource id as extras.
 * onCreate binds the layout and sets up the toolbar. It then creates the fragment by class name,
 * gives it the title, slogan and device id, and adds it to the body container. The toolbar's home
 * arrow acts as back.
 */
package selrovik.zaldetec.com.remote20.arch.ui.iot.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.iot.fragments.IotFragmentInterface;
import selrovik.zaldetec.com.remote20.databinding.AppBarMain2Binding;

public class IotDefaultActivity extends AppCompatActivity {

    private static final String RemoteIdKey = "_remoteId_";
    private static final String ResArrayKey = "_resArrayId_";
    AppBarMain2Binding binding;

    /**
     * The remote id may be null. resArrayId must name a string-array resource, because
     * setupMainFragment reads it without checking.
     */
    public static Intent BuildIntent(@NonNull final Context context,
                                @Nullable final String remoteId,
                                final int resArrayId){
        Intent defaultIotActivityIntent = new Intent(context, IotDefaultActivity.class);
        defaultIotActivityIntent.putExtra(RemoteIdKey, remoteId);
        defaultIotActivityIntent.putExtra(ResArrayKey, resArrayId);
        return defaultIotActivityIntent;
    }

    public static void startActivity(@NonNull final Context context,
                                     @Nullable final String remoteId,
                                     final int resArrayId){
        context.startActivity(BuildIntent(context, remoteId, resArrayId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.app_bar_main2);
        setupToolbar();
        setupMainFragment();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void setupMainFragment() {
        // Index 0 of the array holds the fragment class name, index 1 its title and index 2 its
        // slogan. Without the extra the id is -1, which getStringArray rejects by throwing
        // Resources.NotFoundException.
        String[] fragmentParams = getResources().getStringArray(getIntent().getIntExtra(ResArrayKey, -1));
        // After a recreation the fragment manager already holds a fragment tagged with the class
        // name, so this check stops a second copy from being added.
        if (fragmentParams[0] != null && getSupportFragmentManager().findFragmentByTag(fragmentParams[0]) == null){
            try {
                // The named class needs a public no-argument constructor and must implement
                // IotFragmentInterface. It must also be a Fragment for the cast in the transaction
                // below.
                IotFragmentInterface iotFragment = (IotFragmentInterface) Class.forName(fragmentParams[0]).newInstance();
                iotFragment.setTitle(fragmentParams[1]);
                iotFragment.setSlogan(fragmentParams[2]);
                iotFragment.setMqttDevice(getIntent().getStringExtra(RemoteIdKey));

                getSupportFragmentManager().beginTransaction().add(R.id.body, (Fragment)iotFragment,
                        fragmentParams[0]).commit();

            } catch (InstantiationException e) {
                // On any of these three exceptions the trace is printed and the body is left
                // without a fragment.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
