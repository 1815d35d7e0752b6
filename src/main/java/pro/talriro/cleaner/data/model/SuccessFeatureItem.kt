/*
 * A feature listed on the success screen, with its main action id and its other action ids.
 */
package pro.talriro.cleaner.data.model

data class SuccessFeatureItem(
    val mainActionId:Int,
    val actionIds:List<Int>,
    val title:String,
    val imageId:Int,
)
