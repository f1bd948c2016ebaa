package com.zalsalix.cclib.utils;

public class ClickUtils {

    /**
     * Static, so the whole app shares one click state.
     */
    private static long lastClickTime;

    private static int lastButtonId = -1;

    private static long DIFF = 1000;

    /**
     * 判断两次点击的间隔，默认1000毫秒
     *
     * @return true:是，false:不是
     */
    public static boolean isFastDoubleClick() {

        // -1 is the shared id for callers that pass no button.
        return isFastDoubleClick(-1, DIFF);
    }

    /**
     * 判断两次点击的间隔
     *
     * @param diff 间隔毫秒
     * @return true:是, false:不是
     */
    public static boolean isFastDoubleClick(long diff) {

        return isFastDoubleClick(-1, diff);
    }

    /**
     * 判断两次点击的间隔，默认1000毫秒
     *
     * @param buttonId 按钮id
     * @return true:是, false:不是
     */
    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }

    /**
     * 判断两次点击的间隔
     *
     * @param buttonId 按钮id
     * @param diff     间隔毫秒
     * @return true:是, false:不是
     */
    public static boolean isFastDoubleClick(int buttonId, long diff) {

        long currentTimeMillis = System.currentTimeMillis();

        long previousClickTime = lastClickTime;

        // Fast only when the same buttonId repeats within diff ms. For example, with id 5 at 1000
        // and again at 1800 and diff 1000, the second click is fast. A fast click does not update
        // the timestamp.
        if (lastButtonId == buttonId && previousClickTime > 0 && currentTimeMillis - previousClickTime < diff) {

            return true;
        }

        lastClickTime = currentTimeMillis;

        lastButtonId = buttonId;

        return false;
    }
}
