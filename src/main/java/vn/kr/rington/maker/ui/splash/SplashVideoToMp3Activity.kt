/*
 * Relaunches SplashActivity with this activity's own launching intent, so its action, data and
 * extras carry over.
 */
package vn.kr.rington.maker.ui.splash

import android.os.Bundle
import vn.kr.rington.maker.ui.base.BaseActivity

/**
 * Forwards the launching intent to SplashActivity
 */
class SplashVideoToMp3Activity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        val intent = getIntent()
        // Retargets the same intent object, then finishes so this screen leaves no back-stack
        // entry.
        intent.setClass(this, SplashActivity::class.java)
        startActivity(intent)
        finish()
    }
}
