/*
 * Shows a mixed list of settings in a RecyclerView, using one row layout for text items and
 * another for checkbox items. getItemViewType maps each item's subtype to a view type constant.
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts both the holder and
 * the item to that same subtype. Each holder stores its bound item in itemView.tag and its click
 * listener reads it back, so a recycled row always reports the item it currently shows. Assigning
 * settings does not notify the adapter, so callers must do that themselves.
 */
package pro.talriro.cleaner.presentation.settings.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import pro.talriro.cleaner.data.model.SettingsItem
import pro.talriro.cleaner.databinding.ViewItemCheckboxSettingsBinding
import pro.talriro.cleaner.databinding.ViewItemTextSettingsBinding

/**
 * Адаптер для отображения списка настроек в приложении
 * @param resources - ресурсы приложения (R)
 * @property settings - список настроек
 * @property onSettingClick - функция, вызываемая при нажатии на настройку
 */
class SettingsAdapter(private val resources: Resources) : Adapter<ViewHolder>() {

    /**
     * The default empty list gives an item count of zero.
     */
    var settings: List<SettingsItem> = emptyList()
    /**
     * The default is a no-op, so clicks before a handler is assigned are ignored.
     */
    var onSettingClick: (setting: SettingsItem) -> Unit = { _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            SETTINGS_TEXT_TYPE -> {
                TextViewHolder(
                    ViewItemTextSettingsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            SETTINGS_CHECKBOX_TYPE -> {
                CheckBoxViewHolder(
                    ViewItemCheckboxSettingsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // getItemViewType only returns the two constants, so any other type is rejected
                // here.
                throw IllegalArgumentException("Unexpected view type")
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The type is recomputed from the item. RecyclerView reuses holders only for the same view
        // type, so the casts below match the holder's class.
        return when (getItemViewType(position)) {
            SETTINGS_TEXT_TYPE -> {
                (holder as TextViewHolder).bind(settings[position] as SettingsItem.TextItem)
            }
            SETTINGS_CHECKBOX_TYPE -> {
                (holder as CheckBoxViewHolder).bind(settings[position] as SettingsItem.CheckBoxItem)
            }
            else -> {
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // There is no else branch, so this compiles only while TextItem and CheckBoxItem cover
        // every SettingsItem. A new subtype needs a view type here and a branch in both methods
        // above.
        return when (settings[position]) {
            is SettingsItem.TextItem -> SETTINGS_TEXT_TYPE
            is SettingsItem.CheckBoxItem -> SETTINGS_CHECKBOX_TYPE
        }
    }

    override fun getItemCount(): Int {
        return settings.size
    }

    inner class TextViewHolder(
        private val binding: ViewItemTextSettingsBinding
    ) : ViewHolder(binding.root) {
        init {
            // The safe cast means a click before the first bind, when the tag is still null, does
            // nothing.
            itemView.setOnClickListener {
                (itemView.tag as? SettingsItem.TextItem)?.let(onSettingClick)
            }
        }

        fun bind(setting: SettingsItem.TextItem) {
            itemView.tag = setting
            binding.apply {
                settingNameTv.text = setting.name
                settingIconIv.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, setting.iconResId, null)
                )
            }
        }
    }

    inner class CheckBoxViewHolder(
        private val binding: ViewItemCheckboxSettingsBinding
    ) : ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                (itemView.tag as SettingsItem.CheckBoxItem?)?.let {
                    // The row is disabled while the toggle is handled and enabled again
                    // afterwards.
                    itemView.isEnabled = false

                    // Flips the flag on the item object that is also held in settings, so the list
                    // keeps the new state. For example, false becomes true, and the callback
                    // already receives true.
                    it.isChecked = !it.isChecked
                    onSettingClick(it)

                    // Rebinding redraws the checkbox from the new value without calling
                    // notifyItemChanged.
                    bind(it)
                    itemView.isEnabled = true
                }
            }
            binding.settingCheckBoxCb.apply {
                // The checkbox cannot take clicks or focus, so taps reach the row listener and the
                // checked state changes only through the item.
                isClickable = false
                isFocusable = false
            }
        }

        fun bind(setting: SettingsItem.CheckBoxItem) {
            itemView.tag = setting
            binding.apply {
                settingNameTv.text = setting.name
                settingIconIv.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, setting.iconResId, null)
                )
                // Set on every bind so a recycled row does not keep the previous item's checked
                // state.
                settingCheckBoxCb.isChecked = setting.isChecked
            }
        }
    }

    private companion object {
        /**
         * View type ids returned by getItemViewType and switched on in both onCreateViewHolder and
         * onBindViewHolder.
         */
        private const val SETTINGS_TEXT_TYPE = 0
        private const val SETTINGS_CHECKBOX_TYPE = 1
    }
}
