/*
 * Saves editing-screen state and remote settings as JSON strings in AppPreference properties, with
 * one property for each kind of data. Each save function either serializes a model with
 * JsonHelper.saveObject or stores a string the caller has already serialized. The matching get
 * function parses that same property with getObject, and uses the type's EMPTY or DEFAULT instance
 * when the result is null. Lists are written as Gson arrays with an explicit element type and read
 * back as mutable lists through getList.
 */
package vn.kr.rington.maker.ui.text_to_audio

import com.google.gson.reflect.TypeToken
import com.torsavia.videotomp3.DataForCompressVideo
import com.torsavia.videotomp3.DataForMergeAudio
import com.torsavia.videotomp3.DataForMergeVideo
import com.torsavia.videotomp3.DataForSpeedVideo
import com.torsavia.videotomp3.DataForVideoCutter
import com.torsavia.videotomp3.VideoEditor
import vn.kr.rington.common.helper.AppPreference
import vn.kr.rington.common.helper.JsonHelper
import vn.kr.rington.common.helper.JsonHelper.getList
import vn.kr.rington.common.helper.JsonHelper.getObject
import vn.kr.rington.maker.model.ConvertedData
import vn.kr.rington.maker.model.DataVoiceChanger
import vn.kr.rington.maker.model.ForceUpdateRemote
import vn.kr.rington.maker.model.NewDataCutter
import vn.kr.rington.maker.model.ResourceMixer
import vn.kr.rington.maker.model.VocalRemoverParams
import vn.kr.rington.maker.model.video_editor.AudioFormatData
import vn.kr.rington.maker.model.wallpaper.WallpaperConfig

/**
 * Writes the serialized language into currentSpeechLanguage, which is the property
 * getSpeechLanguage parses.
 */
fun AppPreference.saveSpeechLanguage(supportLanguage: SupportLanguage) {
    this.currentSpeechLanguage = JsonHelper.saveObject(supportLanguage)
}

fun AppPreference.getSpeechLanguage():SupportLanguage{
    // If getObject yields null, this returns SupportLanguage.EMPTY_US, so callers always get a
    // non-null language.
    return getObject(currentSpeechLanguage, SupportLanguage::class.java)?:SupportLanguage.EMPTY_US
}

fun AppPreference.clearSpeechLanguage(){
    // Overwrites the stored JSON instead of removing the property, so the next getSpeechLanguage
    // call passes this value to getObject.
    this.currentSpeechLanguage = ""
}

fun AppPreference.getVocalRemover():VocalRemoverParams{
    // Parses whatever vocalRemoverParams holds and uses VocalRemoverParams.DEFAULT when the result
    // is null.
    return getObject(this.vocalRemoverParams, VocalRemoverParams::class.java)?:VocalRemoverParams.DEFAULT
}

/**
 * Stores the caller's string unchanged, with no serialization, so it must already have the JSON
 * shape that fetchWallpaperConfig parses as WallpaperConfig.
 */
fun AppPreference.saveWallPaperConfig(data:String){
    this.wallpaperConfig = data
}

fun AppPreference.fetchWallpaperConfig():WallpaperConfig{
    return getObject(this.wallpaperConfig, WallpaperConfig::class.java)?: WallpaperConfig.DEFAULT
}

/**
 * Like the wallpaper setter, this keeps the raw JSON string, and getValueForceUpdate parses it
 * into ForceUpdateRemote, using ForceUpdateRemote.DEFAULT when the result is null.
 */
fun AppPreference.saveValueForceUpdate(json: String) {
    isRequiredForceUpdate =json
}

fun AppPreference.getValueForceUpdate():ForceUpdateRemote{
    return getObject(this.isRequiredForceUpdate, ForceUpdateRemote::class.java)?: ForceUpdateRemote.DEFAULT
}

fun AppPreference.saveListConverterData(listConvertedData: List<ConvertedData>){
    // Converts the list to an array and passes an array type token, so Gson serializes every
    // element as ConvertedData.
    val json =JsonHelper.gson.toJson(listConvertedData.toTypedArray(),TypeToken.getArray(ConvertedData::class.java).type)
    this.convertedData = json?:""
}
fun AppPreference.getListConvertedData():MutableList<ConvertedData>{
   // Decodes the array written by saveListConverterData; callers may change the returned
   // MutableList and pass it back to that save function.
   return  getList(this.convertedData, ConvertedData::class.java)
}

/**
 * From here on, most pairs follow one pattern: saveObject writes into a dedicated property, and
 * getObject reads it back with the type's EMPTY or DEFAULT as the null fallback.
 */
fun AppPreference.saveDataForVideoToMp3(videoEditor: VideoEditor){
    this.dataVideoToMp3 = JsonHelper.saveObject(videoEditor)
}

fun AppPreference.getDataForVideoToMp3():VideoEditor{
    return getObject(this.dataVideoToMp3, VideoEditor::class.java)?: VideoEditor.EMPTY
}

fun AppPreference.saveDataForSpeedVideo(dataForSpeedVideo: DataForSpeedVideo){
    this.dataForSpeedVideo = JsonHelper.saveObject(dataForSpeedVideo)
}

fun AppPreference.getDataForSpeedVideo():DataForSpeedVideo{
    return getObject(this.dataForSpeedVideo, DataForSpeedVideo::class.java)?: DataForSpeedVideo.EMPTY
}

fun AppPreference.saveDataForCompressVideo(dataForCompressVideo: DataForCompressVideo){
    this.dataForCompressVideo = JsonHelper.saveObject(dataForCompressVideo)
}

fun AppPreference.getDataForCompressVideo():DataForCompressVideo{
    return getObject(this.dataForCompressVideo, DataForCompressVideo::class.java)?: DataForCompressVideo.EMPTY
}

/**
 * Stores the new extension as a plain string, not as JSON.
 */
fun AppPreference.saveDataForConvertVideo(newExtension: String){
    this.dataForConvertVideo = newExtension
}

fun AppPreference.saveDataForVideoCutter(videoCutter:DataForVideoCutter){
    this.dataVideoCutter = JsonHelper.saveObject(videoCutter)
}

fun AppPreference.getDataForVideoCutter():DataForVideoCutter{
    return getObject(this.dataVideoCutter, DataForVideoCutter::class.java)?: DataForVideoCutter.EMPTY
}

fun AppPreference.saveDataForMerger(dateForMerge: DataForMergeAudio){
    this.dataForMerge = JsonHelper.saveObject(dateForMerge)
}

fun AppPreference.getDataForMerger():DataForMergeAudio{
    return getObject(this.dataForMerge, DataForMergeAudio::class.java)?: DataForMergeAudio.EMPTY
}

fun AppPreference.saveDataCutter(newDataCutter: NewDataCutter){
    this.dataCutter = JsonHelper.saveObject(newDataCutter)
}

fun AppPreference.getDataCutter():NewDataCutter{
    return getObject(this.dataCutter, NewDataCutter::class.java)?: NewDataCutter.EMPTY
}

fun AppPreference.saveDataForMergeVideo(dataForMergeVideo: DataForMergeVideo){
    this.dataForMergeVideo = JsonHelper.saveObject(dataForMergeVideo)
}

fun AppPreference.getDataForMergeVideo():DataForMergeVideo{
    return getObject(this.dataForMergeVideo, DataForMergeVideo::class.java)?: DataForMergeVideo.EMPTY
}

fun AppPreference.saveDataForVoiceChange (dataVoiceChanger: DataVoiceChanger){
    this.dataVoiceChanger = JsonHelper.saveObject(dataVoiceChanger)
}

fun AppPreference.getDataVoiceChange():DataVoiceChanger{
    // Unlike the EMPTY fallbacks nearby, a null result here becomes DataVoiceChanger.DEFAULT.
    return getObject(this.dataVoiceChanger, DataVoiceChanger::class.java)?: DataVoiceChanger.DEFAULT
}

fun AppPreference.saveDataForMultipleVideoToMp3(list: List<VideoEditor>) {
    // Uses the same typed-array serialization as the converted-data list, here with VideoEditor
    // elements.
    val json = JsonHelper.gson.toJson(
        list.toTypedArray(), TypeToken.getArray(VideoEditor::class.java).type
    )
    this.dataMultipleVideoToMp3 = json ?: ""
}

fun AppPreference.getDataForMultipleVideoToMp3(): MutableList<VideoEditor> {
    return getList(this.dataMultipleVideoToMp3, VideoEditor::class.java)
}

fun AppPreference.clearDataForMultipleVideoToMp3() {
    // Blanks the list property instead of removing it.
    this.dataMultipleVideoToMp3=""
}

fun AppPreference.saveAudioFormatData(audioFormatData: AudioFormatData){
    this.audioFormat = JsonHelper.saveObject(audioFormatData)
}

fun AppPreference.getAudioFormatData():AudioFormatData{
    return getObject(this.audioFormat, AudioFormatData::class.java)?: AudioFormatData.EMPTY
}

fun AppPreference.saveListForAudioMixer(listConvertedData: List<ResourceMixer>){
    // Applies the typed-array pattern to ResourceMixer entries, and getListForAudioMixer decodes
    // them from dataForAudioMixer.
    val json =JsonHelper.gson.toJson(listConvertedData.toTypedArray(),TypeToken.getArray(ResourceMixer::class.java).type)
    this.dataForAudioMixer = json?:""
}
fun AppPreference.getListForAudioMixer():MutableList<ResourceMixer>{
    return  getList(this.dataForAudioMixer, ResourceMixer::class.java)
}
