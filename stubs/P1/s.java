// Stand-in for Crashlytics' SettingsProvider (P1.s): the settings a crash report is written under.
package P1;

public class s {
}
