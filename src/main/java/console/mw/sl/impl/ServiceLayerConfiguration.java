/*
 * Declares an empty public class with no fields or methods.
 */
package console.mw.sl.impl;

public class ServiceLayerConfiguration {
}
