/*
 * Builds the three cutter tutorial pages as triples of drawable id, title and body text.
 * TutorialDialog reads them by position as first, second and third, and uses the list size to find
 * the last page. Only the first title comes from a string resource; the other text is literal.
 */
package vn.kr.rington.maker.ui.tutorial

import android.content.Context

import vn.kr.rington.maker.R

fun Context.getCutterTutorial() = listOf(
    Triple(
        R.drawable.tutorial_cutter_1,
        getString(R.string.txt_trim_audio),
        "- Use the two sliders to pinpoint the part you want to keep.\n" +
                "- Tap   button to zoom in\n" +
                "- Tap   button to zoom out"
    ),
    Triple(
        R.drawable.tutorial_cutter_2,
        "Trim Side & Middle",
        "Press \'Trim Middle\' and now the middle section will be deleted while the rest will be retained. " +
                "The same with “Trim Side” but reverse."
    ),
    Triple(
        R.drawable.tutorial_cutter_3,
        "Sound Adjustment",
        "You can adjust volume and speed of the entire audio. Adjust the fading in and fading out at the beginning and end of the audio."
    )
)
