/*
 * Reports whether a URL contains any entry of the adBlockUrl string array resource as a substring;
 * an empty array gives false.
 */
package com.zalsalix.cclib.utils;

import android.content.Context;

import com.zalsalix.cclib.R;

public class ADFilterTool {

    public static  boolean hasAd(Context context, String url){
        String[] adUrls=context.getResources().getStringArray(R.array.adBlockUrl);
        for(String adUrl:adUrls){
            if(url.contains(adUrl)){
                return true;
            }
        }
        return false;
    }

}
