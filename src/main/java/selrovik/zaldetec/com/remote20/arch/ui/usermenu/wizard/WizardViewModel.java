/*
 * Holds the state of a step-by-step garden setup wizard as LiveData and moves between steps with
 * next and prev. The constructor seeds defaults, and update must then load a WizardTables table
 * from the live mower's programId, because area limits, cycle counts, default start times, charge
 * time and validation all read timeTable. Area sizes change in steps of 50 and edge meters in
 * steps of 5. Choosing working days recomputes default start times, and a start-time edit is kept
 * only when the cycles neither collide nor leave too little charge time between them. Subclasses
 * turn the collected values into a configuration through updateConfigWithWizard.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.arch.repo.GarageRepository;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel;
import selrovik.zaldetec.com.remote20.arch.viewmodel.RemoteController;

public abstract class WizardViewModel<T extends RemoteController.Slave> extends BaseMenuViewmodel<T> {


    /**
     * Step identifiers. next and prev mostly move by plus or minus one, so the numeric order is
     * the default wizard order. SOURCE retention means the annotation only checks arguments at
     * compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WizardStatus {
        int IDLE = 0;
        int LANGUAGE = 1;
        int GARDEN_TYPE = 2;
        int SINGLE_AREA = 3;
        int MULTI_AREA = 4;
        int WORKING_DAYS = 5;
        int TIME_SETUP = 6;
        int COMPLETED = 7;
    }

    /**
     * Current step, observed by the UI; setWizardStatus writes it on the main thread and
     * postWizardStatus from other threads.
     */
    protected MutableLiveData<Integer> wizardStatus = new MutableLiveData<>();

    //wizard data
    protected MutableLiveData<Integer> mLanguage = new MutableLiveData<>();
    protected MutableLiveData<Boolean> mMultiArea = new MutableLiveData<>();
    protected MutableLiveData<Integer> mMainAreaSize = new MutableLiveData<>();
    protected MutableLiveData<Integer> mArea1Size = new MutableLiveData<>();
    protected MutableLiveData<Boolean> mArea1Direction = new MutableLiveData<>();
    protected MutableLiveData<Integer> mArea1Meters = new MutableLiveData<>();
    protected MutableLiveData<Integer> mArea2Size = new MutableLiveData<>();
    protected MutableLiveData<Boolean> mArea2Direction = new MutableLiveData<>();
    protected MutableLiveData<Integer> mArea2Meters = new MutableLiveData<>();
    /**
     * Day mask with one bit per weekday in bits 0 to 6; the default 0b1111111 selects all seven.
     */
    protected MutableLiveData<Integer> workingDays = new MutableLiveData<>();
    /**
     * Must be a subset of workingDays with at most two bits set, per validateCleanDays; the
     * default 0b10010 sets bits 1 and 4.
     */
    protected MutableLiveData<Integer> cleanDays = new MutableLiveData<>();
    /**
     * Cycle start times, checked against 1440, the minutes in a day; a startTime2 of 0 is read as
     * no second cycle by the cycle 1 checks.
     */
    protected MutableLiveData<Integer> startTime1 = new MutableLiveData<>();
    protected MutableLiveData<Integer> startTime2 = new MutableLiveData<>();
    protected MutableLiveData<Boolean> workmodeEnabled = new MutableLiveData<>();

    abstract public void updateConfigWithWizard();
    /**
     * Assigned only in update here, so every method that reads it needs update to have run first.
     */
    protected WizardTables.WizardTable timeTable ;



    /**
     * Sums the three areas, the same total as getTotGardenArea, counts the working days, then asks
     * the table for the number of cycles.
     */
    public int getCycleTimeCount(){
        int size = mMainAreaSize.getValue() + mArea1Size.getValue() + mArea2Size.getValue();
        int days = getDayCount(workingDays.getValue());
        return timeTable.getCycleCountForDimension(size,days);
    }

    public int getDuration(){
        return timeTable.getCycleDurationForDimension(getTotGardenArea(), getDayCount(workingDays.getValue()));
    }



    /**
     * Seeds defaults: a main area of 50, empty extra areas, all days working and IDLE. mMultiArea
     * is left unset, so setSingleArea or setMultiArea must run before next or prev unbox it.
     */
    public WizardViewModel(Application application, ExecutorService executorService, GarageRepository repo) {
        super(application, executorService, repo);
        mLanguage.setValue(0);
        mMainAreaSize.setValue(50);
        mArea1Size.setValue(0);
        mArea1Meters.setValue(0);
        mArea1Direction.setValue(false);
        mArea2Size.setValue(0);
        mArea2Meters.setValue(0);
        mArea2Direction.setValue(false);
        workingDays.setValue(0b1111111);
        cleanDays.setValue(0b10010);
        workmodeEnabled.setValue(true);
        setWizardStatus(WizardStatus.IDLE);
    }


    public void setRobotId(String mac) {
        this.robotId.setValue(mac);
    }


    void setWizardStatus(@WizardStatus int status) {
        this.wizardStatus.setValue(status);
    }



    /**
     * postValue is for calls off the main thread; observers see the value later, on the main
     * thread.
     */
    void postWizardStatus(@WizardStatus int status) {
        this.wizardStatus.postValue(status);
    }


    public LiveData<Integer> getWizardStatus() {
        return this.wizardStatus;
    }


    /**
     * Picks the limits table for the live mower's program; liveMower must already hold a value.
     */
    public void update() {
        timeTable = WizardTables.getTable(liveMower.getValue().programId);
    }


    /**
     * Advances one step, with exceptions. IDLE jumps to GARDEN_TYPE when the table has no
     * languages. GARDEN_TYPE with multi area runs setupAreas and goes to MULTI_AREA. SINGLE_AREA
     * skips to WORKING_DAYS, while MULTI_AREA (4) falls through to 4 + 1 = 5, the same step.
     * WORKING_DAYS recomputes start times first. TIME_SETUP also starts connecting to the mower's
     * Bluetooth address before moving to COMPLETED.
     */
    public void next() {
        int status = wizardStatus.getValue();
        if(status == WizardStatus.TIME_SETUP){
            connectWith(liveMower.getValue().btAddress);
        }
        if (status == WizardStatus.IDLE) {
            boolean haslanguaes = timeTable.hasLanguages();
            if (!haslanguaes) {
                setWizardStatus(WizardStatus.GARDEN_TYPE);
                return;
            }
        }
        if (status == WizardStatus.GARDEN_TYPE && mMultiArea.getValue()) {
            setupAreas();
            setWizardStatus(WizardStatus.MULTI_AREA);
            return;
        }
        if (status == WizardStatus.SINGLE_AREA) {
            setWizardStatus(WizardStatus.WORKING_DAYS);
            return;
        }
        if (status == WizardStatus.WORKING_DAYS) {
            setupCycles();
        }
        setWizardStatus(status + 1);
    }

    public void prev() {
        int status = wizardStatus.getValue();
        if (status == WizardStatus.IDLE) {
            return;
        }
        if (status == WizardStatus.GARDEN_TYPE) {
            boolean haslanguaes = timeTable.hasLanguages();
            if (!haslanguaes) {
                setWizardStatus(WizardStatus.IDLE);
                return;
            }
        }
        if (status == WizardStatus.MULTI_AREA) {
            setWizardStatus(WizardStatus.GARDEN_TYPE);
            return;
        }
        // WORKING_DAYS is reached from either area step, so the way back depends on mMultiArea.
        if (status == WizardStatus.WORKING_DAYS) {
            if (!mMultiArea.getValue()) {
                setWizardStatus(WizardStatus.SINGLE_AREA);
            } else {
                setWizardStatus(WizardStatus.MULTI_AREA);
            }

            return;
        }
        setWizardStatus(status - 1);
    }


    public LiveData<Integer> getLanguage() {
        return mLanguage;
    }



    /**
     * Clears both extra areas so totals, limits and percentages count only the main area.
     */
    public void setSingleArea() {
        mMultiArea.setValue(false);
        mArea1Size.setValue(0);
        mArea1Meters.setValue(0);
        mArea2Size.setValue(0);
        mArea2Meters.setValue(0);
    }

    /**
     * Gives area 1 a starting size of 50 and 5 meters; area 2 keeps whatever it already holds.
     */
    public void setMultiArea() {
        mMultiArea.setValue(true);
        mArea1Size.setValue(50);
        mArea1Meters.setValue(5);
    }

    /**
     * Any index other than 1 or 2, including 0, maps to the main area.
     */
    public LiveData<Integer> getAreaSize(int area) {
        LiveData<Integer> retval;
        switch (area) {
            case 1:
                retval = mArea1Size;
                break;
            case 2:
                retval = mArea2Size;
                break;
            default:
                retval = mMainAreaSize;
                break;
        }
        return retval;
    }


    /**
     * max_area is the room left under the table's maximum total, and one step of 50 is added while
     * any room is left. Example: maximum 300 with areas 200, 50 and 0 leaves 50, so one step
     * brings the total to 300, after which nothing changes.
     */
    public void increaseArea(int area) {
        int area_tottal_max_size = timeTable.getMaxGargenSize();
        int max_area = area_tottal_max_size - (mMainAreaSize.getValue() + mArea1Size.getValue() + mArea2Size.getValue());
        if (area == 1) {
            int a1 = mArea1Size.getValue();
            if (max_area > 0) {
                mArea1Size.setValue(a1 += 50);
            }
        } else if (area == 2) {
            int a2 = mArea2Size.getValue();
            if (max_area > 0) {
                mArea2Size.setValue(a2 += 50);
            }
        } else {
            int main = mMainAreaSize.getValue();
            if (max_area > 0) {
                mMainAreaSize.setValue(main += 50);
            }
        }
    }

    static final int AREA_STEP = 50;

    public static int getAreaStep() {
        return AREA_STEP;
    }

    public int getAreaCount() {
        return timeTable.getAreaCount();
    }


    public void setLanguage(int id) {
        mLanguage.setValue(id);
    }

    /**
     * Returns the room left, not an absolute maximum: the table's maximum minus the current total.
     */
    public int getAreaMax() {
        int area_tottal_max_size = timeTable.getMaxGargenSize() - (mMainAreaSize.getValue() + mArea1Size.getValue() + mArea2Size.getValue());
        return area_tottal_max_size;
    }

    public int getAreaMin() {
        return 0;
    }

    public int getMetersMax() {
        return timeTable.getMetersLimit();
    }

    public int getMetersMin() {
        return 0;
    }


    /**
     * Extra areas, and the main area in multi-area mode, can drop to 0. In single-area mode the
     * main area never leaves 50: from 100 it goes to 50, and from 50 the result 0 fails the check
     * and nothing changes.
     */
    public void decreaseArea(int area) {
        if (area == 1) {
            int a1 = mArea1Size.getValue();
            if (a1 > 0) {
                mArea1Size.setValue(a1 -= 50);
            }
        } else if (area == 2) {
            int a2 = mArea2Size.getValue();
            if (a2 > 0) {
                mArea2Size.setValue(a2 -= 50);
            }
        } else {
            int main = mMainAreaSize.getValue();
            if (mMultiArea.getValue()) {
                if (main > 0) {
                    mMainAreaSize.setValue(main -= 50);
                }
            } else {
                main -= 50;
                if (main > 0) {//Non va sotto i 50 mq
                    mMainAreaSize.setValue(main);
                }
            }
        }
    }


    static final int METERS_STEP = 5;

    public static int getMetersStep() {
        return METERS_STEP;
    }

    /**
     * Any area other than 1 edits area 2. A value grows while it is below the table limit; with a
     * limit of 20 it goes 0, 5, 10, 15, 20 and then stops.
     */
    public void incAreaMeters(int area) {
        int limit = timeTable.getMetersLimit();
        if (area == 1) {
            Integer m1 = mArea1Meters.getValue();
            if (m1 < limit) {
                mArea1Meters.setValue(m1 += 5);
            }

        } else {
            Integer m2 = mArea2Meters.getValue();
            if (m2 < limit) {
                mArea2Meters.setValue(m2 += 5);
            }
        }
    }


    /**
     * Any area other than 1 edits area 2; a value shrinks by METERS_STEP while it is above 0.
     */
    public void decAreaMeters(int area) {
        int limit = timeTable.getMetersLimit();
        if (area == 1) {
            Integer m1 = mArea1Meters.getValue();
            if (m1 > 0) {
                mArea1Meters.setValue(m1 -= METERS_STEP);
            }

        } else {
            Integer m2 = mArea2Meters.getValue();
            if (m2 > 0) {
                mArea2Meters.setValue(m2 -= METERS_STEP);
            }
        }
    }

    public void setAreaClockwise(int area, boolean set) {
        if (area == 1) {
            mArea1Direction.setValue(set);
        } else {
            mArea2Direction.setValue(set);
        }
    }

    /**
     * Default start times depend on the day count, so each change recomputes them.
     */
    public void setWorkingDays(int checkedId) {
        this.workingDays.setValue(checkedId);
        setupCycles();
    }



    /**
     * Asks the table for default starts for the current total area and day count. A non-null
     * result must hold at least two entries; null clears both starts to 0.
     */
    void setupCycles() {
        int size = getTotGardenArea();
        int days = getDayCount(workingDays.getValue());
        int[] times = timeTable.getDefaultTimesForDimension(size, days);
        if (times != null) {
            startTime1.setValue(times[0]);
            startTime2.setValue(times[1]);
        } else {
            startTime1.setValue(0);
            startTime2.setValue(0);
        }
    }

    /**
     * If the main area already fills the table's maximum, moves 50 from it to area 1 so the
     * multi-area layout starts within the limit. Example: maximum 400 and main 400 give main 350
     * and area 1 50.
     */
    void setupAreas() {
        int min_limit = timeTable.getMaxGargenSize();
        int main = mMainAreaSize.getValue();
        if (main == min_limit) {
            mMainAreaSize.setValue(main - 50);
            mArea1Size.setValue(50);
        }
    }

    public void setCleanDays(int checkedId) {
        cleanDays.setValue(checkedId);
    }

    /**
     * The table gives the minimum day count for this area, and a minimum of 0 always fails.
     * Example: 5 days against a minimum of 4 pass.
     */
    public boolean validateWorkingDays() {
        int days = getDayCount(workingDays.getValue());
        int gardenSize = getTotGardenArea();
        int minDays = timeTable.getMinWorkingDaysForDimension(gardenSize, days);
        return days >= minDays && minDays != 0;
    }

    /**
     * The AND leaves clean unchanged only when every clean day is also a working day. Example:
     * working 0b1111100 and clean 0b10010 give 0b10000, which differs from clean, so validation
     * fails.
     */
    public boolean validateCleanDays() {
        int an = workingDays.getValue();
        int clean = cleanDays.getValue();
        int validate = (an & clean);
        Log.d("wizard","validate clean -> " + validate);
        return (getDayCount(clean) <= 2 && validate == clean);
    }

    /**
     * Only bits 0 to 6 are counted; higher bits are ignored.
     */
    private int getDayCount(int day_mask) {
        int count = 0;
        for (int i = 0; i < 7; i++) {
            int mask = (1 << i);
            if ((mask & day_mask) != 0) {
                ++count;
            }
        }
        return count;
    }


    public int getTotGardenArea() {
        return mMainAreaSize.getValue() + mArea1Size.getValue() + mArea2Size.getValue();
    }


    /**
     * Any cycle other than 1 is cycle 2. The new start is stored only if both checks pass;
     * otherwise the old value stays and nothing reports the rejection.
     */
    public void updateCycleStart(int cycle, int newStartTime) {

        if (checkCollisionsAndOverslaps(cycle, newStartTime)) {
            if (cycle == 1) {
                startTime1.setValue(newStartTime);
            } else {
                startTime2.setValue(newStartTime);
            }
        }
    }

    private boolean checkCollisionsAndOverslaps(int cycle, int startTime) {
        return checkCollisions(cycle, startTime) && checkOverslaps(cycle, startTime);
    }

    /**
     * Both cycles use the same duration from getDuration. Cycle 1 must end before cycle 2 starts,
     * when one is set, and before 1440; cycle 2 must start after cycle 1 ends and end before 1440.
     * Example: duration 120 and start2 600 accept cycle 1 at 470, ending at 590, and reject it at
     * 480, ending at 600.
     */
    public boolean checkCollisions(int cycle, int newStartTime) {
        int time = getDuration();
        int startStop = newStartTime + time;
        boolean result = true;
        if (cycle == 1) {
            int start2 = startTime2.getValue();
            if (start2 != 0) {
                result = startStop < start2 && startStop < 1440;
            } else {
                result = startStop < 1440;
            }
        } else {
            int start1 = startTime1.getValue();
            result = start1 + time < newStartTime && startStop < 1440;

        }
        return result;
    }

    /**
     * Requires the table's charge time as a gap between the cycles, this time allowing equality.
     * Example: duration 120, charge 60 and start1 480 accept cycle 2 at 660 and reject it at 659.
     */
    public boolean checkOverslaps(int cycle, int newStartTime) {
        int cycle1Stop;
        int duration = getDuration();

        int cycle1Start = newStartTime;
        cycle1Stop = cycle1Start + duration;
        int chargeTime = timeTable.getChargeTime();
        boolean result = true;

        if (cycle == 1) {
            int start2 = startTime2.getValue();
            if (start2 != 0) {
                result = cycle1Stop + chargeTime <= start2;
            } else {
                result = true;
            }
        } else {
            int start1 = startTime1.getValue();
            result = start1 + duration + chargeTime <= newStartTime;

        }

        return result;
    }

    /**
     * Returns tenths of the total by integer division: area 1 of 50 in a total of 150 gives 500 /
     * 150 = 3. A zero total returns 0 instead of dividing by zero.
     */
    protected int getPercentage(int area) {
        int tot = getTotGardenArea();
        if (tot == 0) {
            return 0;
        }
        int perc;
        if (area == 1) {
            perc = (int) Math.ceil(mArea1Size.getValue() * 10 / tot);
        }else if (area == 2){
            perc = (int) Math.ceil(mArea2Size.getValue() *10 / tot);
        }else {
            perc = (int) Math.ceil(mMainAreaSize.getValue() * 10 / tot);
        }
        return perc;
    }

}
