/*
 * Checks every layout listed in the generated DataBinderMapperImpl, first in portrait and then in
 * landscape. Each layout is inflated through DataBindingUtil inside a fresh themed
 * FragmentActivity and then bound. Every public View or binding field along its binding class
 * chain is then checked for null. Problems are collected instead of thrown, so a single run
 * reports every failing layout in one assertion message.
 */
package selrovik.zaldetec.com.remote20;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import selrovik.zaldetec.com.remote20.Utils.DateTimeUtils;

/** Every layout the app's binding mapper lists inflates through DataBindingUtil, binds, and holds each view its binding names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutBindingTest {

    @Test
    public void everyMappedLayoutInflatesAndBinds() throws Exception {
        // These bind a string resource id or a schedule read from their variable, so they bind once it is set.
        List<String> bindOnceSet = Arrays.asList("am2000_menu_item", "am2000_secondary_area_menu_item", "am2000_secondary_area_menu_item2",
                "charge_settings_layout", "day_item", "edit_text_dialog", "robot_feature_item", "simple_menu_item", "week", "wizard_input_layout");
        // Only one variant (port/land) holds these views: the checked-in Impl of the other passes null.
        List<String> oneVariantOnly = Arrays.asList("port drive_layout.guide50h", "land drive_am4000_layout.guide50v");
        DateTimeUtils.initTimeFormatter(ApplicationProvider.getApplicationContext()); // as BaseMenuActivity does, for the schedule times
        // INTERNAL_LAYOUT_ID_LOOKUP is private and static, so it is read by reflection with a null
        // receiver. Its keys are the layout resource ids to test.
        Field lookupField = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookupField.setAccessible(true);
        SparseIntArray lookup = (SparseIntArray) lookupField.get(null);
        List<String> failures = new ArrayList<>();
        for (String orientation : new String[] {"port", "land"}) {
            // Switching qualifiers makes the resource system pick the port or land variant of each
            // layout for the inflations that follow.
            RuntimeEnvironment.setQualifiers(orientation);
            for (int i = 0; i < lookup.size(); i++) {
                // <fragment> tags need a fragment host; one per layout, as layouts share fragment ids.
                Context context = new ContextThemeWrapper(Robolectric.buildActivity(FragmentActivity.class).setup().get(), R.style.AppTheme);
                int layout = lookup.keyAt(i);
                // Builds keys like "land week", which both the skip lists and the failure messages
                // use.
                String name = orientation + " " + context.getResources().getResourceEntryName(layout);
                try {
                    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, new FrameLayout(context), false);
                    if (binding == null) {
                        failures.add(name + ": no binding");
                        continue;
                    }
                    // "port " and "land " are both 5 characters long, so substring(5) leaves the
                    // bare layout name, e.g. "land week" becomes "week". Layouts in bindOnceSet
                    // are not bound because their variable is unset.
                    if (!bindOnceSet.contains(name.substring(5))) {
                        binding.executePendingBindings();
                    }
                    // Walks from the runtime Impl class up to, but not including, ViewDataBinding,
                    // so the fields declared on the generated abstract binding are checked too.
                    for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                        for (Field f : c.getDeclaredFields()) {
                            // A field is skipped when "variant layout.field" is in oneVariantOnly,
                            // e.g. "port drive_layout.guide50h".
                            if (Modifier.isPublic(f.getModifiers()) && (View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType()))
                                    && !oneVariantOnly.contains(name + "." + f.getName()) && f.get(binding) == null) {
                                failures.add(name + ": no view for " + f.getName());
                            }
                        }
                    }
                } catch (Throwable t) {
                    // Catching Throwable turns errors as well as exceptions, such as a failed
                    // inflation, into one failure line for that layout instead of stopping the
                    // run.
                    failures.add(name + ": " + t);
                }
            }
        }
        // Joins all failures with newlines as the message, so an empty list passes and anything
        // else lists each layout's problem.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
