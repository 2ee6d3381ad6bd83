/*
 * Serves as the root of a setup menu tree, opening one element fragment per menu node and walking
 * back through them. newInstance stores the client and robot in static fields that onCreate
 * copies. Robots whose program id is in L400_ids are paired first through the imported library
 * AuthUtility; others start after 100 ms. Starting calls MenuManager.menuEnter and opens the root
 * MenuElement, and child elements ask this fragment through ElementDelegate to open further nodes,
 * each pushed on the back stack. The back flag and a back-stack listener give onFragmentResume to
 * the element that a pop reveals; when this root is revealed, it calls MenuManager.menuExit and
 * leaves.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.valsavik.ambrogiolibrary.commonutilities.AuthUtility;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements.CycleElement;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements.DateElement;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements.ElementFragment;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements.InputElement;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements.MenuElement;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements.MultipleElement;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements.PhoneElement;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements.SingleElement;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements.TimeElement;

public class SetupFragment extends ElementFragment implements ElementFragment.ElementDelegate, AuthUtility.AuthDelegate {

    private final static String TAG = "SETUP";

    //region Life Cycle

    private static Client client_argument;
    /**
     * Static hand-off from newInstance to onCreate; a fragment created without newInstance picks
     * up whatever the last call stored.
     */
    private static MowerBindingModel robot_argument;

    /**
     * Set just before a pop so that the back-stack listener notifies the newly revealed element.
     */
    private boolean back;
    /**
     * True between a successful menuEnter and the matching menuExit.
     */
    private boolean entered;

    private Client client;
    private MowerBindingModel robot;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static SetupFragment newInstance(Client client, MowerBindingModel robot) {
        client_argument = client;
        robot_argument = robot;
        return new SetupFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        entered = false;
        back = false;
        delegate = null;
        client = client_argument;
        robot = robot_argument;

        //listen for back button press
        getFragmentManager()
                .addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                    @Override
                    public void onBackStackChanged() {
                        FragmentManager manager = getFragmentManager();
                        // Only pops requested through back() or elementWantDisappearAnimated are
                        // forwarded; the flag is cleared first, so one pop triggers one
                        // onFragmentResume.
                        if (manager != null && back) {
                            back = false;
                            ((ElementFragment) manager.findFragmentById(R.id.container)).onFragmentResume();
                        }
                    }
                });

        // A missing robot makes getProgramId throw NullPointerException, which is handled below by
        // finishing with RESULT_CANCELED.
        try {
            // A program id found in ProgramID.L400_ids goes through pairing first; any other id
            // starts the menu after 100 ms.
            if (ProgramID.contain(ProgramID.L400_ids, (byte) robot.getProgramId())) {
                this.authenticate();
            } else {
                startExploringDelayed(100);
            }
        } catch (NullPointerException ex) {
            // esco dal menu
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();

        }

    }


    public void authenticate() {
        // Pairing is posted 200 ms later, after onCreate has returned; the result comes back
        // through authenticated or authenticationCancelled.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                AuthUtility.instance().pair(getActivity(), client, SetupFragment.this);
            }

        }, 200);
    }

    //endregion

    //region Back Button

    public boolean isBackAllowed() {
        // Back is allowed only while a child element covers this root.
        ElementFragment current = (ElementFragment) getFragmentManager().findFragmentById(R.id.container);
        return (current != this);
    }

    @Override
    public boolean isBackReady() {
        // Defers to whichever element is now on top of the container.
        ElementFragment current = (ElementFragment) getFragmentManager().findFragmentById(R.id.container);
        return current.isBackReady();
    }

    public void back() {
        // Marks the next back-stack change as a pop so that the listener calls onFragmentResume.
        back = true;
    }

    //endregion

    //region Overridden Methods



    @Override
    public String getName() {
        return getResources().getString(R.string.main_menu);
    }

    private void startExploringDelayed(long millis) {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                startExploring();
            }

        }, millis);
    }

    public void startExploring() {
        try {
            // When menuEnter returns false, the fragment backs out and shows a toast instead of
            // opening any element.
            if (MenuManager.menuEnter()) {
                // start fragment menu with id = 0;
                Bundle args = new Bundle();
                // Node 0 with type 1 makes createNewElement open a MenuElement as the root of the
                // tree.
                args.putByte("id", (byte) 0);
                args.putString("name", "Setup");
                args.putByte("type", (byte) 1);
                createNewElement(args);
                entered = true;
            } else {
                getActivity().onBackPressed();
                Toast.makeText(getActivity(), "Service Unsupported", Toast.LENGTH_LONG).show();
            }

        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFragmentResume() {
        try {
            // Runs when this root is revealed again; menuExit is tried only if menuEnter had
            // succeeded, and a true result backs out once more to leave the screen.
            if (entered && MenuManager.menuExit()) {
                // Cleared first so that a later resume does not send menuExit a second time.
                entered = false;
                getActivity().onBackPressed();

            }
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }

    //endregion

    //region Menu Elements

    private void createNewElement(Bundle args) {

        ElementFragment fragment = null;

        // get the type of the fragment from the arguments
        byte type = args.getByte("type");

        // select the fragment depending on the type
        switch (type) {

            // Type codes map to element classes; a code with no case here, such as 4 or 8, leaves
            // fragment null and opens nothing.
            case 1: {
                fragment = new MenuElement();
                break;
            }

            case 2: {
                fragment = new DateElement();
                break;
            }

            case 3: {
                fragment = new TimeElement();
                break;
            }

            case 5: {
                fragment = new SingleElement();
                break;
            }

            case 6: {
                fragment = new MultipleElement();
                break;
            }

            case 7: {
                fragment = new InputElement();
                break;
            }

            case 9: {
                fragment = new PhoneElement();
                break;
            }

            case 17: {
                fragment = new CycleElement();
                break;
            }

            // Type 20 opens no fragment; it asks for confirmation and sends
            // MenuManager.eraseCommand only on Yes.
            case 20: {

                new AlertDialog.Builder(getActivity())
                        .setTitle("Confirm")
                        .setMessage("Are you sure")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    MenuManager.eraseCommand();
                                } catch (IllegalAccessException | java.lang.InstantiationException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();

                break;
            }
        }

        // return if no menu element is selected
        if (fragment == null) {
            // Also reached for type 20, since that case sets no fragment.
            return;
        }

        //init element fragment
        fragment.setDelegate(this);

        // The name of the element still on top is read before replace swaps it out, which gives
        // the new element its parent's name.
        args.putString("previousName", ((ElementFragment) getFragmentManager().
                findFragmentById(R.id.container)).getName());

        fragment.setElementInfo(args);

        // change the fragment
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(R.id.container, fragment);
        // The back stack entry lets Back pop to the previous element, which the listener then
        // resumes.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    //endregion

    //region Element Delegate Methods

    @Override
    public void elementCreateElement(Bundle args) {
        // Children open their sub-nodes through this root, so every element goes through the same
        // type switch.
        createNewElement(args);
    }

    @Override
    public void elementWantDisappearAnimated(ElementFragment element, boolean isUp) {
        // The flag is set before the pop so that the listener resumes the element underneath.
        back = true;
        getActivity().onBackPressed();
    }



    //endregion

    //region Auth Delegate Methods

    @Override
    public void authenticated(byte protVersion) {
        // Uses the same 100 ms delay as the path without pairing.
        startExploringDelayed(100);
    }

    @Override
    public void authenticationUpdateRequested() {
    }

    @Override
    public void authenticationCancelled() {
        // A cancelled pairing leaves setup through Back.
        getActivity().onBackPressed();
    }

    @Override
    public boolean elementCanSelectNewElement(ElementFragment element) {
        // Refuses for every element; sub-nodes are opened through elementCreateElement instead.
        return false;
    }

    @Override public void elementWantAppearAnimated(ElementFragment nextElement, boolean isUp) {}
    @Override public void elementWillDisappear(ElementFragment element) {}
    @Override public void elementLockBackButton(ElementFragment element) {}
    @Override public void elementUnlockBackButton(ElementFragment element) {}
    @Override public void elementStepUpDone(ElementFragment topElement) {}

    //endregion

}
