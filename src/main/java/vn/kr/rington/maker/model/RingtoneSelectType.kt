/*
 * Pairs each category with a label and an int rawType. The first four constants reuse
 * RingtoneManager type constants.
 */
package vn.kr.rington.maker.model

import android.media.RingtoneManager
import android.provider.ContactsContract.RawContacts

enum class RingtoneSelectType (val text : String, val rawType : Int){
    ALL ("All", RingtoneManager.TYPE_ALL),
    RINGTONE ("Ringtone", RingtoneManager.TYPE_RINGTONE),
    NOTIFICATION ("Notification", RingtoneManager.TYPE_NOTIFICATION),
    ALARM ("Alarm", RingtoneManager.TYPE_ALARM),
    /**
     * AUDIO takes its rawType from a contacts constant, and CONTACT uses a literal.
     */
    AUDIO ("Audio", RawContacts.AGGREGATION_MODE_DEFAULT),
    CONTACT ("Contact", 10),
}
