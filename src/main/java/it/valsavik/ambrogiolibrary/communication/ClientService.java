/*
 * An abstract packet client for a serial-style link: subclasses supply send() and push incoming
 * bytes into processData(). command() passes a ProtocolCommand to transceive, which frames it with
 * a sequence byte, the service byte and a CRC8, sends it, and polls mReply until a matching reply
 * arrives or the retries run out. processData decodes incoming frames and checks their CRC. A
 * packet that matches the pending seq and srv becomes mReply; any other valid packet goes to the
 * NotificationRepository. In transparent mode framing is skipped and raw bytes become mReply for
 * the command_receiver methods. initialize() must run first, because it creates the buffer,
 * decoder and repository.
 */
package it.valsavik.ambrogiolibrary.communication;

import android.util.Log;

import it.valsavik.ambrogiolibrary.communication.protocol.NotificationRepository;
import it.valsavik.ambrogiolibrary.communication.protocol.ProtocolObj;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public abstract class ClientService {
    protected static final String TAG = "SRV";
    private static final boolean DEBUG = true;
    public static final byte BOOT_SERVICE = (byte)0x80;
    public static final byte BRIDGE_MASTER_SERVICE = (byte)0x81;
    public static final byte BRIDGE_SLAVE_SERVICE = (byte)0x82;
    public static final byte REMOTE_SERVICE = (byte)0x83;
    public static final byte WIRE_SERVICE = (byte)0x84;
    public static final byte REMOTE_TEST = (byte)0x87;
    public static final byte LEFT_WHEEL_SERVICE = (byte)0x94;
    public static final byte RIGHT_WHEEL_SERVICE = (byte)0x95;
    public static final byte LEFT_BLADE_SERVICE = (byte)0x91;
    public static final byte RIGHT_BLADE_SERVICE = (byte)0x93;
    public static final byte MIDDLE_BLADE_SERVICE = (byte)0x92;

    public static final byte SONAR_SERVICE = (byte) 0x96;
    public static final byte SENSORS_SERVICE = (byte) 0x97;
    public static final byte USERMENU_SERVICE = (byte) 0x98;
    public static final byte COMMBOX_SERVICE = (byte) 0x99;

    final Object mReplyLock = new Object();

    /**
     * Hand-off slot between processData and the polling loops, always accessed under this object's
     * monitor; a reader copies or drains it and then sets it back to null.
     */
    byte[] mReply;

    /**
     * transceive sets WAIT_COMMAND_REPLY; processData accepts a packet as a reply only in that
     * state and returns to IDLE once one is taken.
     */
    @ClientStatus
    private int mStatus;

    /**
     * Received bytes not yet consumed by the decoder; they may survive between processData calls.
     */
    List<Byte> mReadBuffer;
    boolean mTranparentMode = false;

    public void setTransparentMode(boolean mode){
        this.mTranparentMode = mode;
    }

    /**
     * Incremented before every framed send, so each retry carries a new value that isValidReply
     * compares against.
     */
    private byte seq;
    private byte srv;


    private Frame dec;
    /**
     * Multiplied by 1000 in the polling loops, so 0.5 gives a 500 ms wait per attempt.
     */
    protected static final double TIMEOUT = 0.5; //expressed in seconds

    public static final byte BACKEND_SERVICE = (byte)0x71;
    public static final byte TEST_SERVICE = (byte)0xFF;
    public double timeout;
    protected static final int RETRY = 10;
    NotificationRepository ntfRepo;

    /**
     * Without this call, mReadBuffer and dec stay null and processData or transceive fail with a
     * NullPointerException; seq restarts at 0, so the first frame carries 1.
     */
    public void initialize(){
        this.timeout = TIMEOUT;
        this.ntfRepo = new NotificationRepository();
        mReadBuffer = new ArrayList<>();
        dec = new Frame();
        seq = 0;
    }

    /**
     * After this, addSubscription and processNotification see a null repository and do nothing.
     */
    protected void quit(){
        if(ntfRepo != null) {
            ntfRepo.clear();
            ntfRepo = null;
        }
    }

    public abstract void send(String data);
    public abstract void send(byte[] data);

    /**
     * virtual class
     */
    public ClientService(){}

    public void setService(byte srv){
        this.srv = srv;
    }

    public byte getService(){
        return this.srv;
    }

    @Retention(RetentionPolicy.SOURCE)
    private @interface ClientStatus {
        int NO_REPLY = -1;
        int IDLE = 1;
        int WAIT_COMMAND_REPLY = 2;
        int WAIT_COMMAND_SYEL_REPLY = 3;
        int BUSY = 4;
    }

    /**
     * Each attempt re-encodes the command with a fresh seq, so a late reply to an earlier attempt
     * fails isValidReply and is routed to notifications. With the defaults of 0.5 s and 10 retries
     * it spins for up to about 5 s before throwing. It returns a copy of the payload only.
     */
    private byte[] transceive(int retry, ProtocolObj.ProtocolCommand cmd) throws Exception {
        // Discards any half-decoded frame left over from earlier traffic.
        dec.reset();
        mStatus = ClientStatus.WAIT_COMMAND_REPLY;
        for(int i= 0; i < retry; i++) {
            byte[] encoded = prepareNextCommandFrame(cmd.encode());
            printDebug("TX: ", encoded);
            send(encoded);
            long start = System.currentTimeMillis();
            // Busy-wait with no sleep, briefly taking the monitor on each pass so processData can
            // publish mReply.
            while(System.currentTimeMillis() - start <= timeout*1000) {
                synchronized (this) {
                    if (mReply != null) {
                        byte[] r = ArrayUtils.clone(mReply);
                        mReply = null;
                        return r;
                    }
                }
            }
        }
        throw new Exception("Transceive Error");
    }

    // drops null and noise bytes from the received data
    private List<Byte> cleanReply(List<Byte> received)
    {
        // Removes bytes in place and advances only past kept bytes, so runs of filtered values all
        // go; for example [00,10,55,20] becomes [10,20]. The same list is returned.
        int i = 0;
        while((i < received.size()) && (received.size() > 0))
        {
            byte b = received.get(i);
            if(b == 0x00 || b == (byte)0xaa || b == 0x55 || b == 0x79 || b == 0x46 || b == 0x52)
                received.remove(i);
            else i++;
        }
        return received;
    }

    /**
     * Same as the five-argument form, without filtering.
     */
    public byte[] command_receiver(byte[] command, byte[] garbage, int retry, double timeout) throws Exception {
        return command_receiver(command, garbage, retry, timeout, false);
    }
    /**
     * Sends the raw command without framing. Chunks of mReply accumulate across polls and across
     * retries, since full_answer is never reset, and each retry resends the command. Only
     * garbage.length is used, as the minimum size. The whole accumulated answer is returned, so it
     * can exceed that length.
     */
    public byte[] command_receiver(byte[] command, byte[] garbage, int retry, double timeout, boolean withClean) throws Exception {
        List<Byte> full_answer = new ArrayList<Byte>();
        for(int i= 0; i < retry; i++) {
            printDebug("TX_SYEL #" +i+": ", command);
            send(command);
            long start = System.currentTimeMillis();
            while(System.currentTimeMillis() - start <= timeout*1000) {
                synchronized (this) {
                    if (mReply != null) {
                        if(mReply.length > 0){
                            printDebug("RX_SYEL: ", mReply);
                            for(byte b : mReply)
                                full_answer.add(b);
                            //eliminare mReply null e rumori
                            if(withClean)
                                cleanReply(full_answer);
                            mReply = null;
                            if(full_answer.size() >= garbage.length)
                                return ArrayUtils.toPrimitive(full_answer.toArray(new Byte[0]));
                        }
                    }
                }
            }
        }
        throw new Exception("Transceive Error");
    }

    public byte[] command_receiver(byte[] command, int answer_lenght, int retry, double timeout) throws Exception {
        return command_receiver(command, answer_lenght, retry, timeout, false);
    }
    /**
     * Like the byte-array variant but with an explicit minimum; with answer_lenght 4 and chunks of
     * 3 then 2 bytes, all 5 bytes are returned.
     */
    public byte[] command_receiver(byte[] command, int answer_lenght, int retry, double timeout, boolean withClean) throws Exception {
        List<Byte> full_answer = new ArrayList<Byte>();
        for(int i= 0; i < retry; i++) {
            printDebug("TX_SYEL #" +i+": ", command);
            send(command);
            long start = System.currentTimeMillis();
            while(System.currentTimeMillis() - start <= timeout*1000) {
                synchronized (this) {
                    if (mReply != null) {
                        if(mReply.length > 0){
                            printDebug("RX_SYEL: ", mReply);
                            for(int j = 0; j < mReply.length; j++)
                                full_answer.add(mReply[j]);
                            //eliminare mReply null e rumori
                            if(withClean)
                                cleanReply(full_answer);
                            mReply = null;
                            if(full_answer.size() >= answer_lenght)
                                return ArrayUtils.toPrimitive(full_answer.toArray(new Byte[0]));
                        }
                    }
                }
            }
        }
        throw new Exception("Transceive Error");
    }

    /**
     * Formats bytes as space-separated hex. Tags without "SYEL" (framed traffic) are logged
     * wrapped in 02 and 03; SYEL traffic is logged bare.
     */
    private void printDebug(String tag, byte[] x) {
        if(!DEBUG)
            return;
        String s = "";
        for(byte i : x)
            s += String.format("%02X", i & 0xFF) + " ";
        if(!tag.contains("SYEL"))
            Log.d(TAG, tag + "02 " + s + " 03\n");
        else
            Log.d(TAG, tag + s);
    }

    private void printDebug(String tag, List<Byte> x) {
        if(!DEBUG)
            return;
        String s = "";
        for(byte i : x)
            s += String.format("%02X", i & 0xFF) + " ";
        if(!tag.contains("SYEL"))
            s = tag + "02 " + s + " 03\n";
        else
            s = tag + s;
        Log.d(TAG, s);
    }

    /**
     * Returns null for null input; otherwise an anonymous ArrayList subclass filled in order by an
     * instance initializer.
     */
    public ArrayList<Byte> makeCommandList(final byte[] value){
        if(value == null)
            return null;

        return new ArrayList<Byte>(){{for(byte b : value){add(b);}}};
    }

    /**
     * Builds [seq, srv, payload..., crc] and hands it to the Frame encoder; a 3-byte payload gives
     * a 6-byte buffer before encoding.
     */
    private byte[] prepareNextCommandFrame(byte[] pkt){
        // Wraps through all 256 byte values: 127 becomes -128, and -1 becomes 0.
        seq = (byte)((seq + 1) % 0x100);
        byte crc = CRC8.calculate(seq, srv, pkt);
        ByteBuffer bytebuffer = ByteBuffer.allocate(2 + pkt.length + 1);
        bytebuffer.put(seq);
        bytebuffer.put(srv);
        bytebuffer.put(pkt);
        bytebuffer.put(crc);
        byte[] ret = dec.encode(bytebuffer.array());
        return ret;
    }

    /**
     * Feeds bytes one at a time to the decoder; when putc yields a complete frame, it is
     * unescaped, CRC-checked, then routed. After accepting a reply it returns at once, leaving any
     * remaining bytes in mReadBuffer for the next call.
     */
    protected void processData(List<Byte> data){
        mReadBuffer.addAll(data);

        while(mReadBuffer.size() > 0) {
            // Moves every buffered byte into a new mReply, replacing any reply not yet consumed.
            if(mTranparentMode){
                synchronized (this) {
                    int size = mReadBuffer.size();
                    mReply = new byte[size];
                    for (int i = 0; i < size; i++){
                        mReply[i] = mReadBuffer.remove(0);
                    }
                }
                return;
            }
            List<Byte> encoded = dec.putc(mReadBuffer.remove(0));
            if(encoded != null) {
                byte[] arr = ArrayUtils.toPrimitive(Frame.unescape(encoded).toArray(new Byte[0]));
                if(isValidPacket(arr)) {
                    printDebug("RX: ", arr);
                    synchronized (this) {
                        if(mStatus == ClientStatus.WAIT_COMMAND_REPLY) {
                            if (isValidReply(arr)) {
                                // Strips seq and srv at the front and the CRC at the end; a 7-byte
                                // packet yields a 4-byte payload copied from index 2.
                                mReply = new byte[arr.length - 1 - 2];
                                System.arraycopy(arr, 2, mReply, 0, mReply.length);
                                mStatus = ClientStatus.IDLE;
                                return;
                            }
                            else {
                                processNotification(arr);
                            }
                        }
                        else {
                            processNotification(arr);
                        }
                    }
                }
            }
        }
    }

    /**
     * Delegates the whole-packet check, trailing CRC included, to CRC8.check.
     */
    private boolean isValidPacket(byte[] data) {
        return data != null && CRC8.check(data);
    }

    /**
     * Matches only the current seq and srv, so only the latest attempt's reply is accepted.
     */
    private boolean isValidReply(byte[] data) {
        return data != null && (data[0] == seq) && (data[1] == srv);
    }

    /**
     * Keyed by the table's service(); ignored for a null listener or after quit.
     */
    public void addSubscription(NotificationRepository.NotificationListener listener, NotificationRepository.NotificationTable notificationTable){
        if(listener != null && ntfRepo != null)
            ntfRepo.subscribe(listener, notificationTable, notificationTable.service());
    }

    public void removeSubscription(NotificationRepository.NotificationListener listener, NotificationRepository.NotificationTable notificationTable){
        if(listener != null && ntfRepo != null)
            ntfRepo.unsubscribe(listener, notificationTable.service());
    }

    private synchronized void processNotification(final byte[] value) {
        if (ntfRepo != null && value != null){
            ntfRepo.processNotification(value);
        }
    }

    /**
     * Decodes the reply into cmd and returns that same object; on a timeout or any other exception
     * it prints the stack trace and returns null.
     */
    public <T extends ProtocolObj.ProtocolCommand> T command(T cmd, int retries){
        try{
            byte[] response = transceive(retries,cmd);
            if(response != null) {
                cmd.decode(response);
            }
            return cmd;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the default of RETRY attempts (10).
     */
    public <T extends ProtocolObj.ProtocolCommand> T command(T command){
        return command(command,RETRY);
    }

}
