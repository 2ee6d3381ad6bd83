/*
 * Drives a robot with Backend messages sent through the Client. turn sends a byte whose sign is
 * the opposite of the direction's sign. command sends the spiral, play or home message for the
 * characters 'S', 'P' and 'C'. workUntil and chargeUntil each pack a binding model into three
 * bytes. Each send catches only the two reflection exceptions and prints them, so the caller never
 * learns that a send failed.
 */
package selrovik.zaldetec.com.remote20.drive;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.protocols.v2.Backend;

import selrovik.zaldetec.com.remote20.bindingmodels.ChargeUntil;
import selrovik.zaldetec.com.remote20.bindingmodels.WorkUntil;

public class Am4000DriveImpl implements DriveProtocolImpl.Am4000 {

    Client mClient;

    Am4000DriveImpl(Client client){
        mClient = client;
    }

    @Override
    public void turn(int direction) {

        // The sign is inverted: a positive direction sends -1, a negative one sends 1, and zero
        // sends 0.
        int key = 0;
        if(direction > 0)
            key = -1;
        else if(direction < 0)
            key = 1;


        try {

            // For key -1, key & 0xff gives 255, and the byte cast turns it back into -1 (0xFF).
            Backend.Turn command = mClient.command(new Backend.Turn((byte)(key & 0xff)));

        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void command(char key) {
        // Any character other than 'S', 'P' or 'C' is ignored and nothing is sent.
        switch (key){
            case 'S':
                spiral();
                break;
            case 'P':{
                play();
            }break;
            case 'C':{
                home();
            }break;
        }
    }

    private void play(){
        try{

        // Play, Spiral and Home pass an extra argument 3 to the client; Turn and the two until
        // commands use the one-argument form.
        mClient.command(new Backend.Play(), 3);

        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
    }

    private void spiral(){
        try{

            mClient.command(new Backend.Spiral(), 3);

        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
    }

    private void home(){
        try{

            mClient.command(new Backend.Home(), 3);

        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void workUntil(WorkUntil wu) {
        try {

            // Each value is narrowed to a byte, so anything above 127 wraps to a negative number,
            // e.g. 200 becomes -56.
            mClient.command(
                    new Backend.Workuntil((byte)wu.getArea(), (byte)wu.getHour(), (byte)wu.getMinute())
                    );

        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void chargeUntil(ChargeUntil cu) {
        try {

            // The first byte comes from getRealDay here, where workUntil uses the area.
            mClient.command(new Backend.Chargeuntil((byte)cu.getRealDay(), (byte)cu.getHour(), (byte)cu.getMinute()));

        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
    }
}
