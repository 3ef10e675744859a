// Stand-in for Guava's MediaType as the DRM code names it: JSON is application/json.
package net;

public enum ContentType {
    JSON("application/json; charset=utf-8");

    private final String value;

    ContentType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
