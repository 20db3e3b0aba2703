/*
 * Maps each kind of list row to a layout resource and to a function that builds its view holder
 * from an inflated View, and exposes both through the BaseViewType contract. The integer type of a
 * row is its position in the enum, so values()[type] turns that integer back into the same
 * constant. Several rows share one layout, so the layout alone cannot tell two kinds apart; only
 * the type integer and the factory differ. The declaration order therefore works as a numbering
 * scheme and must stay stable wherever the integer is stored or compared.
 */
package vn.kr.rington.maker.ui.base.adapater

import android.view.View
import vn.kr.rington.common.adapter.BaseViewHolder
import vn.kr.rington.common.adapter.BaseViewType
import vn.kr.rington.maker.R
import vn.kr.rington.maker.ui.base.viewholder.LocaleViewHolder
import vn.kr.rington.maker.ui.base.viewholder.VoiceViewHolder
import vn.kr.rington.maker.ui.base.viewholder.VoiceEffectViewHolder
import vn.kr.rington.maker.ui.base.viewholder.VoiceChangerViewHolder
import vn.kr.rington.maker.ui.base.viewholder.AmbientSoundViewHolder
import vn.kr.rington.maker.ui.base.viewholder.AmbientAdjustmentSoundViewHolder
import vn.kr.rington.maker.ui.base.viewholder.StorageViewHolder
import vn.kr.rington.maker.ui.base.viewholder.TypeAudioViewHolder
import vn.kr.rington.maker.ui.base.viewholder.InternalStorageViewHolder
import vn.kr.rington.maker.ui.base.viewholder.PaddingViewHolder
import vn.kr.rington.maker.ui.base.viewholder.AdAudioViewHolder
import vn.kr.rington.maker.ui.base.viewholder.AudioViewHolder
import vn.kr.rington.maker.ui.base.viewholder.VideoCompletedViewHolder
import vn.kr.rington.maker.ui.base.viewholder.ContactViewHolder
import vn.kr.rington.maker.ui.base.viewholder.LanguageViewHolder
import vn.kr.rington.maker.ui.base.viewholder.SelectAudioViewHolder
import vn.kr.rington.maker.ui.base.viewholder.AudioFileSelectViewHolder
import vn.kr.rington.maker.ui.base.viewholder.AudioFileSelectInDialogViewHolder
import vn.kr.rington.maker.ui.base.viewholder.AudioMergerViewHolder
import vn.kr.rington.maker.ui.base.viewholder.RadioViewHolder
import vn.kr.rington.maker.ui.base.viewholder.AudioPlayViewHolder
import vn.kr.rington.maker.ui.base.viewholder.VideoViewHolder
import vn.kr.rington.maker.ui.base.viewholder.MultipleVideoToMp3ViewHolder
import vn.kr.rington.maker.ui.base.viewholder.AudioFileConvertViewHolder
import vn.kr.rington.maker.ui.base.viewholder.EmptyAudioViewHolder
import vn.kr.rington.maker.ui.base.viewholder.CategoryInfoViewHolder
import vn.kr.rington.maker.ui.base.viewholder.AudioOnlineViewHolder
import vn.kr.rington.maker.ui.base.viewholder.SpeechLanguageViewHolder
import vn.kr.rington.maker.ui.base.viewholder.FilterCategoryViewHolder
import vn.kr.rington.maker.ui.base.viewholder.NewAudioPlayViewHolder
import vn.kr.rington.maker.ui.base.viewholder.NewVideoPlayViewHolder
import vn.kr.rington.maker.ui.base.viewholder.ContactManagerViewHolder
import vn.kr.rington.maker.ui.base.viewholder.ContactHeaderViewHolder
import vn.kr.rington.maker.ui.base.viewholder.AudioRadioButtonViewHolder
import vn.kr.rington.maker.ui.base.viewholder.FolderAudioFileViewHolder
import vn.kr.rington.maker.ui.base.viewholder.FolderAudioFileNewViewHolder
import vn.kr.rington.maker.ui.base.viewholder.HomeOnlineRingtoneCategoryViewHolder
import vn.kr.rington.maker.ui.base.viewholder.WallpaperDetailViewHolder
import vn.kr.rington.maker.ui.base.viewholder.CategoryWallpaperViewHolder
import vn.kr.rington.maker.ui.base.viewholder.HomeWallpaperCategoryViewHolder
import vn.kr.rington.maker.ui.base.viewholder.VideoFileConvertingViewHolder
import vn.kr.rington.maker.ui.base.viewholder.VideoMultipleFileSelectedViewHolder
import vn.kr.rington.maker.ui.base.viewholder.TutorialViewHolder
import vn.kr.rington.maker.ui.base.viewholder.RingtoneMakerHomeViewHolder
import vn.kr.rington.maker.ui.base.viewholder.VideoMakerHomeViewHolder
import vn.kr.rington.maker.ui.base.viewholder.RingtoneOnlineHomeHomeViewHolder
import vn.kr.rington.maker.ui.base.viewholder.WallpaperHomeToolViewHolder
import vn.kr.rington.maker.ui.base.viewholder.VideoFileSelectedViewHolder
import vn.kr.rington.maker.ui.base.viewholder.MergeRatioViewHolder
import vn.kr.rington.maker.ui.base.viewholder.MergeResolutionViewHolder
import vn.kr.rington.maker.ui.base.viewholder.MergeAudioVolumeViewHolder
import vn.kr.rington.maker.ui.base.viewholder.ItemViewActionHomeNewViewHolder
import vn.kr.rington.maker.ui.base.viewholder.ItemViewActionHomeNewMoreViewHolder
import vn.kr.rington.maker.ui.base.viewholder.ItemActionHomeAdsViewHolder
import vn.kr.rington.maker.ui.base.viewholder.PermissionViewHolder
import vn.kr.rington.maker.ui.base.viewholder.RecentTitleViewHolder
import vn.kr.rington.maker.ui.base.viewholder.RecentFileViewHolder
import vn.kr.rington.maker.ui.base.viewholder.ToolbarTypeViewHolder
import vn.kr.rington.maker.ui.base.viewholder.AdInCompletedViewHolder
import vn.kr.rington.maker.ui.base.viewholder.ErrorInCompletedViewHolder
import vn.kr.rington.maker.ui.base.viewholder.VideoInCompletedViewHolder
import vn.kr.rington.maker.ui.base.viewholder.AudioInCompletedViewHolder
import vn.kr.rington.maker.ui.base.viewholder.AudioActionInCompletedViewHolder
import vn.kr.rington.maker.ui.base.viewholder.VideoActionInCompletedViewHolder
import vn.kr.rington.maker.ui.base.viewholder.TodayFeelingViewHolder

/**
 * Each constant pairs a layout id with a constructor reference. A reference such as
 * ::LocaleViewHolder fits the (View) -> BaseViewHolder<*> parameter only if that holder class has
 * a constructor taking one View, so a new holder needs that signature to be listed here.
 */
enum class ViewType(
    override val layoutRes: Int,
    override val viewHolderFactory: (view: View) -> BaseViewHolder<*>
) : BaseViewType {
    /**
     * Ordinal 0. LOCALE and SPEECH_LANGUAGE (ordinal 27) both use item_speech_language, yet they
     * get different type values and different holders, so one layout can back two kinds of row.
     */
    LOCALE(R.layout.item_speech_language, ::LocaleViewHolder),
    VOICE(R.layout.item_voice, ::VoiceViewHolder),
    /**
     * VOICE_EFFECT, VOICE_CHANGER and AMBIENT_SOUND all use item_voice_changer and get ordinals 2,
     * 3 and 4. Giving them separate constants keeps a separate type value and holder class for
     * each, even though the inflated views look the same.
     */
    VOICE_EFFECT(R.layout.item_voice_changer, ::VoiceEffectViewHolder),
    VOICE_CHANGER(R.layout.item_voice_changer, ::VoiceChangerViewHolder),
    AMBIENT_SOUND(R.layout.item_voice_changer, ::AmbientSoundViewHolder),
    /**
     * Uses item_voice_changer_volume, a layout separate from the three entries above, with its own
     * holder.
     */
    AMBIENT_ADJUSTMENT_SOUND(
        R.layout.item_voice_changer_volume,
        ::AmbientAdjustmentSoundViewHolder
    ),
    STORAGE(R.layout.item_file, ::StorageViewHolder),
    TYPE_RINGTONE(R.layout.item_ringtone_type, ::TypeAudioViewHolder),
    INTERNAL_STORAGE(R.layout.item_internal_storage, ::InternalStorageViewHolder),
    /**
     * PADDING has ordinal 9. Like every entry, it is a full row with its own layout and holder,
     * not a flag on another row.
     */
    PADDING(R.layout.item_padding, ::PaddingViewHolder),
    AD_AUDIO(R.layout.item_ad_audio, ::AdAudioViewHolder),
    AUDIO(R.layout.item_audio_file, ::AudioViewHolder),
    VIDEO_COMPLETED(R.layout.item_video_file_completed, ::VideoCompletedViewHolder),
    CONTACT(R.layout.item_contact_file, ::ContactViewHolder),
    LANGUAGE(R.layout.item_language, ::LanguageViewHolder),
    SELECT_AUDIO(R.layout.item_select_audio_file, ::SelectAudioViewHolder),
    AUDIO_FILE_SELECT(R.layout.item_audio_file_select, ::AudioFileSelectViewHolder),
    /**
     * Holds ordinal 17. This entry uses a separate layout and holder from AUDIO_FILE_SELECT
     * (ordinal 16) just above it.
     */
    AUDIO_FILE_SELECT_IN_DIALOG(
        R.layout.item_audio_file_select_in_dialog,
        ::AudioFileSelectInDialogViewHolder
    ),
    AUDIO_MERGER(R.layout.item_audio_merge, ::AudioMergerViewHolder),
    RADIO(R.layout.item_radio_button, ::RadioViewHolder),
    AUDIO_PLAY(R.layout.item_audio_play, ::AudioPlayViewHolder),
    VIDEO(R.layout.item_video, ::VideoViewHolder),
    MULTIPLE_VIDEO_TO_MP3(R.layout.item_multiple_video_to_mp3, ::MultipleVideoToMp3ViewHolder),
    AUDIO_CONVERT(R.layout.item_audio_config_convert, ::AudioFileConvertViewHolder),
    EMPTY_AUDIO(R.layout.item_empty_audio, ::EmptyAudioViewHolder),
    CATEGORY_INFO(R.layout.item_category_info, ::CategoryInfoViewHolder),
    AUDIO_ONLINE(R.layout.item_audio_online, ::AudioOnlineViewHolder),
    /**
     * Shares its layout with LOCALE, as noted at the top of the list, but the type value 27 keeps
     * it distinct.
     */
    SPEECH_LANGUAGE(R.layout.item_speech_language, ::SpeechLanguageViewHolder),
    ITEM_FILTER(R.layout.item_filter_category, ::FilterCategoryViewHolder),
    NEW_AUDIO_PLAY(R.layout.item_new_audio_play, ::NewAudioPlayViewHolder),
    NEW_VIDEO_PLAY(R.layout.item_new_video_play, ::NewVideoPlayViewHolder),
    CONTACT_MANAGER(R.layout.item_contact_manager, ::ContactManagerViewHolder),
    CONTACT_HEADER(R.layout.item_contact_header, ::ContactHeaderViewHolder),
    AUDIO_RADIO_BUTTON(R.layout.item_audio_radio_button, ::AudioRadioButtonViewHolder),

    /**
     * FOLDER_AUDIO and FOLDER_AUDIO_NEW sit side by side with separate layouts and holders, at
     * ordinals 34 and 35.
     */
    FOLDER_AUDIO(R.layout.item_folder_audio, ::FolderAudioFileViewHolder),
    FOLDER_AUDIO_NEW(R.layout.item_folder_audio_new, ::FolderAudioFileNewViewHolder),

    /**
     * Multi-line entries are ordinary constants and take the next ordinal like any other, here 36.
     */
    HOME_ONLINE_RINGTONE_CATEGORY(
        R.layout.item_online_ringtone_home,
        ::HomeOnlineRingtoneCategoryViewHolder
    ),
    WALLPAPER_DETAIL_TYPE(R.layout.item_wallpaper, ::WallpaperDetailViewHolder),
    CATEGORY_WALLPAPER_TYPE(R.layout.item_category_wallpaper, ::CategoryWallpaperViewHolder),
    HOME_WALLPAPER_CATEGORY(R.layout.item_wallpaper_home, ::HomeWallpaperCategoryViewHolder),
    VIDEO_CONVERTING(R.layout.item_video_converting, ::VideoFileConvertingViewHolder),
    VIDEO_MULTIPLE_SELECT(
        R.layout.item_video_multiple_select,
        ::VideoMultipleFileSelectedViewHolder
    ),
    /**
     * The layout and the constructor reference sit on one line here, which has no effect on the
     * ordinal (42).
     */
    TUTORIAL(
        R.layout.item_tutorial,::TutorialViewHolder
    ),
    /**
     * The four home entries take ordinals 43 through 46. Adding a constant among them would shift
     * every type value from that point down.
     */
    RINGTONE_MAKER_HOME(R.layout.item_ringtone_maker_home_new, ::RingtoneMakerHomeViewHolder),
    VIDEO_MAKER_HOME(R.layout.item_video_maker_home, ::VideoMakerHomeViewHolder),
    RINGTONE_ONLINE_HOME(R.layout.item_ringtone_online_home, ::RingtoneOnlineHomeHomeViewHolder),
    WALLPAPER_HOME(R.layout.item_wallpaper_tool_home, ::WallpaperHomeToolViewHolder),

    /**
     * Starts a group at ordinal 47. It ends with MERGE_AUDIO_VOLUME at 50.
     */
    VIDEO_FILE_SELECT(R.layout.item_video_file_selected, ::VideoFileSelectedViewHolder),
    MERGE_RATIO(R.layout.item_merge_ratio, ::MergeRatioViewHolder),
    MERGE_RESOLUTION(R.layout.item_merge_resolution, ::MergeResolutionViewHolder),
    MERGE_AUDIO_VOLUME(R.layout.item_merge_audio_volume, ::MergeAudioVolumeViewHolder),

    /**
     * HOME_ACTION_NEW, HOME_ACTION_NEW_MORE and HOME_ACTION_ADS take ordinals 51, 52 and 53, each
     * with its own layout.
     */
    HOME_ACTION_NEW(R.layout.item_view_action_home, ::ItemViewActionHomeNewViewHolder),
    HOME_ACTION_NEW_MORE(R.layout.item_view_action_home_more, ::ItemViewActionHomeNewMoreViewHolder),
    HOME_ACTION_ADS(R.layout.item_action_home_ads, ::ItemActionHomeAdsViewHolder),
    PERMISSION(R.layout.item_permission, ::PermissionViewHolder),
    RECENT_TITLE(R.layout.item_recent_title, ::RecentTitleViewHolder),
    RECENT_FILE(R.layout.item_recent_file, ::RecentFileViewHolder),
    TOOLBAR_TYPE(R.layout.item_toolbar_type, ::ToolbarTypeViewHolder),
    /**
     * The six entries with names ending in IN_COMPLETED are contiguous, at ordinals 58 through 63,
     * each with its own layout and holder.
     */
    AD_IN_COMPLETED(R.layout.item_ad_in_completed, ::AdInCompletedViewHolder),
    ERROR_IN_COMPLETED(R.layout.item_error_in_completed, ::ErrorInCompletedViewHolder),
    VIDEO_IN_COMPLETED(R.layout.item_video_in_completed, ::VideoInCompletedViewHolder),
    AUDIO_IN_COMPLETED(R.layout.item_audio_in_completed, ::AudioInCompletedViewHolder),
    AUDIO_ACTION_IN_COMPLETED(R.layout.item_audio_action_in_completed, ::AudioActionInCompletedViewHolder),
    VIDEO_ACTION_IN_COMPLETED(R.layout.item_video_action_in_completed, ::VideoActionInCompletedViewHolder),
    /**
     * Last constant, at ordinal 64, so the enum has 65 entries and valid type values run from 0 to
     * 64. The semicolon ends the constant list so that members can follow in the enum body.
     */
    TODAY_FEELING(R.layout.item_today_feeling, ::TodayFeelingViewHolder);

    /**
     * Computed on each read from the enum ordinal rather than stored, so it always matches the
     * declaration order. Moving, inserting or deleting a constant renumbers every later type
     * value; for example, adding a constant before VOICE would change VOICE from 1 to 2.
     */
    override val type: Int
        get() = ordinal
}
