/*
 * Test screen whose buttons each add a fixed sample Mower to the garage repository, reached
 * through the Application object. Each listener fills a new Mower with hard-coded Bluetooth
 * address, serials, name, revision and programId, plus a random UUID as robot_id, then hands it to
 * addRobot. onCreateView gets the view from the superclass and attaches six buttons of the binding
 * to the six listeners. getLayoutResId names the layout resource this fragment reports to its
 * superclass.
 */
package selrovik.zaldetec.com.remote20.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingFragment;
import selrovik.zaldetec.com.remote20.databinding.TestFrageLayoutBinding;

public class TestFragment extends BindingFragment<TestFrageLayoutBinding> {

    /**
     * Every click builds a fresh Mower with a new random robot_id, so pressing the same button
     * twice yields two Mowers that match in every field except robot_id.
     */
    View.OnClickListener addL250deluxe = (v) -> {
        Mower mower = new Mower();
        mower.robot_id = UUID.randomUUID().toString();
        mower.programId = 125;
        mower.btAddress = "AA:BB:CC:DD:EE:FF";
        mower.factorySerial = "alfhkdjshafkjahdslgkjhas";
        mower.name = "L250 Deluxe";
        mower.boardSerial = "AABBCCDDEEFF";
        mower.revision = 37185;
        ((Application) getActivity().getApplication()).getGarageRepository().addRobot(mower);
    };
    View.OnClickListener addL250elite = (v) -> {
        Mower mower = new Mower();
        mower.robot_id = UUID.randomUUID().toString();
        mower.programId = 126;
        mower.btAddress = "CC:DD:EE:FF:AA:BB";
        mower.factorySerial = "alfhkdjshafkjahdslgkjhas";
        mower.name = "L250 Elite";
        mower.boardSerial = "CCDDEEFFAABB";
        mower.revision = 36122;
        ((Application) getActivity().getApplication()).getGarageRepository().addRobot(mower);
    };
    View.OnClickListener addL30 = (v) -> {
        Mower mower = new Mower();
        mower.robot_id = UUID.randomUUID().toString();
        // Negative programId values are set as given here and in add530SG; nothing in this class
        // checks their range.
        mower.programId = -20;
        mower.btAddress = "DD:EE:FF:AA:BB:CC";
        mower.factorySerial = "alfhkdjshafkjahdslgkjhas";
        mower.name = "L30 Elite V3";
        mower.boardSerial = "DDEEFFAABBCC";
        mower.revision = 35000;
        ((Application) getActivity().getApplication()).getGarageRepository().addRobot(mower);
    };
    /**
     * Apart from programId, this listener sets the same address, serials, name and revision as
     * addL30, so only programId and robot_id tell their Mowers apart.
     */
    View.OnClickListener add530SG = (v) -> {
        Mower mower = new Mower();
        mower.robot_id = UUID.randomUUID().toString();
        mower.programId = -122;
        mower.btAddress = "DD:EE:FF:AA:BB:CC";
        mower.factorySerial = "alfhkdjshafkjahdslgkjhas";
        mower.name = "L30 Elite V3";
        mower.boardSerial = "DDEEFFAABBCC";
        mower.revision = 35000;
        ((Application) getActivity().getApplication()).getGarageRepository().addRobot(mower);
    };
    /**
     * Same field values as addL30 except programId 105.
     */
    View.OnClickListener addDIY = (v) -> {
        Mower mower = new Mower();
        mower.robot_id = UUID.randomUUID().toString();
        mower.programId = 105;
        mower.btAddress = "DD:EE:FF:AA:BB:CC";
        mower.factorySerial = "alfhkdjshafkjahdslgkjhas";
        mower.name = "L30 Elite V3";
        mower.boardSerial = "DDEEFFAABBCC";
        mower.revision = 35000;
        ((Application) getActivity().getApplication()).getGarageRepository().addRobot(mower);
    };
    /**
     * Same field values as addL30 except programId 119.
     */
    View.OnClickListener add223 = (v) -> {
        Mower mower = new Mower();
        mower.robot_id = UUID.randomUUID().toString();
        mower.programId = 119;
        mower.btAddress = "DD:EE:FF:AA:BB:CC";
        mower.factorySerial = "alfhkdjshafkjahdslgkjhas";
        mower.name = "L30 Elite V3";
        mower.boardSerial = "DDEEFFAABBCC";
        mower.revision = 35000;
        ((Application) getActivity().getApplication()).getGarageRepository().addRobot(mower);
    };


    @Override
    protected int getLayoutResId() {
        return R.layout.test_frage_layout;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedState) {
        // The binding is read only after super.onCreateView has produced the view, which is
        // returned unchanged.
        View v = super.onCreateView(inflater, container, savedState);

        // button2 to button5 take the first four listeners in their declaration order.
        binding.button2.setOnClickListener(addL250deluxe);
        binding.button3.setOnClickListener(addL250elite);
        binding.button4.setOnClickListener(addL30);
        binding.button5.setOnClickListener(add530SG);

        // button6 and button7 take addDIY and add223, so all six listeners are attached.
        binding.button6.setOnClickListener(addDIY);
        binding.button7.setOnClickListener(add223);


        return v;
    }


}
