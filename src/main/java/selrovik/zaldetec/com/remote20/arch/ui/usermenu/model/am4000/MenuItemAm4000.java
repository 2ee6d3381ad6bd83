/*
 * A menu entry for this robot family that can travel through a Parcel, for example in a Bundle.
 * The ids, the resource ids and the selected/completed flags are written and read back in one
 * fixed order. The CREATOR rebuilds instances from that order.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000;

import android.os.Parcel;
import android.os.Parcelable;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;

public class MenuItemAm4000 extends MenuItemDef implements Parcelable {

	public MenuItemAm4000(@IMenuAm4000.MenuIds int id, @IMenuAm4000.MenuIds int parentId, int titleResId, int descResId, int layoutResId, int iconResId) {
		super(id, parentId, titleResId, descResId, layoutResId, iconResId);
	}

	public MenuItemAm4000() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. A new field must be added at
	 * the same spot in both methods, or every later value shifts.
	 */
	protected MenuItemAm4000(Parcel in) {
		mId = in.readInt();
		mParentId = in.readInt();
		mTitleResId = in.readInt();
		mDescResId = in.readInt();
		mLayoutResId = in.readInt();
		mIconResId = in.readInt();
		// Each boolean is stored as one byte. Any nonzero byte reads back as true.
		selected = in.readByte() != 0;
		completed = in.readByte() != 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mId);
		dest.writeInt(mParentId);
		dest.writeInt(mTitleResId);
		dest.writeInt(mDescResId);
		dest.writeInt(mLayoutResId);
		dest.writeInt(mIconResId);
		dest.writeByte((byte) (selected ? 1 : 0));
		dest.writeByte((byte) (completed ? 1 : 0));
	}


	/**
	 * Android finds this field by reflection to unparcel the type, so it must stay public static
	 * and be named CREATOR.
	 */
	public static final Parcelable.Creator<MenuItemAm4000> CREATOR = new Creator<MenuItemAm4000>() {

		@Override
		public MenuItemAm4000 createFromParcel(Parcel source) {
			return new MenuItemAm4000(source);
		}

		@Override
		public MenuItemAm4000[] newArray(int size) {
			return new MenuItemAm4000[size];
		}
	};

}
