package com.zalsalix.civaonlineteacher.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

/**
 * 懒加载的Fragment
 */

public abstract class BaseLazyFragment extends BaseFragment {


    private boolean isViewCreated;          //界面是否已创建完成

    private boolean isUIVisible;            //是否可见状态

    /**
     * loadData needs both flags: the view must exist and the fragment must be shown (not hidden
     * when its view is made, or reported shown by onHiddenChanged later). Whichever of the two
     * happens last triggers the load.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        isUIVisible = !isHidden();
        lazyLoad();
    }


    // Visibility is tracked through onHiddenChanged instead
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }
    @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            if (!hidden) {
                isUIVisible = true;
                Log.i("test===base===", "safdafs");
                lazyLoad();
            }else{
                isUIVisible = false;
            }
        }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

    }

    /**
     * Both flags are reset after loading, so a later show does nothing until onViewCreated runs
     * again.
     */
    private void lazyLoad() {
        if(isViewCreated && isUIVisible) {
            loadData();
            isViewCreated = false;  //只加载一次
            isUIVisible = false;
        }

    }

    protected abstract void loadData();




}
