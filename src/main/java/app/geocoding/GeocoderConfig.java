/*
 * Holds an immutable callback Handler and debug flag, created only through the nested builder. A
 * builder starts with a null handler and debug false, and build() copies those fields into a new
 * config.
 */
package app.geocoding;

import android.os.Handler;

public class GeocoderConfig {

  private final Handler callbackHandler;
  private final boolean debug;

  private GeocoderConfig(GeocoderConfigBuilder builder) {
    this.callbackHandler = builder.callbackHandler;
    this.debug = builder.debug;
  }

  public static GeocoderConfigBuilder builder() {
    return new GeocoderConfigBuilder();
  }

  public Handler getCallbackHandler() {
    return callbackHandler;
  }

  public boolean isDebug() {
    return debug;
  }

  public static class GeocoderConfigBuilder {
    private Handler callbackHandler = null;
    private boolean debug = false;

    public GeocoderConfig build() {
      return new GeocoderConfig(this);
    }
  }
}
