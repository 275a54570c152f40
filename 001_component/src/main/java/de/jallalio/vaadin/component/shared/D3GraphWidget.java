/*
 * Abstract GWT panel that holds the shared state for a D3-drawn graph: the svg selection, an inner
 * group that carries the pan and zoom transform, the current data object, node size, scale and the
 * interaction flags. Subclasses supply initialise, setData and update, and setEdgeFunction re-runs
 * update with the stored data so a new edge style is redrawn. setDrag and setZoom lazily create
 * one shared zoom behaviour and then strip its mousedown or wheel handlers from the svg according
 * to both flags, so each setter reads the other flag's current value. While svg is null, those two
 * setters only store their flag.
 */
package de.jallalio.vaadin.component.shared;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.FlowPanel;

import de.jallalio.vaadin.component.client.api.D3;
import de.jallalio.vaadin.component.client.api.Selection;
import de.jallalio.vaadin.component.client.api.functions.impl.ZoomFunctionFactory;
import de.jallalio.vaadin.component.client.api.types.ClientRect;
import de.jallalio.vaadin.component.client.api.types.Node;

public abstract class D3GraphWidget extends FlowPanel implements EntryPoint {

    protected Selection svg;
    /**
     * Receives the translate and scale transform, so moving it pans and zooms the whole drawing
     * inside svg.
     */
    protected Selection svgGroup;
    /**
     * Last data handed to the widget; while non-null, setEdgeFunction redraws with it.
     */
    protected JavaScriptObject data;

    protected int idCounter = 0;
    protected int duration;

    protected double nodeWidth;
    protected double nodeHeight;

    protected double initialPosX = 0;
    protected double initialPosY = 0;
    protected int textPaddingX = 5;
    protected int textPaddingY = 20;

    protected boolean drag = false;
    protected boolean zoom;
    protected boolean centerOnClick;

    protected double scale = 1;
    protected Selection zoomListener;
    protected double zoomOffsetFactor = 0.95;

    protected double graphOffsetX;
    protected double graphOffsetY;
    protected EdgeFunction edgeFunction;

    protected abstract void initialise();

    protected abstract void setData(JavaScriptObject data);

    protected abstract void update(JavaScriptObject data);

    /**
     * Computes the translation that puts the node's middle at the middle of the svg box at the
     * current scale, for example scale 1, node (100,50), size 40x20 and box 800x600 give x =
     * -100-20+400 = 280 and y = -50-10+300 = 240. svg and zoomListener must already exist.
     */
    protected void centerNode(final Node node) {

        final ClientRect bbox = svg.node().getBoundingClientRect();
        final double x = scale * (-node.x() - nodeWidth / 2) + bbox.width()
                / 2;
        final double y = scale * (-node.y() - nodeHeight / 2) + bbox.height()
                / 2;

        // animate moving a node to the center
        svgGroup.transition().attr("transform",
                "translate(" + x + "," + y + ") scale(" + scale + ")");

        // Keeps the zoom behaviour's own translation in step with the transform just applied, so
        // the next drag or wheel gesture continues from the centred position.
        zoomListener.translate(x, y);
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public double getInitialPosX() {
        return initialPosX;
    }

    public void setInitialPosX(double initialPosX) {
        this.initialPosX = initialPosX;
    }

    public double getInitialPosY() {
        return initialPosY;
    }

    public void setInitialPosY(double initialPosY) {
        this.initialPosY = initialPosY;
    }

    public boolean isDrag() {
        return drag;
    }

    public void setDrag(boolean drag) {
        this.drag = drag;

        if (svg == null) {
            return;
        }

        // Created once and shared with setZoom, starting at the initial position.
        if (zoomListener == null) {
            zoomListener = D3.behavior().zoom().translate(initialPosX,
                    initialPosY);
        }

        // Calling the behaviour on svg installs its mouse and wheel handlers; with zoom off the
        // wheel handler is removed so dragging pans but the wheel does nothing.
        if (drag) {
            svg.call(zoomListener.on("zoom",
                    ZoomFunctionFactory.getDefaultZoomFunction(this)));
            if (!zoom) {
                svg.on("wheel.zoom", null);
            }
        } else {
            // Drag off: the mousedown handler is removed so pressing no longer pans.
            svg.call(zoomListener).on("mousedown.zoom", null);
            if (!zoom) {
                svg.on("wheel.zoom", null);
            }
        }
    }

    public boolean isZoom() {
        return zoom;
    }

    public void setZoom(boolean zoom) {
        this.zoom = zoom;

        if (svg == null) {
            return;
        }

        if (zoomListener == null) {
            zoomListener = D3.behavior().zoom().translate(initialPosX,
                    initialPosY);
        }

        // With drag off, the mousedown handler is removed again, so only the wheel zooms.
        if (zoom) {
            svg.call(zoomListener.on("zoom",
                    ZoomFunctionFactory.getDefaultZoomFunction(this)));
            if (!drag) {
                svg.call(zoomListener).on("mousedown.zoom", null);
            }
        } else {
            // Zoom off: the wheel handler goes, and mousedown too when drag is off, leaving no
            // gesture bound.
            svg.on("wheel.zoom", null);
            if (!drag) {
                svg.on("mousedown.zoom", null);
            }
        }
    }

    public boolean isCenterOnClick() {
        return centerOnClick;
    }

    public void setCenterOnClick(boolean centerOnClick) {
        this.centerOnClick = centerOnClick;
    }

    public double getScale() {
        return scale;
    }

    /**
     * Stores the scale that centerNode uses and passes it to the zoom behaviour, which therefore
     * must already have been created by setDrag or setZoom.
     */
    public void setScale(double scale) {
        this.scale = scale;
        zoomListener.scale(scale);
    }

    public Selection getSvgGroup() {
        return svgGroup;
    }

    /**
     * @return The width of the rendered widget. If the svg selection hasn't
     * been initialised yet -1 will be returned.
     */
    public double getWidth() {
        if (svg != null) {
            return svg.node().getBoundingClientRect().width();
        } else {
            return -1;
        }
    }

    /**
     * @return The height of the rendered widget. If the svg selection hasn't
     * been initialised yet -1 will be returned.
     */
    public double getHeight() {
        if (svg != null) {
            return svg.node().getBoundingClientRect().height();
        } else {
            return -1;
        }
    }

    public EdgeFunction getEdgeFunction() {
        return edgeFunction;
    }

    /**
     * Before any data is set the function is only stored; afterwards the graph is redrawn at once.
     */
    public void setEdgeFunction(EdgeFunction edgeFunction) {
        this.edgeFunction = edgeFunction;

        if (data != null) {
            update(data);
        }
    }

    public double getNodeWidth() {
        return nodeWidth;
    }

    public void setNodeWidth(double nodeWidth) {
        this.nodeWidth = nodeWidth;
    }

    public double getNodeHeight() {
        return nodeHeight;
    }

    public void setNodeHeight(double nodeHeight) {
        this.nodeHeight = nodeHeight;
    }

}
