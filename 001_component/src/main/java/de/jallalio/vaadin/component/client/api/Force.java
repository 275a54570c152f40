/*
 * GWT overlay over a d3 force layout object living in JavaScript. Each setter forwards to the JS
 * method of the same name and returns its result typed as Force, so configuration calls chain
 * before start(). Java callbacks go through D3.wrap to become JS functions before they are
 * registered.
 */
package de.jallalio.vaadin.component.client.api;

import com.google.gwt.core.client.JavaScriptObject;

import de.jallalio.vaadin.component.client.api.functions.DataFunction;

public class Force extends JavaScriptObject {

	protected Force() {
	}

	public final native Force nodes(final JavaScriptObject nodes) /*-{
		return this.nodes(nodes);
	}-*/;

	public final native Force links(final JavaScriptObject links) /*-{
		return this.links(links);
	}-*/;

	public final native Force start() /*-{
		return this.start();
	}-*/;

	public final native Selection drag() /*-{
		return this.drag();
	}-*/;

	/**
	 * The two ints are packed into a JS array [width, height] as the layout expects.
	 */
	public final native Force size(final int width, final int height) /*-{
		return this.size([ width, height ]);
	}-*/;

	public final native Force linkDistance(final int distance) /*-{
		return this.linkDistance(distance);
	}-*/;

	public final native Force linkStrength(final int strength) /*-{
		return this.linkStrength(strength);
	}-*/;

	public final native Force charge(final double charge) /*-{
		return this.charge(charge);
	}-*/;

	/**
	 * Overload that lets the charge vary per datum through a wrapped Java callback.
	 */
	public final native Force charge(final DataFunction<Double, ?> charge) /*-{
		return this.charge(@de.jallalio.vaadin.component.client.api.D3::wrap(Lde/jallalio/vaadin/component/client/api/functions/DataFunction;)(charge));
	}-*/;

	public final native Force on(final String type, final DataFunction<?, ?> listener) /*-{
		return this.on(type, @de.jallalio.vaadin.component.client.api.D3::wrap(Lde/jallalio/vaadin/component/client/api/functions/DataFunction;)(listener));
	}-*/;

	public final native Force friction(final double friction) /*-{
		return this.friction(friction);
	}-*/;

	public final native Force gravity(final double gravity) /*-{
		return this.gravity(gravity);
	}-*/;

	/**
	 * Called without an argument, the JS method reads the current alpha.
	 */
	public final native double alpha() /*-{
		return this.alpha();
	}-*/;

	public final native void tick() /*-{
		this.tick();
	}-*/;

	public final native void stop() /*-{
		this.stop();
	}-*/;
	
	public final native void resume() /*-{
		this.resume();
	}-*/;

	/**
	 * Same JS method with an argument sets alpha; its return value is dropped.
	 */
	public final native void alpha(final double alpha) /*-{
		this.alpha(alpha);
	}-*/;
}
