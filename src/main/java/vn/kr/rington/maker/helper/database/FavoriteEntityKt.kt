/*
 * Builds an unsaved favorite row from an AudioFile, using dateModified as date, id 0 for
 * auto-generation and isFavorite 0.
 */
@file:JvmName("FavoriteEntityKt")

package vn.kr.rington.maker.helper.database

import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.toTypeHistory

fun AudioFile.toFavoriteEntity(type : ToolType): FavoriteEntity {
    return FavoriteEntity(path = path , name = name , size = size , duration = duration , date = dateModified , type = type.toTypeHistory() , isFavorite = 0)
}
