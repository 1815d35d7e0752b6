/*
 * Converts List<String> to a JSON array string and back through Gson, for Room columns.
 */
package pro.talriro.cleaner.data.domain.interactor.room.database

import androidx.room.TypeConverter
import com.google.gson.Gson

class Converters {

    @TypeConverter
    fun listToJson(value: List<String>?): String = Gson().toJson(value)

    @TypeConverter
    fun jsonToList(value: String) = Gson().fromJson(value, Array<String>::class.java).toList()
}
