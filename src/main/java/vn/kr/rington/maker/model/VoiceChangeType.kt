/*
 * Lists voice presets, each with pitch, speed, bass and value4 levels plus a display name and a
 * drawable icon. NORMAL sets all four levels to 50, which VoiceChangeData.isNormal compares
 * against. Every other preset moves pitch, speed or bass away from 50.
 */
package vn.kr.rington.maker.model

import vn.kr.rington.maker.R

/**
 * The parameter order is pitch, speed, bass, value4, which differs from VoiceChangeDataChanged's
 * speed, pitch, bass order. value4 is 50 in every entry.
 */
enum class VoiceChangeType(
    val pitch: Int,
    val speed: Int,
    val bass: Int,
    val value4: Int,
    val rawName: String,
    val icon: Int
) {
    NORMAL(
        pitch = 50,
        speed = 50,
        bass = 50,
        value4 = 50,
        rawName = "Normal",
        icon = R.drawable.normal
    ),
    CHIPMUNK(
        pitch = 90,
        speed = 70,
        bass = 50,
        value4 = 50,
        rawName = "Chipmunk",
        icon = R.drawable.a_chipmunk
    ),
    ROBOT(
        pitch = 70,
        speed = 70,
        bass = 50,
        value4 = 50,
        rawName = "Robot",
        icon = R.drawable.a_robot
    ),
    /**
     * RADIO and DEVIL both lower pitch and raise bass to 100, but only RADIO also slows speed, to
     * 35.
     */
    RADIO(
        pitch = 25,
        speed = 35,
        bass = 100,
        value4 = 50,
        rawName = "Radio",
        icon = R.drawable.a_oldradio
    ),
    /**
     * CAVE leaves pitch and speed at 50 and changes only bass.
     */
    CAVE(pitch = 50, speed = 50, bass = 100, value4 = 50, rawName = "Cave", icon = R.drawable.a_cave),
    DEVIL(
        pitch = 25,
        speed = 50,
        bass = 100,
        value4 = 50,
        rawName = "Devil",
        icon = R.drawable.a_devil
    ),
    MAN(pitch = 35, speed = 50, bass = 50, value4 = 50, rawName = "Man", icon = R.drawable.a_mature_men),
    WOMAN(pitch = 65, speed = 50, bass = 50, value4 = 50, rawName = "Woman", icon = R.drawable.woman),
    BOY(pitch = 45, speed = 50, bass = 50, value4 = 50, rawName = "Boy", icon = R.drawable.a_baby_boy),
    GIRL(pitch = 80, speed = 50, bass = 50, value4 = 50, rawName = "Girl", icon = R.drawable.a_girl),
    BABY(pitch = 85, speed = 50, bass = 50, value4 = 50, rawName = "Baby", icon = R.drawable.a_baby),
    /**
     * Its bass of 500 is the only level above 100 in this enum.
     */
    BASS_BOOST(
        pitch = 50,
        speed = 50,
        bass = 500,
        value4 = 50,
        rawName = "Bass Booster",
        icon = R.drawable.a_bassbooster
    ),
    BEE(pitch = 100, speed = 75, bass = 50, value4 = 50, rawName = "Bee", icon = R.drawable.a_bee),
    /**
     * ZOMBIE has the lowest pitch (20) and speed (30) of all presets.
     */
    ZOMBIE(pitch = 20, speed = 30, bass = 50, value4 = 50, rawName = "Zombie", icon = R.drawable.a_zombie)
}
