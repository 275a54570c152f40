/*
 * Carries the identifier of a clicked tree node; GWT dispatch looks up handlers by the shared
 * static TYPE and calls nodeClicked on each one with this event.
 */
package de.jallalio.vaadin.component.client.event;

import com.google.gwt.event.shared.GwtEvent;

public class D3TreeClickEvent extends GwtEvent<D3TreeClickHandler> {

    public static Type<D3TreeClickHandler> TYPE = new Type<D3TreeClickHandler>();

    public String node;

    public D3TreeClickEvent(String id) {
        this.node = id;
    }

    @Override
    public Type<D3TreeClickHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(D3TreeClickHandler handler) {
        handler.nodeClicked(this);
    }
}
