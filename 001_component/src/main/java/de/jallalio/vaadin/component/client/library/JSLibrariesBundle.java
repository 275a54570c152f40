/*
 * Embeds the d3 and jQuery scripts and a sample JSON tree as text resources for the client code to
 * read.
 */
package de.jallalio.vaadin.component.client.library;

import com.google.gwt.core.shared.GWT;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.TextResource;

public interface JSLibrariesBundle extends ClientBundle {

	JSLibrariesBundle INSTANCE = GWT.create(JSLibrariesBundle.class);
	
	/**
	 * Paths resolve relative to this package, so the files sit one folder up.
	 */
	@Source("../d3.min.js")
	TextResource d3();
	
	@Source("../jquery-2.1.3.min.js")
	TextResource jQueryJs();
	
	@Source("../flare.json")
	TextResource flareJson();
}
