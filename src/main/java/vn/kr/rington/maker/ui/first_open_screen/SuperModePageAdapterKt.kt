/*
 * Builds the fixed, ordered list of first-open pages. There are three TUTORIAL entries, each with
 * its own drawable, then one SETTING entry with image 0, which the adapter turns into the
 * mode-selection page. The list order is the page order, so the selection page always comes last.
 */
package vn.kr.rington.maker.ui.first_open_screen

import vn.kr.rington.maker.R
import vn.kr.rington.maker.model.ModeData2025

fun dataModes() = listOf(
    ModeData2025(
        "Hello, Nice to meet you!",
        "Dark Mode",
        R.drawable.mode_night_mode,
        true,
        true,
        TutorialMode.TUTORIAL,
        "Night mode. Click Next to Continue"
    ),
    ModeData2025(
        "Wishing you a great day!",
        "Light Mode",
        R.drawable.mode_light_mode,
        false,
        false,
        TutorialMode.TUTORIAL,
        "Light mode. Click Next to Continue"
    ),
    ModeData2025(
        "Wishing you a great day!",
        "System Mode",
        R.drawable.mode_auto_mode,
        false,
        false,
        TutorialMode.TUTORIAL,
        "Auto mode. Click Next to Continue"
    ),
    ModeData2025(
        "Hello",
        "Choose a background color you like",
        0,
        false,
        false,
        TutorialMode.SETTING,
        "Select mode"
    ),

    )
