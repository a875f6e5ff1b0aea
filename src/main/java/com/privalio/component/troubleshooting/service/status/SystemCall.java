/*
 * Retrofit service with one GET whose relative path "." resolves to the base URL itself, emitting
 * the parsed system status.
 */
package com.privalio.component.troubleshooting.service.status;

import com.privalio.component.troubleshooting.service.model.SystemStatusModel;

import io.reactivex.Observable;

import retrofit2.http.GET;

public abstract interface SystemCall {

  @GET(".")
  Observable<SystemStatusModel> getSystemStatus();
}
