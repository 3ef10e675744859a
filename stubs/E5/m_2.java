// Stand-in for Cronet's RequestFinishedInfo (HttpEngine wrapper): what a finished request reports.
package E5;

public class m_2 {
}
