/*
 * Builds a complete SettingsV3 sample in memory: a misc section, three profiles and four area
 * entries. Each profile gets one cycle, which is set into all four cycle slots of a schedule, and
 * that schedule is set into all seven day slots. If the library constructors throw
 * InstantiationException or IllegalAccessException, the stack trace is printed and the method
 * returns null.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.test;

import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3.Settings;

public class FakeSettings {
    public static Settings.SettingsV3 getFakeSettings() {
        try {
            Settings.SettingsV3 settings = new Settings.SettingsV3();
            Settings.SettingsMiscV3 misc = new Settings.SettingsMiscV3();
            misc.channelArg = 0;
            misc.languageArg = 2;
            misc.active_profileArg = 1;
            settings.miscArg = misc;

            Settings.SettingsProfileV3 profile = new Settings.SettingsProfileV3();
            // robotArg, weekArg and cyclesArg are dereferenced here without being assigned, so
            // this code relies on the library constructors creating them.
            profile.robotArg.onwireArg = 2;
            profile.robotArg.rain_sensorArg = 1;

            Settings.SettingsCycleV3 cycle = new Settings.SettingsCycleV3();
            // Times are split into hour and minute fields, so this cycle runs from 08:30 to 22:30.
            // Read as a bit mask, areasArg 3 is binary 11, with bits 0 and 1 set.
            cycle.starthArg = 8;
            cycle.startmArg = 30;
            cycle.stophArg = 22;
            cycle.stopmArg = 30;
            cycle.areasArg = 3;
            cycle.flagsArg = 1;

            Settings.SettingsScheduleV3 week = new Settings.SettingsScheduleV3();
            // The same cycle fills all four slots, and below the same week fills all seven days,
            // so every slot of this profile shows 08:30 to 22:30.
            week.cyclesArg.setItem(0, cycle);
            week.cyclesArg.setItem(1, cycle);
            week.cyclesArg.setItem(2, cycle);
            week.cyclesArg.setItem(3, cycle);

            profile.weekArg.setItem(0, week);
            profile.weekArg.setItem(1, week);
            profile.weekArg.setItem(2, week);
            profile.weekArg.setItem(3, week);
            profile.weekArg.setItem(4, week);
            profile.weekArg.setItem(5, week);
            profile.weekArg.setItem(6, week);

            Settings.SettingsProfileV3 profile2 = new Settings.SettingsProfileV3();
            profile2.robotArg.onwireArg = 2;
            profile2.robotArg.rain_sensorArg = 1;

            Settings.SettingsCycleV3 cycle2 = new Settings.SettingsCycleV3();
            // The second profile's cycle runs from 10:30 to 12:30 with flags 0. Its areasArg of 12
            // is binary 1100, with bits 2 and 3 set.
            cycle2.starthArg = 10;
            cycle2.startmArg = 30;
            cycle2.stophArg = 12;
            cycle2.stopmArg = 30;
            cycle2.areasArg = 12;
            cycle2.flagsArg = 0;

            Settings.SettingsScheduleV3 week2 = new Settings.SettingsScheduleV3();
            week2.cyclesArg.setItem(0, cycle2);
            week2.cyclesArg.setItem(1, cycle2);
            week2.cyclesArg.setItem(2, cycle2);
            week2.cyclesArg.setItem(3, cycle2);

            profile2.weekArg.setItem(0, week2);
            profile2.weekArg.setItem(1, week2);
            profile2.weekArg.setItem(2, week2);
            profile2.weekArg.setItem(3, week2);
            profile2.weekArg.setItem(4, week2);
            profile2.weekArg.setItem(5, week2);
            profile2.weekArg.setItem(6, week2);

            Settings.SettingsProfileV3 profile3 = new Settings.SettingsProfileV3();
            profile3.robotArg.onwireArg = 2;
            // The third profile differs from the first two in rain_sensorArg 0. Its cycle runs
            // from 14:30 to 18:30, with only bit 0 set in areasArg and flags 1.
            profile3.robotArg.rain_sensorArg = 0;

            Settings.SettingsCycleV3 cycle3 = new Settings.SettingsCycleV3();
            cycle3.starthArg = 14;
            cycle3.startmArg = 30;
            cycle3.stophArg = 18;
            cycle3.stopmArg = 30;
            cycle3.areasArg = 1;
            cycle3.flagsArg = 1;

            Settings.SettingsScheduleV3 week3 = new Settings.SettingsScheduleV3();
            week3.cyclesArg.setItem(0, cycle3);
            week3.cyclesArg.setItem(1, cycle3);
            week3.cyclesArg.setItem(2, cycle3);
            week3.cyclesArg.setItem(3, cycle3);

            profile3.weekArg.setItem(0, week3);
            profile3.weekArg.setItem(1, week3);
            profile3.weekArg.setItem(2, week3);
            profile3.weekArg.setItem(3, week3);
            profile3.weekArg.setItem(4, week3);
            profile3.weekArg.setItem(5, week3);
            profile3.weekArg.setItem(6, week3);

            // The three profiles fill slots 0, 1 and 2.
            settings.profilesArg.setItem(0, profile);
            settings.profilesArg.setItem(1, profile2);
            settings.profilesArg.setItem(2, profile3);

            // Only area slots 0 to 3 are filled, each from four integers whose meaning is fixed by
            // the SettingsAreaV3 constructor.
            settings.areasArg.setItem(0, new Settings.SettingsAreaV3(2500, 121, 25, 3));
            settings.areasArg.setItem(1, new Settings.SettingsAreaV3(3000, 192, 50, 0));
            settings.areasArg.setItem(2, new Settings.SettingsAreaV3(1500, 11, 25, 1));
            settings.areasArg.setItem(3, new Settings.SettingsAreaV3(1000, 50, 0, 2));
            return settings;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }
}
