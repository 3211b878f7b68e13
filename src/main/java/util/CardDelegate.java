package util;

/**
 * CompatUtils casts any CardDelegate it receives to CardView$1.
 */
public interface CardDelegate {
}
