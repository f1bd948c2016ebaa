package com.zalsalix.civaonlineteacher;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * The manifest's application: Tinker's loader application, which creates App (a
 * DefaultApplicationLike) as its delegate and hands every lifecycle call to it.
 */
public class TeacherApplication extends TinkerApplication {

    public TeacherApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.zalsalix.civaonlineteacher.App",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
