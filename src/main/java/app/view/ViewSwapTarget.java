/*
 * Marker interface with no methods, implemented by ViewReplacer.
 */
package app.view;

public interface ViewSwapTarget {

}
