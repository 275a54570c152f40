/*
 * Links the server-side D3GraphComponent to a D3SimpleGraphWidget in the browser. The constructor
 * registers two widget handlers that report user clicks back to the server through an RPC proxy.
 * State changes flow the other way: the whole JSON data object is pushed on every change, and each
 * @OnStateChange method copies one setting into the widget.
 */
package de.jallalio.vaadin.component.client.graph;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.vaadin.client.Util;
import com.vaadin.client.annotations.OnStateChange;
import com.vaadin.client.communication.RpcProxy;
import com.vaadin.client.communication.StateChangeEvent;
import com.vaadin.client.ui.AbstractComponentConnector;
import com.vaadin.shared.ui.Connect;

import de.jallalio.vaadin.component.D3GraphComponent;
import de.jallalio.vaadin.component.client.event.D3GraphClickEvent;
import de.jallalio.vaadin.component.client.event.D3TreeClickEvent;
import de.jallalio.vaadin.component.client.event.D3TreeClickHandler;

import elemental.json.JsonObject;

@Connect(D3GraphComponent.class)
public class D3GraphConnector extends AbstractComponentConnector {

	private static final long serialVersionUID = -5426782777722980712L;

	/**
	 * Calls on this proxy are sent to the server-side component, and both widget handlers below
	 * report through it.
	 */
	D3GraphServerRpc rpc = RpcProxy.create(D3GraphServerRpc.class, this);

	public D3GraphConnector() {
		super();

		// A browser click anywhere on the widget element is forwarded with its client-window
		// coordinates.
		getWidget().addDomHandler(new ClickHandler() {

			@Override
			public void onClick(ClickEvent event) {
				rpc.clicked(new D3GraphClickEvent(event.getClientX(), event.getClientY()));

			}
		}, ClickEvent.getType());

		// Tree node clicks are events fired on the widget itself rather than DOM events, so they
		// are registered with addHandler, and only the node id is sent to the server.
		getWidget().addHandler(new D3TreeClickHandler() {

			@Override
			public void nodeClicked(D3TreeClickEvent d3TreeClickEvent) {
				rpc.nodeClicked(d3TreeClickEvent.node);
			}
		}, D3TreeClickEvent.TYPE);
	}

	@Override
	public D3SimpleGraphWidget getWidget() {
		return (D3SimpleGraphWidget) super.getWidget();
	}

	@Override
	public D3GraphState getState() {
		return (D3GraphState) super.getState();
	}

	@Override
	public void onStateChanged(
			com.vaadin.client.communication.StateChangeEvent stateChangeEvent) {

		super.onStateChanged(stateChangeEvent);

		// This runs on every state change, not only when data changes, so the widget receives the
		// data again each time; a null data object is passed through as null.
		final JsonObject data = getState().data;
		if (data != null)
			getWidget().setData(Util.json2jso(data));
		else
			getWidget().setData(null);
	}

	/**
	 * Runs only when the named state field has changed; the handlers below follow the same
	 * pattern, each copying one state field into its matching widget setter.
	 */
	@OnStateChange("edgeFunction")
	void changeEdgeFunction() {
		// A null edge function leaves the widget's current setting unchanged.
		if (getState().edgeFunction != null)
			getWidget().setEdgeFunction(getState().edgeFunction);
	}

	@OnStateChange("zoomEnabled")
	void changeZoomEnabled() {
		if (Boolean.valueOf(getState().zoomEnabled) != null)
			getWidget().setZoom(getState().zoomEnabled);
	}

	@OnStateChange("dragEnabled")
	void changeDragEnabled() {
		if (Boolean.valueOf(getState().dragEnabled) != null)
			getWidget().setDrag(getState().dragEnabled);
	}

	@OnStateChange("centerNodeEnabled")
	void changeCenterNodeEnabled() {
		if (Boolean.valueOf(getState().centerNodeEnabled) != null)
			getWidget().setCenterOnClick(getState().centerNodeEnabled);
	}

	@OnStateChange("nodeImageMap")
	void resourceChanged() {
		// Each entry is a key under which a resource is registered on this connector, and
		// getResourceUrl resolves it into the image URL for that node.
		for (String id : getState().nodeImageMap) {
			getWidget().setNodeImage(id, getResourceUrl(id));
		}
	}

	@OnStateChange("duration")
	void durationChanged() {
		if (Integer.valueOf(getState().duration) != null)
			getWidget().setDuration(getState().duration);
	}

	@OnStateChange("linkDistance")
	void linkDistanceChanged() {
		if (Integer.valueOf(getState().linkDistance) != null)
			getWidget().setLinkDistance(getState().linkDistance);
	}

	@OnStateChange("charge")
	void chargeChanged() {
		if (Double.valueOf(getState().charge) != null)
			getWidget().setCharge(getState().charge);
	}

	@OnStateChange("friction")
	void frictionChanged() {
		if (Double.valueOf(getState().friction) != null)
			getWidget().setFriction(getState().friction);
	}

	@OnStateChange("skipFrames")
	void skipFramesChanged() {
		if (Double.valueOf(getState().skipFrames) != null)
			getWidget().setSkipFrames(getState().skipFrames);
	}
}
