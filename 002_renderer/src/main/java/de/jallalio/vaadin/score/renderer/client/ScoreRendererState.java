/*
 * Shared state that carries the text the client renderer shows for null, negative or NaN scores.
 */
package de.jallalio.vaadin.score.renderer.client;

import com.vaadin.shared.ui.grid.renderers.AbstractRendererState;

public class ScoreRendererState extends AbstractRendererState {
    private static final long serialVersionUID = -6360386752871426248L;
    public String nullRepresentation;
}
