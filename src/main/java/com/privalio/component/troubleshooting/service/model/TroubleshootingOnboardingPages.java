/*
 * Holds one troubleshooting onboarding page, filling title, description, image and tag from a JSON
 * object, with setters to overwrite any of them later.
 */
package com.privalio.component.troubleshooting.service.model;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import org.json.JSONObject;

public final class TroubleshootingOnboardingPages {

  private String title;

  private String description;

  private String image;

  private String tag;


  public TroubleshootingOnboardingPages(JSONObject troubleshootOnBoardingJson) {
    super();
    Intrinsics.checkNotNullParameter(troubleshootOnBoardingJson, "troubleshootOnBoardingJson");
    // JSONObject.getString throws on a missing key, so reading stops at the first absent field:
    // fields read before it keep their values and the rest stay null. The error is logged, not
    // rethrown, so construction always succeeds.
    try {
      title = troubleshootOnBoardingJson.getString("title");
      description = troubleshootOnBoardingJson.getString("description");
      image = troubleshootOnBoardingJson.getString("image");
      tag = troubleshootOnBoardingJson.getString("tag");
    } catch (Exception e) {
      // A failure while logging is itself logged once more; anything thrown there escapes the
      // constructor.
      try {
        Logger.INSTANCE.d(e);
      } catch (Exception ex) {
        Logger.INSTANCE.d(ex);
      }


    }
  }

  public final String getDescription() {
    return this.description;
  }

  public final String getImage() {
    return this.image;
  }

  public final String getTag() {
    return this.tag;
  }

  public final String getTitle() {
    return this.title;
  }


  public final void setDescription(String str) {
    this.description = str;
  }


  public final void setImage(String str) {
    this.image = str;
  }


  public final void setTag(String str) {
    this.tag = str;
  }


  public final void setTitle(String str) {
    this.title = str;
  }
}
