// Stand-in for the Gensee live/VOD SDK (com.gensee, vendor jar, served by no registry):
// looks up a recorded course on a Gensee site. No Gensee site is reached: the answer comes back
// on the main thread through the listener set on this VodSite (set before or right after the
// call): onVodErr(ERR_PARAM, -107, a code of the callers' error table) when the domain or number
// is empty, else onVodObject with the recording's id on that site (domain/number).
package com.gensee.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;

import java.util.List;

public class VodSite {
    private static final int ERR_PARAM = -107;

    private final Handler handler;
    private OnVodListener vodListener;

    public interface OnVodListener {
        void onVodErr(int errCode);

        void onVodObject(String vodId);

        void onVodDetail(VodObject vodObject);

        void onChatHistory(String vodId, List<ChatMsg> list, int pageIndex, boolean more);

        void onQaHistory(String vodId, List<QAMsg> list, int pageIndex, boolean more);
    }

    public VodSite(Context context) {
        handler = new Handler(Looper.getMainLooper());
    }

    public OnVodListener getVodListener() {
        return vodListener;
    }

    public void setVodListener(OnVodListener vodListener) {
        this.vodListener = vodListener;
    }

    public void getVodObject(InitParam param) {
        final boolean missing = TextUtils.isEmpty(param.getDomain()) || TextUtils.isEmpty(param.getNumber());
        final String vodId = param.getDomain() + "/" + param.getNumber();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (vodListener == null) {
                    return;
                }
                if (missing) {
                    vodListener.onVodErr(ERR_PARAM);
                } else {
                    vodListener.onVodObject(vodId);
                }
            }
        });
    }
}
