/*
 * Builds the navigation action from the timeline to an event's detail: the action pairs the
 * destination's action id with a bundle that carries the chosen event.
 */
package it.valsavik.ambrogiolibrary.syslog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valdalor.syslogreport.model.Syslog;

import it.valsavik.ambrogiolibrary.R;

/**
 * Navigation actions from the syslog timeline (res/navigation/syslog_graph.xml).
 */
public class SyslogFragmentDirections {

    /**
     * Private, so the class only offers its static factory.
     */
    private SyslogFragmentDirections() {
    }

    /**
     * Opens the detail of one event; the event goes in the arguments under "event".
     */
    @NonNull
    public static ActionSyslogFragmentToSyslogDetailFragment actionSyslogFragmentToSyslogDetailFragment(
            @NonNull Syslog.Event event) {
        return new ActionSyslogFragmentToSyslogDetailFragment(event);
    }

    public static class ActionSyslogFragmentToSyslogDetailFragment implements NavDirections {
        private final Syslog.Event event;

        private ActionSyslogFragmentToSyslogDetailFragment(@NonNull Syslog.Event event) {
            this.event = event;
        }

        @NonNull
        public Syslog.Event getEvent() {
            return event;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // The key must match the one SyslogDetailFragment reads, and putSerializable requires
            // Syslog.Event to be Serializable.
            __outBundle.putSerializable("event", event);
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // The action in the navigation graph that leads to the detail.
            return R.id.action_syslogFragment_to_syslogDetailFragment;
        }
    }
}
