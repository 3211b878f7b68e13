/*
 * Abstract base type with no members.
 */
package app.model;

public abstract class BaseRecord {}
