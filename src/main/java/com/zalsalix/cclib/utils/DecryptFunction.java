/*
 * Rx mapping step that decrypts a response string with EncryptUtils, parses the JSON into the
 * class given at construction and emits it as a single item.
 */
package com.zalsalix.cclib.utils;

import com.zalsalix.cclib.LibConstant;
import com.zalsalix.cclib.net.CommonsError;
import com.google.gson.Gson;

import rx.Observable;
import rx.functions.Func1;

/**
 * 网络请求返回解析
 */
public class DecryptFunction<T, V> implements Func1<String, Observable<Object>> {
    private Class<?> cls;
    public DecryptFunction(Class<?> cls) {
        this.cls = cls;
    }
    @Override
    public Observable<Object> call(String encryptStr) {
        String json = null;
        try {
            json = EncryptUtils.decryptObject(encryptStr);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // The wrapper carries LibConstant.SYSTEM_ERROR_CODE and the cause's message, and
                // the "" prefix turns a null message into "null".
                throw new CommonsError(LibConstant.SYSTEM_ERROR_CODE,"" + e.getMessage());
            } catch (CommonsError commonsError) {
                commonsError.printStackTrace();
                return Observable.error(commonsError);
            }
        }
        // If decryption fails, the error is printed and the Observable signals it as an error.
        Gson gson = new Gson();
        // Gson parse errors here are not caught and leave call() as unchecked exceptions.
        return Observable.just(gson.fromJson(json, cls));
    }
}
