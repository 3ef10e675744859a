/*
 * Carries a code and message through a RuntimeException; getMessage returns the stored message
 * rather than the unset superclass detail.
 */
package analytics;

public final class PluginException extends RuntimeException {

  public final String code;

  public final String message;

  public PluginException(String code, String message) {
    this.code = code;
    this.message = message;
  }

  @Override
  public final String getMessage() {
    return this.message;
  }
}
