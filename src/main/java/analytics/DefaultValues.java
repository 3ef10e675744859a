package analytics;

/**
 * The one shared defaults object that every Defaults implementer sees.
 */
public final class DefaultValues {
  public static final DefaultValues INSTANCE = new DefaultValues();

  private DefaultValues() {
  }
}
