package de.jallalio.vaadin.score.renderer;

import com.vaadin.ui.renderers.AbstractRenderer;

import de.jallalio.vaadin.score.renderer.client.ScoreRendererState;

/**
 * Renderer for Score values.
 */
public class ScoreRenderer extends AbstractRenderer<Object, Double> {
    private static final long serialVersionUID = 6455272831655466666L;

    /**
     * Constructor for a renderer that is able to render score columns 
     * @param nullRepresentation What to use to display when no value is in the cell.
     */
    public ScoreRenderer(String nullRepresentation) {
        super(Double.class);
        getState().nullRepresentation = nullRepresentation;
    }

    @Override
    public ScoreRendererState getState() {
        return (ScoreRendererState) super.getState();
    }
    
}
