/*
 * Defines the closed set of row models that the app's lists display. Each nested data class pairs
 * the data one row shows with the callbacks that row fires. Each passes a fixed ViewType up to the
 * sealed parent, so code can choose a layout from viewType and tell rows apart by id. Because the
 * parent is sealed, a when over MyViewType can cover every row kind without an else branch. The
 * var fields hold per-row UI state such as selection, playback progress or download state, which
 * changes on the instance or through copy. The val fields fix the data shown and the handlers.
 */
package vn.kr.rington.maker.ui.base.adapater

import android.speech.tts.Voice
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.torsavia.videotomp3.VideoEditor
import io.microshow.aisound.AmbientEffectItem
import io.microshow.aisound.EffectItem
import java.util.Locale
import kotlin.random.Random
import vn.kr.rington.common.adapter.Item
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.common.listener.Fun3Callback
import vn.kr.rington.common.listener.VoidCallback
import vn.kr.rington.maker.R
import vn.kr.rington.maker.helper.database.FileEntity
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.CategoryInfo
import vn.kr.rington.maker.model.ContactFile
import vn.kr.rington.maker.model.ConvertedData
import vn.kr.rington.maker.model.EventClickAudio
import vn.kr.rington.maker.model.FolderAudio
import vn.kr.rington.maker.model.FolderAudioNew
import vn.kr.rington.maker.model.LanguageData
import vn.kr.rington.maker.model.MergeAudioVolume
import vn.kr.rington.maker.model.MergeRatio
import vn.kr.rington.maker.model.MergeResolution
import vn.kr.rington.maker.model.RadioData
import vn.kr.rington.maker.model.SelectViewHolderType
import vn.kr.rington.maker.model.TodayFeeling
import vn.kr.rington.maker.model.ToolType
import vn.kr.rington.maker.model.TrackInfo
import vn.kr.rington.maker.model.VideoToMp3More
import vn.kr.rington.maker.model.VoiceChangeData
import vn.kr.rington.maker.model.wallpaper.CategoryWallpaperEntity
import vn.kr.rington.maker.model.wallpaper.WallpaperDetailEntity
import vn.kr.rington.maker.ui.main.listener.AudioFileListener
import vn.kr.rington.maker.ui.main.listener.InternalStorageListener
import vn.kr.rington.maker.ui.sound_editor.selector.AudioClickListener
import vn.kr.rington.maker.ui.text_to_audio.SupportLanguage

/**
 * viewType is a parameter of the sealed parent, not of any data class constructor, so it takes no
 * part in the generated equals, hashCode, toString or copy. Every subclass takes id first,
 * defaulting to Item.generateId(), and that default is evaluated again for each construction that
 * omits it. Callers pass the other fields by name to keep it, while copy keeps the existing id.
 */
sealed class MyViewType(override val viewType: ViewType) :  Item{
    /**
     * Generated equals and hashCode cover isSelected as well as locale and the callback. Flipping
     * isSelected therefore makes the row unequal to its earlier value with the same id, and
     * changes its hashCode while it sits in any hash-based collection.
     */
    data class LocaleType(
        override val id: String = Item.generateId(),
        var isSelected: Boolean,
        val locale: Locale,
        val onLanguageClick: Fun1Callback<Locale>
    ) : MyViewType(ViewType.LOCALE)

    /**
     * onVoiceClick passes an Int together with the Voice, so the handler gets more than the row's
     * own data.
     */
    data class VoiceType(
        override val id: String = Item.generateId(),
        var isSelected: Boolean,
        val voice: Voice,
        val onVoiceClick: Fun2Callback<Int, Voice>
    ) : MyViewType(ViewType.VOICE)

    /**
     * onItemClick carries only the EffectItem, not the row or its position. Marking the new
     * selection is left to whoever handles the click.
     */
    data class VoiceEffectType(
        override val id: String = Item.generateId(),
        val voiceEffect: EffectItem,
        var isSelected: Boolean,
        val onItemClick: Fun1Callback<EffectItem>
    ) : MyViewType(ViewType.VOICE_EFFECT)

    /**
     * Same shape as VoiceEffectType but wraps VoiceChangeData. It reports under its own
     * VOICE_CHANGER view type.
     */
    data class VoiceChangeType(
        override val id: String = Item.generateId(),
        var isSelected: Boolean,
        val voiceChangeData: VoiceChangeData,
        val onItemClick: Fun1Callback<VoiceChangeData>
    ) : MyViewType(ViewType.VOICE_CHANGER)

    /**
     * The ambient effect item and isSelected flag mirror the voice effect rows. The callback
     * returns only the ambient item.
     */
    data class AmbientSoundType(
        override val id: String = Item.generateId(),
        var isSelected: Boolean,
        val ambientSound: AmbientEffectItem,
        val onItemClick: Fun1Callback<AmbientEffectItem>
    ) : MyViewType(ViewType.AMBIENT_SOUND)

    /**
     * isShow and ambientSoundSelected are both var, so one adjustment row can be shown, hidden or
     * pointed at another ambient item while keeping its id. onItemClick reports the item together
     * with a Float.
     */
    data class AmbientSoundAdjustmentType(
        override val id: String = Item.generateId(),
        var isShow: Boolean,
        var ambientSoundSelected: AmbientEffectItem,
        val listAmbientSound: List<Int>,
        val onItemClick: Fun2Callback<AmbientEffectItem, Float>
    ) : MyViewType(viewType = ViewType.AMBIENT_ADJUSTMENT_SOUND)

    /**
     * Selection is kept on the row, while clicks go to the shared AudioFileListener rather than a
     * per-row lambda.
     */
    data class ContactType(
        override val id: String = Item.generateId(),
        var isSelected: Boolean,
        val contactFile: ContactFile,
        val audioFileListener: AudioFileListener
    ) : MyViewType(viewType = ViewType.CONTACT)

    /**
     * isSelected defaults to false, so only audioFile and audioFileListener must be given.
     */
    data class AudioType(
        override val id: String = Item.generateId(),
        var isSelected: Boolean = false,
        val audioFile: AudioFile,
        val audioFileListener: AudioFileListener
    ) : MyViewType(viewType = ViewType.AUDIO)

    /**
     * onPlayAudio receives the AudioFile alone, so the handler looks up any row state it needs
     * itself.
     */
    data class VideoCompletedType(
        override val id: String = Item.generateId(),
        var isSelected: Boolean,
        val audioFile: AudioFile,
        val onPlayAudio: Fun1Callback<AudioFile>
    ) : MyViewType(viewType = ViewType.VIDEO_COMPLETED)

    /**
     * Same AudioFile-plus-listener pair as AudioType, under the AUDIO_PLAY view type and with
     * different field names.
     */
    data class AudioPlayType(
        override val id: String = Item.generateId(),
        var isSelected: Boolean = false,
        val data: AudioFile,
        val clickToAudio: AudioFileListener
    ) : MyViewType(ViewType.AUDIO_PLAY)

    /**
     * Carries no selection state. Interaction goes through InternalStorageListener.
     */
    data class StorageType(
        override val id: String = Item.generateId(), val audioFile: AudioFile,
        val internalStorageListener: InternalStorageListener
    ) : MyViewType(ViewType.STORAGE)

    /**
     * Holds nothing but the listener. The row's look comes entirely from its view type.
     */
    data class InternalStorageType(
        override val id: String = Item.generateId(), val audioFileListener: AudioFileListener
    ) : MyViewType(ViewType.INTERNAL_STORAGE)

    /**
     * idChecked stores an Android view id, not an index, and starts at
     * R.id.btnRingtoneAudioInViewHolder. Being var, it can be set to another button's id when the
     * checked choice changes.
     */
    data class TypeRingtoneType(
        override val id: String = Item.generateId(), var idChecked: Int = R.id.btnRingtoneAudioInViewHolder,
        val audioFileListener: AudioFileListener
    ) : MyViewType(ViewType.TYPE_RINGTONE)

    /**
     * Holds only an id. Each instance still differs from another unless they share an id, since
     * equals compares id.
     */
    data class PaddingType(override val id: String = Item.generateId()) :
        MyViewType(ViewType.PADDING)

    /**
     * Uses the app's LanguageData, whereas LocaleType wraps a java.util.Locale.
     */
    data class LanguageType(
        override val id: String = Item.generateId(), var isSelected: Boolean,
        val languageData: LanguageData, val onLanguageClick: Fun1Callback<LanguageData>
    ) : MyViewType(ViewType.LANGUAGE)

    /**
     * nativeAd is nullable and starts null, so the row can sit in a list before any ad is assigned
     * to it.
     */
    data class AdAudioType(
        override val id: String = Item.generateId(), var nativeAd: NativeAd? = null
    ) : MyViewType(ViewType.AD_AUDIO)

    /**
     * positionColor defaults to Random.nextInt(0, 5), a value from 0 to 4 inclusive, drawn once
     * per construction. copy passes the current value along, so copy(isSelected = true) on a row
     * with color 3 keeps 3, while building a new row may draw another. progress, isPlayAudio and
     * isSelected start at 0f, false and false.
     */
    data class SelectAudioType(
        override val id: String = Item.generateId(),
        var progress: Float = 0f,
        var positionColor: Int = Random.nextInt(0, 5),
        var isPlayAudio: Boolean = false,
        var isSelected: Boolean = false,
        val selectType: SelectViewHolderType,
        val audioFile: AudioFile,
        val onSelectAudio: Fun2Callback<Boolean, AudioFile>,
        val onPreview: Fun1Callback<AudioFile>,
        val onSoundCutter: Fun1Callback<AudioFile>,
        val onDeleteSelect: Fun2Callback<Int, AudioFile>,
        val onPlayAudio: Fun3Callback<Int, AudioFile, Boolean>
    ) : MyViewType(ViewType.SELECT_AUDIO)

    /**
     * playing and progress are var so playback updates can be written into the row. isPlaying is a
     * body method, not a constructor property, so it is not part of equals. Example: playing =
     * false with progress = 0.25f reports true, and only playing = false with progress at or below
     * 0f reports false.
     */
    data class AudioFileSelectType(
        override val id: String = Item.generateId(),
        val toolType: ToolType,
        val audioFile: AudioFile,
        var playing: Boolean,
        var progress: Float,
        val audioClickListener: AudioClickListener
    ) : MyViewType(ViewType.AUDIO_FILE_SELECT) {
        // Treated as playing while audio runs or once playback has made progress
        fun isPlaying(): Boolean = playing || progress > 0f
    }

    /**
     * Carries no UI state. Removal, click and swap each hand back only the AudioFile.
     */
    data class AudioFileSelectInDialogType(
        override val id: String = Item.generateId(),
        val audioFile: AudioFile,
        val onRemoveItem: Fun1Callback<AudioFile>,
        val onItemClick: Fun1Callback<AudioFile>,
        val onSwapItem: Fun1Callback<AudioFile>
    ) : MyViewType(ViewType.AUDIO_FILE_SELECT_IN_DIALOG)

    /**
     * colorBg is a String and isPlaying a var flag, both changeable in place. onMoreClick also
     * passes the View that was tapped, for anchoring whatever opens from it.
     */
    data class AudioMergerType(
        override val id: String = Item.generateId(),
        val audioFile: AudioFile,
        var colorBg: String,
        var isPlaying: Boolean,
        val onClickPlayAudio: Fun2Callback<Int, AudioFile>,
        val onMoreClick: Fun3Callback<Int, View, AudioFile>
    ) : MyViewType(ViewType.AUDIO_MERGER)

    /**
     * isMultipleSelect is fixed for the row's life while isSelected can change. Both callbacks
     * pass an Int with the AudioFile.
     */
    data class VideoType(
        override val id: String = Item.generateId(),
        val isMultipleSelect: Boolean,
        val audioFile: AudioFile,
        var isSelected: Boolean,
        val onClickVideo: Fun2Callback<Int, AudioFile>,
        val onClickSelect: Fun2Callback<Int, AudioFile>
    ) : MyViewType(ViewType.VIDEO)

    /**
     * audioFormatText and videoEditor are var, so a row's output format and editor instance can be
     * swapped without rebuilding it. onMoreAction receives the chosen VideoToMp3More action with
     * both objects.
     */
    data class MultipleVideoToMp3Type(
        override val id: String = Item.generateId(),
        val audioFile: AudioFile,
        var audioFormatText: String,
        var videoEditor: VideoEditor,
        val onMoreAction: Fun3Callback<VideoToMp3More, AudioFile, VideoEditor>
    ) : MyViewType(ViewType.MULTIPLE_VIDEO_TO_MP3)

    /**
     * Read-only row. onRemoveFile passes an Int with the file being removed.
     */
    data class AudioFileConvertType(
        override val id: String = Item.generateId(),
        val audioFile: AudioFile,
        val onRemoveFile: Fun2Callback<Int, AudioFile>
    ) : MyViewType(ViewType.AUDIO_CONVERT)

    /**
     * onItemClick is a var here, so the handler can be replaced after the row is built, unlike
     * most rows in this class.
     */
    data class RadioType(
        override val id: String = Item.generateId(),
        val radioData: RadioData,
        var onItemClick: Fun1Callback<RadioData>,
    ) : Item, MyViewType(ViewType.RADIO)

    /**
     * isDownloading has no default yet follows positionColor, which has one. Any call that omits
     * positionColor must therefore pass isDownloading and both callbacks by name.
     * onCallbackFavorite gets an Int, a String and a Boolean rather than the TrackInfo.
     */
    data class AudioOnlineType(
        override val id: String = Item.generateId(),
        val trackInfo: TrackInfo,
        var positionColor : Int = Random.nextInt(0,5),
        var isDownloading : Boolean,
        val onCallbackDownload: Fun2Callback<Int, TrackInfo>,
        val onCallbackFavorite: Fun3Callback<Int, String, Boolean>,
    ) : Item, MyViewType(ViewType.AUDIO_ONLINE)

    /**
     * Wraps SupportLanguage from the text-to-audio screen, which is distinct from the LanguageData
     * used by LanguageType.
     */
    data class SpeechLanguageType(
        override val id: String = Item.generateId(),
        var isSelected: Boolean,
        val languageData: SupportLanguage,
        val onLanguageClick: Fun1Callback<SupportLanguage>,
    ) : Item, MyViewType(ViewType.SPEECH_LANGUAGE)

    /**
     * Plain category row. The click returns the CategoryInfo alone.
     */
    data class CategoryInfoType(
        override val id: String = Item.generateId(),
        val categoryInfo: CategoryInfo,
        val onItemClick: Fun1Callback<CategoryInfo>,
    ) : Item, MyViewType(ViewType.CATEGORY_INFO)

    /**
     * toolType and onGotoTool both default to null, so EmptyAudioType() alone is a valid row.
     * Drawing code must cope with either value being absent.
     */
    data class EmptyAudioType(
        override val id: String = Item.generateId(),
        val toolType: ToolType? = null,
        val onGotoTool: Fun1Callback<ToolType>? = null,
    ) : Item, MyViewType(ViewType.EMPTY_AUDIO)

    /**
     * isSelected is mutable so the active filter can move between rows. The click passes an Int
     * with the ToolType.
     */
    data class ItemFilterType(
        override val id: String = Item.generateId(),
        val toolType: ToolType,
        var isSelected: Boolean,
        val onClickFilter: Fun2Callback<Int, ToolType>,
    ) : MyViewType(ViewType.ITEM_FILTER)

    /**
     * onPlayAudio passes a String rather than the AudioFile, while onClickFavorite and
     * onClickAction pass the file itself. isCategoryOnline, isPlayAudio and progress start at
     * false, false and 0f, and positionColor is drawn from 0 to 4.
     */
    data class NewAudioPlayType(
        override val id: String = Item.generateId(),
        val audioFile: AudioFile,
        var positionColor: Int = Random.nextInt(0, 5),
        var isCategoryOnline:Boolean = false,
        var isPlayAudio: Boolean = false,
        var progress: Float = 0f,
        val onPlayAudio: Fun3Callback<Int, String, Boolean>,
        val onPlayVideo: Fun1Callback<AudioFile>,
        val onClickFavorite: Fun3Callback<Int, AudioFile, Boolean>,
        val onClickAction: Fun3Callback<Int, EventClickAudio, AudioFile>,
    ) : MyViewType(ViewType.NEW_AUDIO_PLAY)

    /**
     * Carries no playback state, unlike NewAudioPlayType. Both callbacks reference the file.
     */
    data class NewVideoPlayType(
        override val id: String = Item.generateId(),
        val file: AudioFile,
        val onClickVideo: Fun1Callback<AudioFile>,
        val clickAction: Fun3Callback<Int, EventClickAudio, AudioFile>,
    ) : MyViewType(ViewType.NEW_VIDEO_PLAY)

    /**
     * ringtoneSystems is a fixed String shown with the contact. The selection flag is mutable.
     */
    data class ContactManagerType(
        override val id: String = Item.generateId(),
        var isSelected: Boolean,
        val ringtoneSystems: String,
        val contactFile: ContactFile,
        val onClickContact: Fun2Callback<Int, ContactFile>
    ) : MyViewType(ViewType.CONTACT_MANAGER)

    /**
     * Holds just a group name, with no callback.
     */
    data class ContactHeaderType(
        override val id: String = Item.generateId(),
        val groupName: String
    ) : MyViewType(ViewType.CONTACT_HEADER)

    /**
     * Unlike SelectAudioType, progress, isPlayAudio and isSelected have no defaults and must be
     * supplied. Only positionColor is drawn at random from 0 to 4.
     */
    data class AudioRadioButtonType(
        override val id: String = Item.generateId(),
        var progress: Float,
        var positionColor: Int = Random.nextInt(0, 5),
        var isPlayAudio: Boolean,
        var isSelected: Boolean,
        val data: AudioFile,
        val onSelectRingtone: Fun3Callback<Boolean, Int, AudioFile>,
        val onPlayAudio: Fun3Callback<Int, AudioFile, Boolean>
    ) : MyViewType(ViewType.AUDIO_RADIO_BUTTON)

    /**
     * Paired with FolderAudioFileNewType: the same shape over FolderAudio, under a separate view
     * type.
     */
    data class FolderAudioFileType(
        override val id: String = Item.generateId(),
        val folderAudio: FolderAudio,
        val onItemClick: Fun2Callback<Int, FolderAudio>
    ) : MyViewType(ViewType.FOLDER_AUDIO)

    /**
     * The same shape as FolderAudioFileType but over FolderAudioNew and the FOLDER_AUDIO_NEW view
     * type.
     */
    data class FolderAudioFileNewType(
        override val id: String = Item.generateId(),
        val folderAudio: FolderAudioNew,
        val onItemClick: Fun2Callback<Int, FolderAudioNew>
    ) : MyViewType(ViewType.FOLDER_AUDIO_NEW)

    /************************************************* HOME ****************************************************************/
    data class HomeOnlineRingtoneCategoryType(override val id: String = Item.generateId(),
                                              val categoryInfo: CategoryInfo, val onItemClick: Fun1Callback<CategoryInfo>) :
        MyViewType(ViewType.HOME_ONLINE_RINGTONE_CATEGORY)

    /**
     * Identical fields to CategoryWallpaperType. Only the passed view type decides which layout
     * shows the entity.
     */
    data class HomeWallpaperCategoryType(override val id: String = Item.generateId(),
                                         val categoryWallpaperEntity: CategoryWallpaperEntity,
                                         val onItemClick: Fun1Callback<CategoryWallpaperEntity>) :
        MyViewType(ViewType.HOME_WALLPAPER_CATEGORY)

    /**
     * Read-only row. The click returns the WallpaperDetailEntity.
     */
    data class WallpaperDetailType(override val id: String = Item.generateId(),
                                   val wallpaperDetailEntity: WallpaperDetailEntity,
                                   val onItemClick: Fun1Callback<WallpaperDetailEntity>) :
        MyViewType(ViewType.WALLPAPER_DETAIL_TYPE)

    /**
     * See HomeWallpaperCategoryType. The same entity and callback are drawn under
     * CATEGORY_WALLPAPER_TYPE.
     */
    data class CategoryWallpaperType(override val id: String = Item.generateId(),
                                     val categoryWallpaperEntity: CategoryWallpaperEntity,
                                     val onItemClick: Fun1Callback<CategoryWallpaperEntity>) :
        MyViewType(ViewType.CATEGORY_WALLPAPER_TYPE)

    /**
     * fileEntity, convertedData, progress and even onItemClick are var, so a conversion row is
     * updated in place as work advances. progress is an Int here, while the playback rows use
     * Float.
     */
    data class ConvertingType(override val id: String = Item.generateId(),
                              val toolType: ToolType,
                              var fileEntity: FileEntity,
                              var convertedData: ConvertedData,
                              var progress: Int,
                              var onItemClick: Fun1Callback<FileEntity>) :
        MyViewType(ViewType.VIDEO_CONVERTING)

    /**
     * Static content row with no callbacks. idImage is an Int reference to the picture shown.
     */
    data class TutorialType(
        override val id: String = Item.generateId(),
        val idImage: Int,
        val title: String,
        val content: String
    ) : MyViewType(ViewType.TUTORIAL)

    /**
     * onRemoveFile passes an Int alongside the video file.
     */
    data class VideoMultipleFileSelectedType(
        override val id: String = Item.generateId(),
        val videoFile: AudioFile,
        val onRemoveFile: Fun2Callback<Int, AudioFile>
    ) : MyViewType(ViewType.VIDEO_MULTIPLE_SELECT)

    /**
     * Holds only a click handler that reports which ToolType was chosen.
     */
    data class RingtoneMakerHomeType(
        override val id: String = Item.generateId(),
        val onItemClick: Fun1Callback<ToolType>
    ) : MyViewType(ViewType.RINGTONE_MAKER_HOME)

    /**
     * Same shape as RingtoneMakerHomeType under the VIDEO_MAKER_HOME view type.
     */
    data class VideoMakerHomeType(
        override val id: String = Item.generateId(),
        val onItemClick: Fun1Callback<ToolType>
    ) : MyViewType(ViewType.VIDEO_MAKER_HOME)

    /**
     * refresh defaults to true and categories is var, so the section can be given a new list. The
     * flag can also be cleared once the list has been applied.
     */
    data class RingtoneOnlineHomeType(
        override val id: String = Item.generateId(),
        var refresh: Boolean = true,
        var categories: List<CategoryInfo>,
        val onItemClick: Fun1Callback<CategoryInfo>,
        val seeAll: VoidCallback
    ) : MyViewType(ViewType.RINGTONE_ONLINE_HOME)

    /**
     * Same refresh-plus-categories pattern as RingtoneOnlineHomeType, over wallpaper categories.
     */
    data class WallpaperHomeToolType(
        override val id: String = Item.generateId(),
        var refresh: Boolean = true,
        var categories: List<CategoryWallpaperEntity>,
        val callback: Fun1Callback<CategoryWallpaperEntity>,
        val seeAllCallback: VoidCallback
    ) : MyViewType(ViewType.WALLPAPER_HOME)

    ////////////////////////////////////////////
    data class VideoFileSelectedType(
        override val id: String = Item.generateId(),
        var showMute: Boolean = false,
        var selected: Boolean,
        val videoFile: AudioFile,
        val onFileSelect: Fun2Callback<Int, AudioFile>,
        val onRemoveFile : Fun2Callback<Int, AudioFile>
    ) : MyViewType(ViewType.VIDEO_FILE_SELECT)

    ////////////////////////////////////////////
    data class MergeRatioType(
        override val id: String = Item.generateId(),
        val mergeRatio: MergeRatio,
        val onSelect: Fun1Callback<MergeRatio>,
    ) : MyViewType(ViewType.MERGE_RATIO)
    ////////////////////////////////////////////
    data class ResolutionMergeType(
        override val id: String = Item.generateId(),
        val mergeResolution: MergeResolution,
        val onSelect: Fun1Callback<MergeResolution>,
    ) : MyViewType(ViewType.MERGE_RESOLUTION)

    ////////////////////////////////////////////
    data class MergeAudioVolumeType(
        override val id: String = Item.generateId(),
        val mergeAudioVolume: MergeAudioVolume,
        val onCheckToVolume: Fun1Callback<MergeAudioVolume>
    ) : MyViewType(ViewType.MERGE_AUDIO_VOLUME)

    ////////////////////////////////////////////
    data class HomeActionNewType(
        override val id: String = Item.generateId(),
        val toolType: ToolType,
        val onItemClick: Fun1Callback<ToolType>
    ) : MyViewType(ViewType.HOME_ACTION_NEW)

    /**
     * Holds only the refresh flag, starting true, and a ToolType click handler.
     */
    data class HomeActionNewMoreType(
        override val id: String = Item.generateId(),
        var refresh: Boolean = true,
        val onItemClick: Fun1Callback<ToolType>
    ) : MyViewType(ViewType.HOME_ACTION_NEW_MORE)

    /**
     * Holds only an id.
     */
    data class HomeActionAdsNewType(
        override val id: String = Item.generateId()
    ) : MyViewType(ViewType.HOME_ACTION_ADS)

    /**
     * A single no-argument callback fired by the allow action.
     */
    data class PermissionType(
        override val id: String = Item.generateId(),
        val onAllowClick: VoidCallback
    ) : MyViewType(ViewType.PERMISSION)

    /**
     * Title row with only an id.
     */
    data class RecentTitleType(
        override val id: String = Item.generateId()
    ) : MyViewType(ViewType.RECENT_TITLE)

    /**
     * The click returns the recent AudioFile alone.
     */
    data class RecentFileType(
        override val id: String = Item.generateId(),
        val audioFile: AudioFile,
        val onItemClick: Fun1Callback<AudioFile>
    ) : MyViewType(ViewType.RECENT_FILE)

    /**
     * Holds only an id.
     */
    data class AdInCompletedType(
        override val id: String = Item.generateId()
    ) : MyViewType(ViewType.AD_IN_COMPLETED)

    /**
     * openHome is the row's only action.
     */
    data class ErrorInCompletedType(
        override val id: String = Item.generateId(),
        val openHome: VoidCallback
    ) : MyViewType(ViewType.ERROR_IN_COMPLETED)

    /**
     * Shows the produced file and offers only openHome.
     */
    data class VideoInCompletedType(
        override val id: String = Item.generateId(),
        val audioFile: AudioFile,
        val openHome: VoidCallback
    ) : MyViewType(ViewType.VIDEO_IN_COMPLETED)

    /**
     * onPlayAudio receives the file, while onOpenHome takes no arguments.
     */
    data class AudioInCompletedType(
        override val id: String = Item.generateId(),
        val audioFile: AudioFile,
        val onPlayAudio: Fun1Callback<AudioFile>,
        val onOpenHome: VoidCallback
    ) : MyViewType(ViewType.AUDIO_IN_COMPLETED)

    /**
     * The ringtone action passes an EventClickAudio with the file, other actions pass a ToolType,
     * and sharing passes the file alone.
     */
    data class AudioActionInCompletedType(
        override val id: String = Item.generateId(),
        val audioFile: AudioFile,
        val onSetRingtoneClick: Fun2Callback<EventClickAudio, AudioFile>,
        val onActionClick: Fun2Callback<ToolType, AudioFile>,
        val onShareFile: Fun1Callback<AudioFile>,
    ) : MyViewType(ViewType.AUDIO_ACTION_IN_COMPLETED)

    /**
     * Same as the audio action row except there is no separate ringtone callback.
     */
    data class VideoActionInCompletedType(
        override val id: String = Item.generateId(),
        val audioFile: AudioFile,
        val onItemClick: Fun2Callback<ToolType, AudioFile>,
        val onShareFile: Fun1Callback<AudioFile>
    ) : MyViewType(ViewType.VIDEO_ACTION_IN_COMPLETED)

    /**
     * onItemClick receives an Int, not the TodayFeeling, so the handler works from that number.
     */
    data class TodayFeelingType(
        override val id: String = Item.generateId(),
        var isSelected: Boolean,
        val todayFeeling: TodayFeeling,
        val onItemClick: Fun1Callback<Int>
    ) : MyViewType(ViewType.TODAY_FEELING)

    /**
     * Holds only the callback that opens home.
     */
    data class ToolBarType(
        override val id: String = Item.generateId(),
        val onOpenHome: VoidCallback
    ) : MyViewType(ViewType.TOOLBAR_TYPE)
}
