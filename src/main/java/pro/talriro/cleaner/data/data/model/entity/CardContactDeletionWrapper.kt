/*
 * A Room table row, keyed by id, holding one contact's details as strings and string lists plus
 * is_selected, the only field that can change after construction.
 */
package pro.talriro.cleaner.data.data.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "card_contact_deletion_db")
class CardContactDeletionWrapper(
    @PrimaryKey val id: Long,
    val rawId: Long,
    val names: List<String>,
    val displayName: String,
    val titles: List<String>,
    val phoneNumbers: List<String>,
    val emails: List<String>,
    val companyNames: List<String>,
    val uriString: String,
    @ColumnInfo(name = "is_selected") var isSelected: Boolean
)
