package com.zalsalix.cclib.request;

import com.zalsalix.cclib.LibConstant;
import com.zalsalix.cclib.net.CommonsError;
import com.zalsalix.cclib.net.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Retrofit set-up for the two servers: Builder makes the one of the legacy host (createApi),
 * Builder1 the one of the center host (createNewApi). handleResult unwraps the Response
 * envelope.
 */
public class RequestUtils {

    private static Retrofit retrofit;
    private static Retrofit newRetrofit;

    private RequestUtils() {
    }

    private static Retrofit createRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(RetrofitNewUtils.getInstance().addTimeOut(30).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * An interface of the legacy host, from the first Builder.build.
     */
    @SuppressWarnings("unchecked")
    public static <T> T createApi(Class clazz) {
        return (T) retrofit.create(clazz);
    }

    /**
     * An interface of the center host, from the first Builder1.build1.
     */
    @SuppressWarnings("unchecked")
    public static <T> T createNewApi(Class clazz) {
        return (T) newRetrofit.create(clazz);
    }

    /**
     * Runs the request on the IO thread and delivers on the main thread. A returnNo of
     * LibConstant.HTTP_SUCCESS passes the content on; any other answer ends in onError with a
     * CommonsError holding returnNo and returnInfo.
     */
    public static <T> Observable.Transformer<Response<T>, T> handleResult() {
        return new Observable.Transformer<Response<T>, T>() {
            @Override
            public Observable<T> call(Observable<Response<T>> upstream) {
                return upstream.flatMap(new Func1<Response<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(Response<T> response) {
                        if (LibConstant.HTTP_SUCCESS.equals(response.getReturnNo())) {
                            return Observable.just(response.getContent());
                        }
                        return Observable.error(new CommonsError(response.getReturnNo(), response.getReturnInfo()));
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static class Builder {
        public RequestUtils build(String baseUrl) {
            if (retrofit == null) {
                retrofit = createRetrofit(baseUrl);
            }
            return new RequestUtils();
        }
    }

    public static class Builder1 {
        public RequestUtils build1(String baseUrl) {
            if (newRetrofit == null) {
                newRetrofit = createRetrofit(baseUrl);
            }
            return new RequestUtils();
        }
    }
}
