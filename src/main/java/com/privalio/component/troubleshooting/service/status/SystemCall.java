package com.privalio.component.troubleshooting.service.status;

import com.privalio.component.troubleshooting.service.model.SystemStatusModel;

import io.reactivex.m_2;

import retrofit2.http.GET;

public abstract interface SystemCall {

  /**
   * The path "." resolves to the Retrofit base URL itself, so this service's base URL must point
   * straight at the status endpoint.
   */
  @GET(".")
  m_2<SystemStatusModel> getSystemStatus();
}
