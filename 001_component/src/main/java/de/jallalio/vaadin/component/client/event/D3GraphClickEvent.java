/*
 * Carries the client-side mouse coordinates of a click on the graph widget and hands itself to
 * each registered D3GraphClickHandler through GWT's event dispatch, where handlers are looked up
 * by the shared static TYPE.
 */
package de.jallalio.vaadin.component.client.event;

import com.google.gwt.event.shared.GwtEvent;

public class D3GraphClickEvent extends GwtEvent<D3GraphClickHandler> {

    public static Type<D3GraphClickHandler> TYPE = new Type<D3GraphClickHandler>();

    public int mouseX;
    public int mouseY;

    public D3GraphClickEvent() {
        // Nothing to do
    }

    public D3GraphClickEvent(int mouseX, int mouseY) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
    }

    @Override
    public Type<D3GraphClickHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(D3GraphClickHandler handler) {
        handler.clicked(this);
    }
}
