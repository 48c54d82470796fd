/*
 * Declares a parameterless GET whose whole query string is fixed in the annotation, so every call
 * requests the same URL.
 */
package com.torneza.ky.network.api;

import com.torneza.ky.entity.GuoShenBean;

import retrofit2.http.GET;

import rx.Observable;

public interface CheckingService {
    //后台查询

    @GET("?s=App.Main_Meta.Get&key=HdmGuoshen&app_key=YOUR_APP_KEY")
    Observable<GuoShenBean> getCheckingState();
}
