/*
 * Empty type; request classes return instances of it from getMarkers.
 */
package app.mvp;

public class Marker {
}
