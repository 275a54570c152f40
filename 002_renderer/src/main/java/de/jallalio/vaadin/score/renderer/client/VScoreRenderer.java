/*
 * Renders a Double score in a grid cell as a progress bar, or as replacement text when the score
 * is not usable.
 */
package de.jallalio.vaadin.score.renderer.client;

import com.vaadin.client.renderers.ProgressBarRenderer;
import com.vaadin.client.renderers.Renderer;
import com.vaadin.client.ui.VProgressBar;
import com.vaadin.client.widget.grid.RendererCellReference;

public class VScoreRenderer implements Renderer<Double> {
    private String nullRepresentation = "No value";

    public void setNullRepresentation(final String nullRepresentation) {
        this.nullRepresentation = nullRepresentation;
    }

    @Override
    public void render(RendererCellReference cell, Double score) {


        // Null, negative and NaN scores all take this branch, and setInnerHTML treats the text as
        // HTML.
        if (score == null || score < 0 || Double.isNaN(score)) {
            cell.getElement().setInnerHTML(nullRepresentation);
        }
        else {
            ProgressBarRenderer renderer = new ProgressBarRenderer();
            VProgressBar widget = renderer.createWidget();

            // Progress bar only handles [0, 1]
            Double value = Math.max(Math.min(score, 1), 0d);
            // Values above 1 are clamped before this call, so a score of 1.7 draws as a full bar
            // at 1.0.
            renderer.render(cell, value, widget);
            // Clearing the cell first removes earlier content, such as the null text, before the
            // bar is attached.
            cell.getElement().removeAllChildren();
            cell.getElement().appendChild(widget.getElement());
        }
    }
}
