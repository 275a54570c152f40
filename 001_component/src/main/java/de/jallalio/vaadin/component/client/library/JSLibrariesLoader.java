package de.jallalio.vaadin.component.client.library;

import com.google.gwt.core.client.ScriptInjector;
import com.google.gwt.core.shared.GWT;

public class JSLibrariesLoader {
	
	public static final JSLibrariesLoader INSTANCE = GWT.create(JSLibrariesLoader.class);
	
	private static boolean injected = false;
	
	/**
	 * Ensure, that jQuery and d3 are available in the JS-context.
	 */
	public static void ensureInject() {
		if(!injected) {
			INSTANCE.injectResources();
			injected = true;
		}
	}

	/**
	 * Injects jQuery and d3 into the top window, if they are missing
	 */
	private void injectResources() {
		if (!hasJQuery()) {
			ScriptInjector
			.fromString(JSLibrariesBundle.INSTANCE.jQueryJs().getText())
			.setWindow(ScriptInjector.TOP_WINDOW)
			.setRemoveTag(false).inject();
			
		}
		if (!hasD3()) {
			ScriptInjector.fromString(JSLibrariesBundle.INSTANCE.d3().getText())
					.setWindow(ScriptInjector.TOP_WINDOW).setRemoveTag(false)
					.inject();
		}
	}

	/**
	 * Checks if D3 is loaded in JS Context
	 * 
	 * @return true, if d3 is available
	 */
	private native boolean hasD3() /*-{
		return typeof ($wnd.d3) !== 'undefined' ? true : false;
	}-*/;

	/**
	 * Checks if jQuery is loaded in JS Context
	 * 
	 * @return true, if jQuery is available
	 */
	private native boolean hasJQuery() /*-{
		return typeof ($wnd.jQuery) !== 'undefined' ? true : false;
	}-*/;

}
