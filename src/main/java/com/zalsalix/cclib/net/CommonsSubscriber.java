/*
 * Base RxJava subscriber that turns server replies and transport errors into callbacks and toasts.
 * onNext routes a Response by its returnNo: HTTP_SUCCESS goes to onSuccess and then tips,
 * HTTP_EXIT calls the application's exitLogin, and any other code goes to both onFail overloads.
 * Values that are not a Response go straight to onSuccess. onError maps the exception type to a
 * toast message and forwards CommonsError codes to onFail; subclasses must implement only
 * onSuccess.
 */
package com.zalsalix.cclib.net;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsalix.cclib.AppLibApplication;
import com.zalsalix.cclib.LibConstant;
import com.zalsalix.cclib.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class CommonsSubscriber<T> extends Subscriber<T> {

    private TextView tv;
    private Toast toast;

    public static final String TAG = "CommonsSubscriber";

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {

        // An answer that fails before any callback runs is passed on to onError. Exceptions
        // thrown from onSuccess or onFail are caught here, so they never reach onError.
        boolean delivered = false;
        try {

             if (t instanceof Response) {
                 Response response = (Response) t;
                 // A null returnNo throws here, and the catch passes it on to onError.
                 if (response.getReturnNo().equals(LibConstant.HTTP_SUCCESS)) {
                    delivered = true;
                    onSuccess(t);
                    // tips receives returnInfo as its message argument and returnNo as its content
                    // argument, in that order.
                    tips(((Response) t).getReturnInfo(), ((Response) t).getReturnNo());
                 }else if (response.getReturnNo().equals(LibConstant.HTTP_EXIT)) {
                     Log.d("exit","next");
                     delivered = true;
                     AppLibApplication.getInstances().exitLogin();
                 } else {
                     delivered = true;
                     onFail(((Response) t).getReturnNo(), ((Response) t).getReturnInfo());
                     // This overload gets the whole reply serialized back to JSON by Gson; its
                     // default body is empty, so only subclasses that override it use that text.
                     onFail(((Response) t).getReturnNo(), ((Response) t).getReturnInfo(), new Gson().toJson(response));

                 }
             }else{
                 delivered = true;
                 onSuccess(t);
             }
        } catch (Exception e) {

            e.printStackTrace();
            if (!delivered) {
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {

        String toastText = "";

        Log.e(TAG,"onError: "+e.getMessage());
        e.printStackTrace();
        if (e instanceof CommonsError) {

            toastText = ((CommonsError) e).getMsg();
            // onFail shows its own toast of the message when the message is non-empty and the code
            // is not HTTP_EXIT, and the shared toast below then shows toastText as well.
            onFail(((CommonsError) e).getCode(), ((CommonsError) e).getMsg());
        } else if (e instanceof SocketTimeoutException) {

            toastText = "服务器连超时,请稍后再试";
        } else if (e instanceof ConnectException) {

            toastText = "服务器连接失败";
        }else if (e instanceof RuntimeException) {
            toastText = "程序发生错误，请联系开发人员";
        }
        else if(e instanceof HttpException){
            toastText=((HttpException) e).getMessage();
        }
        else {
            e.printStackTrace();
        }

        // JsonSyntaxException is a RuntimeException, so toastText was set above, but no toast is shown.
        if (e instanceof JsonSyntaxException) {
            return;
        }
        // toastText is still empty for errors that no branch above matched.
        ToastUtils.showShort(AppLibApplication.getInstances().getApplication(), toastText);
    }

    /**
     * Runs for HTTP_SUCCESS replies and for any value that is not a Response.
     */
    protected abstract void onSuccess(T t);

    /**
     * Called from onNext for codes other than success and exit, and from onError for CommonsError;
     * HTTP_EXIT logs the user out, other codes toast the message unless it is null or empty. A
     * null errorCode throws at equals.
     */
    public void onFail(String errorCode, String message) {
        Log.e(TAG,"_onError: errorCode = "+errorCode +"  , message  = "+message);

        if (errorCode.equals(LibConstant.HTTP_EXIT)) {
            Log.d("exit","fail");
            AppLibApplication.getInstances().exitLogin();
        }else {
            if (!TextUtils.isEmpty(message)){
                ToastUtils.showShort(AppLibApplication.getInstances().getApplication(), message);
            }
        }
    }

    public void onFail(String errorCode, String title, String json) {

    }

    /**
     * Empty hook called right after onSuccess for successful replies; subclasses override it to
     * react to the message.
     */
    public void tips(String message, String content) {
    }
}
