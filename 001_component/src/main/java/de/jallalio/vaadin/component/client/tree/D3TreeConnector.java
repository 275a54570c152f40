/*
 * Links the server-side tree component to its browser widget in both directions. Node clicks
 * reported by the widget are sent to the server through the RPC proxy. Changes to the shared state
 * are copied into the widget. The tree data is converted and reapplied on every state change,
 * while each display setting has its own handler that runs only when that property changes.
 */
package de.jallalio.vaadin.component.client.tree;

import com.vaadin.client.Util;
import com.vaadin.client.annotations.OnStateChange;
import com.vaadin.client.communication.RpcProxy;
import com.vaadin.client.communication.StateChangeEvent;
import com.vaadin.client.ui.AbstractComponentConnector;
import com.vaadin.shared.ui.Connect;

import de.jallalio.vaadin.component.D3TreeComponent;
import de.jallalio.vaadin.component.client.event.D3TreeClickEvent;
import de.jallalio.vaadin.component.client.event.D3TreeClickHandler;

import elemental.json.JsonObject;

@Connect(D3TreeComponent.class)
public class D3TreeConnector extends AbstractComponentConnector {

	private static final long serialVersionUID = -5426782777722980712L;
	
	/**
	 * The proxy is created when the field is initialised, which happens before the constructor
	 * body runs, so the click handler below can already use it.
	 */
	D3TreeServerRpc rpc = RpcProxy.create(D3TreeServerRpc.class, this);

    public D3TreeConnector() {

    	// The handler is registered once for the connector's lifetime and passes the clicked
    	// node's string straight to the server.
    	getWidget().addHandler(new D3TreeClickHandler() {

			@Override
			public void nodeClicked(D3TreeClickEvent d3TreeClickEvent) {
				rpc.nodeClicked(d3TreeClickEvent.node);
			}
		}, D3TreeClickEvent.TYPE);
    	
    }

    @Override
    public D3TreeWidget getWidget() {
        return (D3TreeWidget) super.getWidget();
    }

    @Override
    public D3TreeState getState() {
        return (D3TreeState) super.getState();
    }

    @Override
    public void onStateChanged(final StateChangeEvent stateChangeEvent) {
        // The base connector is called first so that it can apply the common component state
        // before the tree data is set.
        super.onStateChanged(stateChangeEvent);
        // The data is reapplied on any state change, even when only a flag changed.
        JsonObject data = getState().data;
        if(data != null) {
        	// The elemental JSON object is converted to a native JavaScript object before being
        	// handed to the widget.
        	getWidget().setData(Util.json2jso(data));
        } else {
        	// A null data object clears the widget's tree.
        	getWidget().setData(null);
        }
    }
    
    @OnStateChange("edgeFunction")
    void changeEdgeFunction() {
    	// A null edge function leaves the widget's current edge style unchanged.
    	if(getState().edgeFunction != null) {
    		getWidget().setEdgeFunction(getState().edgeFunction);
    	}
    }
    
    @OnStateChange("zoomEnabled")
    void changeZoomEnabled() {
    	if(Boolean.valueOf(getState().zoomEnabled) != null) {
    		getWidget().setZoom(getState().zoomEnabled);
    	}
    }
    
    @OnStateChange("dragEnabled")
    void changeDragEnabled() {
    	if(Boolean.valueOf(getState().dragEnabled) != null) {
    		getWidget().setDrag(getState().dragEnabled);
    	}
    }
    
    @OnStateChange("centerNodeEnabled")
    void changeCenterNodeEnabled() {
    	if(Boolean.valueOf(getState().centerNodeEnabled) != null) {
    		getWidget().setCenterOnClick(getState().centerNodeEnabled);
    	}
    }
    
    @OnStateChange("nodeWidth")
    void changeNodeWidth() {
    	if(Double.valueOf(getState().nodeWidth) != null) {
    		getWidget().setNodeWidth(getState().nodeWidth);
    	}
    }
    
    @OnStateChange("nodeHeight")
    void changeNodeHeight() {
    	if(Double.valueOf(getState().nodeHeight) != null) {
    		getWidget().setNodeHeight(getState().nodeHeight);
    	}
    }
}
