// Stand-in for Google data transport's Priority.
package N1;

public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
