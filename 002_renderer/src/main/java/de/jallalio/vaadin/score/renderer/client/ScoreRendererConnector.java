/*
 * Client-side connector that links the server-side ScoreRenderer to VScoreRenderer for Double grid
 * cells. On every state change, it passes the shared null text to the renderer.
 */
package de.jallalio.vaadin.score.renderer.client;

import com.vaadin.client.communication.StateChangeEvent;
import com.vaadin.client.connectors.grid.AbstractGridRendererConnector;
import com.vaadin.shared.ui.Connect;

import de.jallalio.vaadin.score.renderer.ScoreRenderer;

@Connect(ScoreRenderer.class)
public class ScoreRendererConnector extends AbstractGridRendererConnector<Double> {
    private static final long serialVersionUID = 8313676119621680557L;

    @Override
    public VScoreRenderer getRenderer() {
        return (VScoreRenderer) super.getRenderer();
    }

    @Override
    public ScoreRendererState getState() {
        return (ScoreRendererState) super.getState();
    }
    
    @Override
    public void onStateChanged(final StateChangeEvent stateChangeEvent) {
        // This runs on every state change, so a later server update to nullRepresentation replaces
        // the renderer's built-in default text.
        getRenderer().setNullRepresentation(getState().nullRepresentation);
    }

}
