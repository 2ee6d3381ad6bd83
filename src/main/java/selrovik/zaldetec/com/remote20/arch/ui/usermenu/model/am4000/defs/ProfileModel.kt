/*
 * Builds the profile picker: a grid of drawable items, one of which is marked as the active
 * profile. ProfileSettingsModel reads paired string and drawable resource arrays into
 * ProfileItemModel entries inside a ProfileAdapter. The adapter's highlight is kept in step with
 * mSelectionIndex in two ways: a property-change callback on the selection id, and the V3/V4 init
 * blocks that load the device's active profile. A tap on a different item asks for confirmation
 * before the selection changes. Value writes are passed to the OnProfileChange listener.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ArrayRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.valsavik.ambrogiolibrary.commonutilities.UnsignedUtils
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb3.Settings
import it.valsavik.ambrogiolibrary.communication.protocol.am4000.robot4000.v3.structs.pdb4.Settings.SettingsMisc

import selrovik.zaldetec.com.remote20.BR
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder
import selrovik.zaldetec.com.remote20.databinding.ProfileItemLayoutBinding

class ProfileModel
{
    class ProfileItemModel(resDrawable : Int, selected : Boolean) : BaseObservable()
    {
        @get:Bindable
        var drawable : Int = resDrawable
            /**
             * Only code in this module can change the drawable, and unlike selected it sends no
             * change notification.
             */
            internal set

        @get:Bindable
        var selected : Boolean = selected

            set(value) {
                // Notifies only on a real change, so updateSelection redraws just the items that
                // flipped.
                if(field != value)
                {
                    field = value
                    // data binding id of "selected"
                    notifyPropertyChanged(BR.selected)
                }

            }

    }

    interface OnProfileChange
    {
        fun onProfileChanged(profileIndex : Int)
    }


    abstract class ProfileSettingsModel<T> : Defs.ListModel
    {
        internal var profileSettings : T? = null
        internal var profileCount = 0
        internal var listener: OnProfileChange? = null

        constructor(res: Resources, nameResId: Int, tag: Int) : super(res, nameResId, tag) {
        }

        constructor(context : Context, @IdRes tag : Int,
                    @StringRes name: Int, profileCount : Int, @ArrayRes valuesStringArrayResId : Int,
                    @ArrayRes drawableArrayResId : Int, profileSettings : T, listener: OnProfileChange)
                : super(context, tag, name, valuesStringArrayResId, drawableArrayResId)
        {
            this.profileSettings = profileSettings
            this.profileCount = profileCount
            // The adapter is built before the callback below is registered, so it takes its first
            // highlight from selectionIndex as it is at construction time.
            this.adapter = buildAdapter()
            this.listener = listener

            this.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback()
            {
                @Override
                public override fun onPropertyChanged(observable : Observable, i : Int)
                {
                    // data binding id of "selectionIndex"
                    if(i == 226)
                    {
                        (adapter as ProfileAdapter).updateSelection(mSelectionIndex)
                    }

                }
            })


        }

        override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {

            // A tap on the item that is already selected does nothing.
            if(position != mSelectionIndex)
            {
                val context = v.context
                val builder = AlertDialog.Builder(context, R.style.BaseDialog)
                builder.setTitle(R.string.are_you_sure)
                        .setIcon(R.drawable.info)
                        .setMessage(R.string.profile_change_message)
                        .setPositiveButton(android.R.string.yes, object : DialogInterface.OnClickListener
                        {
                            @Override
                            public override fun onClick(di: DialogInterface, i: Int) {
                                di.dismiss()
                                // The selection changes only on a positive answer. The negative
                                // button has no listener, and the dialog is not cancelable, so it
                                // can only close through one of its buttons.
                                this@ProfileSettingsModel.setSelectionIndex(position)
                            }
                        }).setNegativeButton(android.R.string.no, null)
                builder.setCancelable(false)
                builder.show()
            }

        }

        fun buildAdapter(): RecyclerView.Adapter<BaseHolder<*>>? {
            val arrayTyped: TypedArray = res.obtainTypedArray(this.mDrawableArrayResId)
            var profiles: MutableList<ProfileItemModel>? = ArrayList()
            var result: RecyclerView.Adapter<BaseHolder<*>>? = null
            try {
                val strArray = res.getStringArray(mValuesStringArrayResId)
                // Each name needs a matching drawable. If the counts differ, the exception is
                // caught below and the method returns null instead of an adapter.
                if (strArray.size != arrayTyped.length()) {
                    throw Exception("Counter Exception: the resources amount is not equal!")
                }

                for (i in strArray.indices) {
                    // getResourceId falls back to -1 when an entry is not a resource reference.
                    profiles!!.add(ProfileItemModel(arrayTyped.getResourceId(i, -1), i == selectionIndex))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                profiles = null
            } finally {
                // Runs on both success and failure, so the TypedArray is always handed back.
                arrayTyped.recycle()
            }
            if (profiles != null) {
                result = ProfileAdapter(profiles)
            }
            return result
        }

        override fun getLayoutManager(context: Context): RecyclerView.LayoutManager? {
            // One column per profile puts every profile on a single row. GridLayoutManager needs a
            // span count of at least 1.
            return GridLayoutManager(context, profileCount)
        }

        protected override fun setFieldValue(value: Int) {
            // With no listener set, value writes are ignored.
            if(listener != null)
            {
                listener!!.onProfileChanged(value)
            }

        }

    }

    class ProfileSettingsModelV3(context: Context, @IdRes tag: Int,
                                 @StringRes name: Int,  profileCount: Int, @ArrayRes valuesStringArrayResId: Int,
                                 @ArrayRes drawableArrayResId: Int, profileSettings: Settings.SettingsMiscV3, listener: OnProfileChange): ProfileSettingsModel<Settings.SettingsMiscV3>(context, tag, name, profileCount, valuesStringArrayResId, drawableArrayResId, profileSettings, listener)
    {
        /**
         * Subclass init runs after the ProfileSettingsModel constructor, so the adapter already
         * exists here. The active profile read from the settings is written straight to
         * mSelectionIndex, and the adapter is then synced by hand.
         */
        init
        {
            val active_profileArg = profileSettings.active_profileArg

            mSelectionIndex = UnsignedUtils.unsignedValue(active_profileArg)
            (adapter as ProfileAdapter).updateSelection(mSelectionIndex)

        }


    }

    class ProfileSettingsModelV4(context: Context, @IdRes tag: Int,
                                 @StringRes name: Int,  profileCount: Int, @ArrayRes valuesStringArrayResId: Int,
                                 @ArrayRes drawableArrayResId: Int, profileSettings: SettingsMisc, listener: OnProfileChange): ProfileSettingsModel<SettingsMisc>(context, tag, name, profileCount, valuesStringArrayResId, drawableArrayResId, profileSettings, listener)
    {
        init
        {
            // Same flow as the V3 model, but it reads the V4 misc settings struct.
            val active_profileArg = profileSettings.active_profileArg
            mSelectionIndex = UnsignedUtils.unsignedValue(active_profileArg)
            (adapter as ProfileAdapter).updateSelection(mSelectionIndex)


        }

    }

    class ProfileAdapter(profiles : MutableList<ProfileItemModel>?) : RecyclerView.Adapter<BaseHolder<*>>()
    {
        internal var profiles : MutableList<ProfileItemModel>? = null

        init
        {
            this.profiles = profiles
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<*> {
            return ProfileItemVH.create(parent)
        }



        override fun onBindViewHolder(holder: BaseHolder<*>, position: Int) {
            holder.bindTo(profiles!!.get(position), null)
        }

        override fun getItemCount(): Int {
            // A null list is treated as empty.
            return profiles?.size?:0
        }

        /**
         * Marks only the item at the given index as selected. For example, with 3 items and
         * selected = 2, items 0 and 1 become false and item 2 becomes true. An index outside the
         * list leaves nothing selected.
         */
        public fun updateSelection(selected : Int)
        {
            val length =  profiles!!.size
            for(j in 0 until length)
            {
                profiles!!.get(j).selected = j == selected
            }
        }

    }

    class ProfileItemVH(itemView: View) : BaseHolder<ProfileItemLayoutBinding>(itemView)
    {

        companion object
        {
            public fun create(parent: ViewGroup) : ProfileItemVH
            {
                // Inflated with attachToRoot false, because RecyclerView adds the view to the
                // parent itself.
                return ProfileItemVH((LayoutInflater.from(parent.context).inflate(R.layout.profile_item_layout, parent, false)))
            }
        }

        override fun bindTo(data: Any, handler: Any?) {
            this.binding.setProfile(data as ProfileItemModel)
            // Applies the binding straight away, so a recycled view shows the new profile in the
            // same frame rather than on the next binding pass.
            this.binding.executePendingBindings()
        }
    }



}
