package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.robots.programmers.Am2000;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;
import it.valsavik.ambrogiolibrary.robots.programmers.config.l200.L200Config;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.Am2000Controller;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.IMenuAm2000;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.MenuManager;
import standin.robot.RemoteService;
import standin.robot.RobotLink;
import standin.robot.RobotStandIn;
import standin.robot.ShadowRobotDevice;

/**
 * The advanced menu of an L200 robot: the phone pairs, reads the configuration from the robot's
 * EEPROM, the menu shows its settings, a setting is changed and saved, and the robot keeps the
 * configuration written back (with its checksum).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowRobotDevice.class)
public class Am2000MenuTest {
    private static final int L200 = 121;
    private static final int VERSION = 21;
    private BtClient client;

    @After
    public void close() {
        if (client != null) {
            client.destroy();
        }
    }

    private static byte[] eeprom(byte rainSensor) {
        byte[] settings = new byte[L200Config.configSize(VERSION)];
        settings[0] = rainSensor;
        byte[] image = new byte[256];
        image[0] = (byte) L200;
        image[1] = (byte) VERSION;
        byte[] block = Am2000.checksum((byte) L200, settings, (byte) VERSION);
        System.arraycopy(block, 0, image, 3, block.length);
        return image;
    }

    @Test
    public void aSettingReadFromTheRobotIsChangedAndWrittenBack() throws Exception {
        RobotStandIn robot = new RobotStandIn(new byte[]{1, 2, 3, 4, 5, 6});
        RemoteService remote = new RemoteService(robot, 2, "1234", VERSION, eeprom((byte) 1));
        client = RobotLink.connect("00:11:22:33:44:77", robot);
        Am2000Controller controller = new Am2000Controller();
        controller.setClient(client.getCommunicationChannel());

        // the robot pairs the phone once its owner types the PIN on the robot
        assertFalse(controller.login("1234"));
        assertTrue(remote.typePin("1234"));
        assertTrue(controller.login("1234"));
        assertTrue(controller.isProtocolSupported());

        assertTrue(controller.isReady());
        assertTrue(controller.readConfiguration());
        IMenuAm2000 menu = MenuManager.getMenuImpl(ApplicationProvider.getApplicationContext(), L200,
                controller.getConfigVersion(), controller.getConfig());
        assertEquals(3, menu.getSetup().getItemCount());
        @SuppressWarnings("unchecked")
        ConfigDefs.ConfigItem<Byte> rain = (ConfigDefs.ConfigItem<Byte>) menu.getConfig().getConfig().get("rain_sensor_mode");
        assertEquals((byte) 1, (byte) rain.getValue());

        rain.setValue((byte) 0);
        assertTrue(controller.writeConfiguration(menu.save()));
        assertArrayEquals(eeprom((byte) 0), remote.getEeprom());
    }
}
