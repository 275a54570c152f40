/*
 * Computes a numeric separation between two values of the same type.
 */
package de.jallalio.vaadin.component.client.api.functions;

public interface SeparationFunction <T> {

	double separation(T a, T b);
}
