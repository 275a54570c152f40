package de.jallalio.vaadin.component.client.api;

import com.google.gwt.core.client.JavaScriptObject;

import de.jallalio.vaadin.component.client.api.functions.DataFunction;

public class Diagonal extends JavaScriptObject {

	protected Diagonal() {
	}
	
	/**
	 * <pre>$d3.svg.diagonal().source(sourceFun);</pre>
	 *
	 * @param accessor source accessor function
	 * @return this diagonal instance
	 */
	public final native Diagonal source(final DataFunction<?, ?> accessor) /*-{
		return this.source(@de.jallalio.vaadin.component.client.api.D3::wrap(Lde/jallalio/vaadin/component/client/api/functions/DataFunction;)(accessor));
	}-*/;
	
	/**
	 * <pre>$d3.svg.diagonal().target(targetFun);</pre>
	 *
	 * @param accessor target accessor function
	 * @return this diagonal instance
	 */
	public final native Diagonal target(final DataFunction<?, ?> accessor) /*-{
		return this.target(@de.jallalio.vaadin.component.client.api.D3::wrap(Lde/jallalio/vaadin/component/client/api/functions/DataFunction;)(accessor));
	}-*/;
	
	/**
	 * <pre>$d3.svg.diagonal().projection(projectionFun);</pre>
	 *
	 * @param accessor projection accessor function
	 * @return this diagonal instance
	 */
	public final native Diagonal projection(final DataFunction<?, ?> accessor) /*-{
		return this.projection(@de.jallalio.vaadin.component.client.api.D3::wrap(Lde/jallalio/vaadin/component/client/api/functions/DataFunction;)(accessor));
	}-*/;
	
}
