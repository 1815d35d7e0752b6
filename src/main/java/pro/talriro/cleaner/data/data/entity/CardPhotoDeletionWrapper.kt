/*
 * Room entity in table card_photo_deletion_db holding one photo's metadata keyed by id, its Uri as
 * a string, and a mutable is_selected column.
 */
package pro.talriro.cleaner.data.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "card_photo_deletion_db")
class CardPhotoDeletionWrapper(
    @PrimaryKey val id: Long,
    val name: String,
    val uriString: String,
    val addedDate: Int,
    val size: Int,
    val height: Long?,
    val width: Long?,
    @ColumnInfo(name = "is_selected") var isSelected: Boolean
)
