/*
 * Sends keypresses to a robot through the Client. Each call builds a Remote.Keypress from the
 * first six bytes of the client's UUID plus one key byte. turn maps the sign of a direction to
 * 'L', 'R' or 0. command sends a character as-is, cut to its low byte.
 */
package selrovik.zaldetec.com.remote20.drive;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;
import it.valsavik.ambrogiolibrary.communication.protocol.am2000.line200.protocols.Remote;

public class Am2000DriveImpl implements DriveProtocolImpl {

    Client mClient;

    Am2000DriveImpl(Client client){
        mClient = client;
    }

    @Override
    public void turn(int direction) {
        // A zero direction matches neither branch, so turnKey stays 0 and a zero key byte is sent.
        int turnKey = 0;

        if(direction < 0)turnKey = 'L';
        else if(direction > 0) turnKey = 'R';

        // Only indexes 0 to 5 are read; a UUID shorter than six bytes throws
        // ArrayIndexOutOfBoundsException before anything is sent.
        byte[] uuid = mClient.getUUID();
        try {

            Remote.Keypress command =
                    mClient.command(new Remote.Keypress(new ProtocolObj.ProtocolArray(6, Byte.class, uuid[0], uuid[1], uuid[2], uuid[3], uuid[4],  uuid[5]),
                            (byte) (turnKey & 0xff)));

        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void command(char key) {
        byte[] uuid = mClient.getUUID();

        try {

            // Only the low eight bits of key reach the robot, so a char above 255 loses its high
            // byte, e.g. 0x141 is sent as 0x41.
            Remote.Keypress command =
                    mClient.command(new Remote.Keypress(new ProtocolObj.ProtocolArray(6, Byte.class, uuid[0], uuid[1], uuid[2], uuid[3], uuid[4],  uuid[5]),
                            (byte) (key & 0xff)));

        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
    }
}
