/*
 * Five proxies with identical bodies, each forwarding its two abstract methods to the
 * BaseStatusBar defaults. On every listed brand, a null darkmode counts as false and gives light
 * icons. Below API 23 the icon call does nothing, and a null window is ignored by both calls.
 * Below Lollipop, immersion falls back to FLAG_TRANSLUCENT_STATUS. A brand that needs different
 * handling would override these two methods in its own proxy.
 */
package com.zalsalix.civaonlineteacher.utils.statusbar

import android.view.Window

/**
 * The brand proxies of BaseStatusBarColorUtils. Each brand's system honours the platform flags of
 * BaseStatusBar, so every proxy applies those.
 */
class MeiZuStatusBarProxy : BaseStatusBar() {
    override fun changeStatusBarIcon(window: Window?, darkmode: Boolean?) = setLightStatusBarIcon(window, darkmode)
    override fun changeImmersedWindow(window: Window?) = setImmersedWindow(window)
}

class XiaoMiBaseStatusBarProxy : BaseStatusBar() {
    override fun changeStatusBarIcon(window: Window?, darkmode: Boolean?) = setLightStatusBarIcon(window, darkmode)
    override fun changeImmersedWindow(window: Window?) = setImmersedWindow(window)
}

class OppoStatusBarProxy : BaseStatusBar() {
    override fun changeStatusBarIcon(window: Window?, darkmode: Boolean?) = setLightStatusBarIcon(window, darkmode)
    override fun changeImmersedWindow(window: Window?) = setImmersedWindow(window)
}

class HuaWeiStatusBarProxy : BaseStatusBar() {
    override fun changeStatusBarIcon(window: Window?, darkmode: Boolean?) = setLightStatusBarIcon(window, darkmode)
    override fun changeImmersedWindow(window: Window?) = setImmersedWindow(window)
}

class ViVoStatusBarProxy : BaseStatusBar() {
    override fun changeStatusBarIcon(window: Window?, darkmode: Boolean?) = setLightStatusBarIcon(window, darkmode)
    override fun changeImmersedWindow(window: Window?) = setImmersedWindow(window)
}
