/*
 * Carries a mapped API error as a throwable: a status code, a translation key for the text to
 * show, an English description and an ErrorType category, all assigned only in the constructor.
 */
package app.error;

import app.model.ErrorType;

public final class ApiException2 extends Throwable {
  private int status;
  private String translationKey;
  private String description;
  private ErrorType type;

  public ApiException2(int status, String translationKey, String description, ErrorType type) {
    super();
    this.status = status;
    this.translationKey = translationKey;
    this.description = description;
    this.type = type;
  }

  public final String getDescription() {
    return this.description;
  }

  public final String getTranslationKey() {
    return this.translationKey;
  }

  public final ErrorType getType() {
    return this.type;
  }
}
