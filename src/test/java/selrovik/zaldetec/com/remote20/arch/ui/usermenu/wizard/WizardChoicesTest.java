package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import it.valsavik.ambrogiolibrary.programmers.ProgramID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import selrovik.zaldetec.com.remote20.arch.viewmodel.RemoteController;

/**
 * The setup wizard's choices as its steps make them (garden, working days, cycle starts), on the
 * model's mowing-time table, up to the schedule the wizard writes: cycles of getDuration() minutes
 * starting at startTime1 and startTime2. The robot side (reading and writing the config) is left
 * out: the wizard view model's own work is what is checked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WizardChoicesTest {

    /** The wizard of a model, with its table picked as update() picks it from the robot's id. */
    static class Wizard extends WizardViewModel<RemoteController.Slave> {
        Wizard(byte programId) {
            super(ApplicationProvider.getApplicationContext(), null, null);
            timeTable = WizardTables.getTable(programId);
        }

        @Override public void updateConfigWithWizard() { }
        @Override protected void initController() { }
        @Override public void readConfiguration() { }
        @Override public void writeConfiguration() { }
        @Override public void connectWith(String btAddress) { }
    }

    private static int[] starts(Wizard w) {
        return new int[]{w.startTime1.getValue(), w.startTime2.getValue()};
    }

    @Test
    public void am2000WizardBuildsAScheduleThatFitsTheGarden() {
        // DIY M7 runs the line 30 firmware and takes the AM2000 wizard, which asks the language
        Wizard w = new Wizard(ProgramID.DIY_M7_V1);
        w.next();
        assertEquals(WizardViewModel.WizardStatus.LANGUAGE, (int) w.getWizardStatus().getValue());
        w.setLanguage(3);
        w.next();
        w.setMultiArea();
        w.next();
        assertEquals(WizardViewModel.WizardStatus.MULTI_AREA, (int) w.getWizardStatus().getValue());

        // The garden grows up to the model's largest; a second secondary area is offered; the
        // distance along the wire stops at its limit
        for (int i = 0; i < 20; i++) w.increaseArea(0);
        assertEquals(700, w.getTotGardenArea());
        assertEquals(0, w.getAreaMax());
        assertEquals(2, w.getAreaCount());
        for (int i = 0; i < 40; i++) w.incAreaMeters(1);
        assertEquals(150, (int) w.mArea1Meters.getValue());
        w.next();

        // The largest garden needs every day of the week
        w.setWorkingDays(0b0111111);
        assertFalse(w.validateWorkingDays());
        w.setWorkingDays(0b1111111);
        assertTrue(w.validateWorkingDays());
        w.next();
        assertEquals(WizardViewModel.WizardStatus.TIME_SETUP, (int) w.getWizardStatus().getValue());

        // Two cycles a day, the second after the first and its recharge
        assertEquals(2, w.getCycleTimeCount());
        assertEquals(120, w.getDuration());
        assertArrayEquals(new int[]{9 * 60, 14 * 60}, starts(w));

        // The user's starts are kept only when the cycles neither overlap nor skip the recharge
        w.updateCycleStart(2, 13 * 60);
        assertArrayEquals(new int[]{9 * 60, 14 * 60}, starts(w));
        w.updateCycleStart(2, 20 * 60);
        w.updateCycleStart(1, 10 * 60);
        assertArrayEquals(new int[]{10 * 60, 20 * 60}, starts(w));
        w.updateCycleStart(2, 23 * 60);
        w.updateCycleStart(1, 17 * 60);
        assertArrayEquals(new int[]{10 * 60, 20 * 60}, starts(w));
    }

    @Test
    public void diyWizardSharesTheWeekOutOverTheWorkingDays() {
        // DIY M3: no language step, one secondary area, a smaller garden
        Wizard w = new Wizard(ProgramID.DIY_M3_V1);
        w.next();
        assertEquals(WizardViewModel.WizardStatus.GARDEN_TYPE, (int) w.getWizardStatus().getValue());
        w.setSingleArea();
        assertEquals(1, w.getAreaCount());
        for (int i = 0; i < 20; i++) w.increaseArea(0);
        assertEquals(300, w.getTotGardenArea());
        for (int i = 0; i < 20; i++) w.decreaseArea(0);
        assertEquals(50, w.getTotGardenArea());
        for (int i = 0; i < 2; i++) w.increaseArea(0);

        // 150 m2 needs four days; on four the day's work takes two cycles, on seven one
        w.setWorkingDays(0b0000111);
        assertFalse(w.validateWorkingDays());
        w.setWorkingDays(0b0001111);
        assertTrue(w.validateWorkingDays());
        assertEquals(2, w.getCycleTimeCount());
        assertEquals(60, w.getDuration());
        assertArrayEquals(new int[]{9 * 60, 12 * 60}, starts(w));

        w.setWorkingDays(0b1111111);
        assertEquals(1, w.getCycleTimeCount());
        assertEquals(60, w.getDuration());
        assertArrayEquals(new int[]{9 * 60, 0}, starts(w));
        // With one cycle a day, its start only has to end before midnight
        w.updateCycleStart(1, 22 * 60);
        assertArrayEquals(new int[]{22 * 60, 0}, starts(w));
    }

    @Test
    public void anEmptyMultiAreaGardenGivesEveryAreaNoShare() {
        // In multi-area mode the main area and the secondary areas all go down to 0
        Wizard w = new Wizard(ProgramID.DIY_M7_V1);
        w.setMultiArea();
        w.decreaseArea(0);
        w.decreaseArea(1);
        assertEquals(0, w.getTotGardenArea());
        assertEquals(0, w.getPercentage(1));
        assertEquals(0, w.getPercentage(2));
    }
}
