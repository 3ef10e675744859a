package compat;

/** The picture-in-picture helper's name for notifications.PipBuilderFactory. */
public class PipBuilderFactory extends notifications.PipBuilderFactory {
}
