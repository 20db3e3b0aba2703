/*
 * Inflates two view bindings under the app theme and checks that each bound view carries the id
 * from the generated R class. It also checks that app_name keeps a fixed numeric id and that the
 * id still resolves to the expected text. Each test builds its own themed context, so the tests
 * share no state.
 */
package vn.kr.rington.maker

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import vn.kr.rington.maker.databinding.ActivitySplashBinding
import vn.kr.rington.maker.databinding.ItemLanguageBinding

@RunWith(RobolectricTestRunner::class)
class ResourcePathTest {
    @Test
    fun bindingInflatesUnderAppThemeAndStringKeepsCommittedId() {
        // The application is wrapped in the app theme so that theme attributes referenced by the
        // layouts can resolve during inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_RingtonMaker)
        val binding = ItemLanguageBinding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.nameFlag, binding.nameFlag.id)
        // The literal is asserted before it is used for the lookup below, so a change in resource
        // numbering fails here with a clear message.
        assertEquals(2131951700, R.string.app_name)
        assertEquals("Ringtone Maker", context.getString(2131951700))
    }

    @Test
    fun splashBindingInflatesUnderAppTheme() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_RingtonMaker)
        val binding = ActivitySplashBinding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.prgProcessing, binding.prgProcessing.id)
    }
}
