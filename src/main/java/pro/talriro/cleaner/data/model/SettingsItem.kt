/*
 * Settings rows sharing id, icon and name; CheckBoxItem adds a mutable checked flag.
 */
package pro.talriro.cleaner.data.model

sealed class SettingsItem(val id:Int,val iconResId: Int,val name:String) {
    class TextItem(id: Int,iconResId: Int,name: String):SettingsItem(id,iconResId,name)
    /**
     * isChecked is var, so the row changes in place.
     */
    class CheckBoxItem(var isChecked:Boolean,id: Int,iconResId: Int,name: String):SettingsItem(id,iconResId,name)
}
