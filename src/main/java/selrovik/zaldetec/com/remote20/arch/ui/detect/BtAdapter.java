/*
 * Lists Bluetooth devices found by a scan, one row per address. Where a device's address matches a
 * stored mower, the row shows the saved robot details. Scan results arrive through
 * addBluetoothDevice, which either replaces or appends an entry and notifies that exact row.
 * setMowers swaps in the stored list and redraws everything. A click on a row reports the device
 * and its position to the listener.
 */
package selrovik.zaldetec.com.remote20.arch.ui.detect;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.BtlistItemBinding;

public class BtAdapter extends RecyclerView.Adapter<BtAdapter.BtHolder> {

    /**
     * Holds one entry per address, kept in order of first sighting.
     */
    List<BluetoothDevice> devices = new ArrayList<>();
    OnBtSelectedListener mListener;
    /**
     * Null until setMowers is called; until then findRobot matches nothing.
     */
    List<Mower> mowers;

    public void setMowers(List<Mower> mowers) {
        this.mowers = mowers;
        // Any row may change its match, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    public BtAdapter(OnBtSelectedListener listener) {
        mListener = listener;
    }

    private int getDeviceIndex(String address) {
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getAddress().equals(address)) {
                return i;
            }
        }
        return -1;
    }

    public void setListener(OnBtSelectedListener mListener) {
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public BtHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return BtHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BtHolder holder, int position) {
        // The position is captured at bind time, and the click handler below reports this value.
        int adapterPosition = holder.getAdapterPosition();
        BluetoothDevice device = devices.get(adapterPosition);
        Mower mower = findRobot(device.getAddress());
        if (mower != null) {
            holder.bindTo(new MowerBindingModel(mower), null);
        } else {
            // A device with no stored mower gets a temporary Mower holding only its address and
            // name. That way the row binds the same model type in both cases.
            mower = new Mower();
            mower.btAddress = device.getAddress();
            mower.name = device.getName();
            holder.bindTo(new MowerBindingModel(mower), null);
        }

        holder
                .itemView
                .setClickable(true);

        holder
                .itemView
                .setOnClickListener(v -> {
                    // The field is read at click time, so a listener set later through setListener
                    // still receives clicks from rows already bound.
                    if (mListener != null) {
                        mListener.onBtSelected(device, adapterPosition);
                    }
                });
    }

    private Mower findRobot(String address) {
        // Linear scan where the first match wins. Returns null when no list is set or the list is
        // empty.
        if (mowers != null && mowers.size() > 0) {
            for (Mower mower : mowers) {
                if (mower.btAddress.equals(address)) {
                    return mower;
                }
            }
        }
        return null;
    }

    public void addBluetoothDevice(BluetoothDevice lastScannedDevice) {
        // Example: with [A, B], a new scan of B replaces index 1 and calls notifyItemChanged(1),
        // so later binds see the fresh device object. An unseen C is appended at index 2 with
        // notifyItemInserted(2).
        for (int i = 0; i < devices.size(); i++) {
            BluetoothDevice device = devices.get(i);
            if (device.getAddress().equals(lastScannedDevice.getAddress())) {
                devices.set(i, lastScannedDevice);
                notifyItemChanged(i);
                return;
            }
        }
        devices.add(lastScannedDevice);
        notifyItemInserted(devices.size() - 1);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public void clear() {
        // The removal is announced for the current count before the list is emptied, so the range
        // covers the old size.
        notifyItemRangeRemoved(0, getItemCount());
        devices.clear();
    }

    public List<BluetoothDevice> getBluetoothDevices() {
        // Returns the adapter's own backing list, not a copy.
        return devices;
    }

    public static class BtHolder extends BaseHolder<BtlistItemBinding> {

        public static BtHolder create(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.btlist_item, parent, false);
            return new BtHolder(itemView);
        }

        public BtHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindTo(Object data, Object item) {
            // Only the first argument is used, and it must be a MowerBindingModel.
            binding.setDevice((MowerBindingModel) data);
        }
    }

}
