/*
 * Exposes DefaultValues.INSTANCE as an implicitly static constant to implementers and callers.
 */
package analytics;

public interface Defaults {
  DefaultValues defaults = DefaultValues.INSTANCE;
}
