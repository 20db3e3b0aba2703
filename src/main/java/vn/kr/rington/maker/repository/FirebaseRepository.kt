/*
 * Declares the remote music catalogue calls: categories, the tracks of one category, a download by
 * id, the downloaded and favorite lists, favorite updates and a remote config fetch. Each returns
 * an RxJava Single yielding one value or an error.
 */
package vn.kr.rington.maker.repository

import io.reactivex.rxjava3.core.Single
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.CategoryInfo
import vn.kr.rington.maker.model.TrackInfo

interface FirebaseRepository {
    fun fetchCategoriesMusic(): Single<List<CategoryInfo>>
    fun fetchCategoryDetails(categoryId: String, collectionId: String): Single<List<TrackInfo>>
    fun onDownloadMusic(id: String, collectionId: String, fileNameServer: String): Single<String>
    fun getDownloadMusic(): Single<List<AudioFile>>
    fun getFavoriteMusic(): Single<List<AudioFile>>
    fun updateFavorite(path: String, isFavorite: Boolean): Single<Boolean>
    fun fetchRemoteConfig(): Single<Boolean>
}
