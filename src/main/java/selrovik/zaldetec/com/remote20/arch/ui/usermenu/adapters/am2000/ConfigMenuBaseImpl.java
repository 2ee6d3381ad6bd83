/*
 * Wraps a raw configuration block. Byte 0 is the program id, byte 1 the config version, and the
 * payload starts at OFFSET 3, with its size looked up from those two values. The constructor
 * copies the payload into a subclass-built GenericConfig and decodes it. save() re-encodes the
 * config, has Am2000.checksum frame it with the id and version, and writes the result back from
 * index 3.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000;

import android.content.Context;
import android.util.Log;

import it.valsavik.ambrogiolibrary.robots.programmers.Am2000;
import it.valsavik.ambrogiolibrary.robots.programmers.config.ConfigManager;
import it.valsavik.ambrogiolibrary.robots.programmers.config.GenericConfig;

import java.nio.ByteBuffer;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.IMenuAm2000;

public abstract class ConfigMenuBaseImpl<T extends GenericConfig> implements IMenuAm2000<T> {
    protected final int mProgramId;
    protected final int mConfigVersion;
    protected final int mConfigSize;
    protected final byte[] mConfigData;
    protected T config;

    protected abstract T buildConfig(byte[] data);

    protected Context mContext;

    final static int OFFSET = 3;

    public ConfigMenuBaseImpl(Context context, byte[] configData) {
        this.mContext = context;
        this.mConfigData = configData;
        // Read as signed bytes, so values above 127 become negative; save() casts them back to
        // byte unchanged.
        mProgramId = mConfigData[0];
        mConfigVersion = mConfigData[1];
        mConfigSize = ConfigManager.getConfigSize(mProgramId, mConfigVersion);

        // buildConfig is reached from the constructor, so a subclass override runs before that
        // subclass's fields are initialised.
        decodeConfig();
    }

    private void decodeConfig() {
        // mConfigData must hold at least mConfigSize + 3 bytes for this copy.
        int iterations = mConfigSize + OFFSET;
        ByteBuffer buffer = ByteBuffer.allocate(mConfigSize);
        for (int i = OFFSET;i < iterations ;i ++){
            buffer.put(mConfigData[i]);
        }
        byte[] bytes = buffer.array();

        config = buildConfig(bytes);

        if (config.decode()){
            Log.d("CONFIG", "DECODED");
        }

    }

    @Override
    public byte[] save() {
        debugArray("OLD", mConfigData);

        // The same array as mConfigData, so the stored bytes are overwritten in place and that
        // array is returned.
        byte[] data = mConfigData;
        byte[] encodedConfig =
                Am2000.checksum((byte) mProgramId, config.encode(), (byte) mConfigVersion);
        for (int i = 0;i < encodedConfig.length; i++){
        	data[i+3] = encodedConfig[i];
        }

        //copy in mConfigData
        debugArray("NEW", data);

        return data;
    }
    void debugArray(String title, byte[] data){
        //  debug
        int count = 0;
        String txt = "";
        for (byte b : data) {
            // count wraps to 0 after every eighth byte, which starts a new line of the dump.
            if (count % 8 == 0) txt += "\n";
            txt += String.format("%02X ", b);
            count++;
            count %= 8;
        }
        Log.d(title, txt);
    }
}
