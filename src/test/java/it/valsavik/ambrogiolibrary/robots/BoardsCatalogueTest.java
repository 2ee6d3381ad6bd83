/*
 * Checks the robot catalogue and the board objects, with no link: Robots.RobotEnum maps a program
 * id to a robot and the device names of its boards, and BaseBoard notifies data-binding listeners
 * and picks a result icon from its state. BoardsToComponentsConverter turns detected boards into a
 * Component_DAO, and MotorRepository looks motors up by the 16-bit code the robot sends. Each test
 * builds its own objects, so no state is shared between tests.
 */
package it.valsavik.ambrogiolibrary.robots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import androidx.databinding.Observable;
import androidx.test.core.app.ApplicationProvider;

import it.valsavik.ambrogiolibrary.BR;
import it.valsavik.ambrogiolibrary.R;
import it.valsavik.ambrogiolibrary.commonutilities.BoardsToComponentsConverter;
import it.valsavik.ambrogiolibrary.database.model.Component_DAO;
import it.valsavik.ambrogiolibrary.programmers.ProgramID;
import it.valsavik.ambrogiolibrary.robots.modelli.Robots;
import it.valsavik.ambrogiolibrary.robots.programmers.Exceptions;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am2000Display;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Connect;
import it.valsavik.ambrogiolibrary.robots.programmers.board.Am4000Receiver;
import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;
import it.valsavik.ambrogiolibrary.robots.programmers.board.DrvBrushlessBoard;
import it.valsavik.ambrogiolibrary.robots.programmers.interfaces.Devices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The robot catalogue and the boards, by the rules the garage, the features page and the
 * detect/update screens rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoardsCatalogueTest {

    /**
     * Wraps the robot's device array in a fixed-size list, so assertEquals checks both the names
     * and their order. It throws a NullPointerException for a program id with no robot, such as
     * TOUCH_UI.
     */
    private static List<String> devices(byte programId) {
        return Arrays.asList(Robots.RobotEnum.getRobot(programId).getDevices());
    }

    @Test
    public void aProgramIdGivesItsRobotAndTheBoardsItsProgrammersReport() {
        // The order is part of the contract: the main board first, then Connect, then the motors.
        assertEquals(Arrays.asList("am4000", "connect", "motorleft", "motorright", "motorblade"),
                devices(ProgramID.AMBROGIO_4_0_8040BA0));
        assertEquals(Robots.RobotEnum.ROBOT4000_L40_ELITE, Robots.RobotEnum.getRobot(ProgramID.AMBROGIO_4_0_8040EL0));
        assertTrue(devices(ProgramID.AMBROGIO_4_0_8040EL0).contains(Devices.INDUCTIVE));
        assertFalse(devices(ProgramID.STIGA_AC528S).contains(Devices.CONNECT));
        assertEquals(Arrays.asList("am50fm4", "connect", "motorleft", "motorright", "motorblade"),
                devices(ProgramID.WIPER_A060EL0_v2020));
        // GSM is a feature of the robots that list it: the L30 variants with a GSM module, not the others
        assertTrue(devices(ProgramID.AMBROGIO_L30_DELUXE_V3).contains(Devices.GSM));
        assertTrue(devices(ProgramID.DIY_M7_V1).contains(Devices.GSM));
        assertFalse(devices(ProgramID.AMBROGIO_L30_BASIC).contains(Devices.GSM));
        // A program id that belongs to no robot gives null, not an exception.
        assertNull(Robots.RobotEnum.getRobot(ProgramID.TOUCH_UI));

        // The update screen makes a row of each board of an L400; each board the programmers
        // report takes the row of its full type (brushless drivers, receivers) or type (the rest).
        List<String> rows = devices(ProgramID.AMBROGIO_L400I_8400DE0);
        assertEquals(Arrays.asList("am4000", "display", "connect", "brushlesscenterblade", "brushlessleftblade",
                "brushlessrightblade", "rxc1canleft", "rxc1canright", "motorleft", "motorright"), rows);
        // Each of these boards must find its row by getFullType, for example a brushless driver
        // labelled LEFTBLADE gives "brushlessleftblade". The Connect board below is matched by
        // getType, which is plain "connect".
        for (BaseBoard board : new BaseBoard[]{
                new DrvBrushlessBoard(Devices.Labels.CENTERBLADE), new DrvBrushlessBoard(Devices.Labels.LEFTBLADE),
                new DrvBrushlessBoard(Devices.Labels.RIGHTBLADE), new Am4000Receiver(Devices.Labels.LEFT),
                new Am4000Receiver(Devices.Labels.RIGHT)}) {
            // The full type is also the failure message, so a failing run names the board that has
            // no row.
            assertTrue(board.getFullType(), rows.contains(board.getFullType()));
        }
        assertTrue(rows.contains(new Am4000Connect().getType()));
    }

    @Test
    public void aBoardShowsWhereItStandsAndTellsTheRowWhatChanged() {
        Context context = ApplicationProvider.getApplicationContext();
        // A board built from a context takes its name from the string resources at once, and its
        // result icon starts as the update icon.
        BaseBoard row = new BaseBoard(context, Devices.Receivers.RXC1_LEFT, false);
        assertEquals(context.getString(R.string.receiverleft), row.getName());
        assertEquals(R.drawable.update, row.getResultDrawable());

        BaseBoard display = new Am2000Display();
        assertEquals(ProgramID.H83694_BOOT, display.getBootId());
        List<Integer> changed = new ArrayList<>();
        // Records every property id in the order it is fired, so the assertion below checks both
        // which properties notify and in what order.
        display.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) { changed.add(propertyId); }
        });
        display.setDetecting(true);
        display.setProgress(40);
        display.setUpdating(true);
        display.setOptional(true);
        display.updateWithContext(context);
        // Each setter fires only its own property, and updateWithContext fires BR.name once it has
        // resolved the name from the context.
        assertEquals(Arrays.asList(BR.detecting, BR.progress, BR.updating, BR.optional, BR.name), changed);
        assertEquals(context.getString(R.string.display), display.getName());

        // The icon follows the last state that was set: cancel2 after an error, ok after an
        // update, interrorgativo once the board is not found.
        display.setError();
        assertEquals(R.drawable.cancel2, display.getResultDrawable());
        display.setUpdated();
        assertEquals(R.drawable.ok, display.getResultDrawable());
        display.setNotFound(true);
        assertEquals(R.drawable.interrorgativo, display.getResultDrawable());
        // the icon is read only on a whole-object change
        assertEquals(BR._all, (int) changed.get(changed.size() - 1));
    }

    @Test
    public void theBoardsFoundBecomeTheRobotsComponents() throws Exception {
        Am4000Connect connect = new Am4000Connect();
        // Each serial byte becomes two uppercase hex digits: 0x00, 0xA1, 0x7F give "00A17F".
        connect.setSerial(new byte[]{0x00, (byte) 0xA1, 0x7F});
        // The cast keeps 0xAF as a byte. The component reports it as 175 (0xAF), so it is read
        // without its sign.
        connect.setProgramId((byte) 0xAF);
        connect.setRevision(12);
        DrvBrushlessBoard left = new DrvBrushlessBoard(Devices.Labels.LEFTBLADE);
        left.setRevision(3);
        DrvBrushlessBoard right = new DrvBrushlessBoard(Devices.Labels.RIGHTBLADE);
        // A board that was not found is left out of the components.
        right.setNotFound(true);

        Component_DAO dao = BoardsToComponentsConverter.convertToComponents(new ArrayList<>(Arrays.asList(connect, left, right)));

        // Three boards in, two out, in their input order: connect and then the left blade driver.
        assertEquals(2, dao.getComponents().size());
        Component_DAO.Component c = dao.getComponents().get(0);
        assertEquals("connect", c.type);
        assertEquals(0xAF, c.programId);
        assertEquals(12, c.revision);
        assertEquals("00A17F", c.serial);
        assertEquals("brushlessleftblade", dao.getComponents().get(1).type);
        try {
            // A null list throws Exceptions.BoardException. fail() throws AssertionError, which
            // this catch does not take, so the test fails if no exception comes.
            BoardsToComponentsConverter.convertToComponents(null);
            fail();
        } catch (Exceptions.BoardException expected) {
        }
    }

    @Test
    public void aMotorIsKnownByTheCodeTheRobotSends() {
        MotorRepository repository = new MotorRepository();
        // 48688 reads as a negative 16-bit code
        assertEquals("FISE 102", repository.getMotorByCode((short) 48688).getName());
        // Positive codes are looked up as they are. Zero and an unknown code both give null rather
        // than an exception.
        assertEquals("TTN213B", repository.getMotorByCode((short) 8507).getName());
        assertNull(repository.getMotorByCode((short) 0));
        assertNull(repository.getMotorByCode((short) 1234));
    }
}
