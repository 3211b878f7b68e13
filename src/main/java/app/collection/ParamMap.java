package app.collection;

import java.util.LinkedHashMap;

/**
 * One command's parameter map of a request; keeps the order in which the parameters were put.
 */
public class ParamMap<K, V> extends LinkedHashMap<K, V> {
}
