package de.jallalio.vaadin.component.shared;

import de.jallalio.vaadin.component.client.api.functions.LinkFunction;
import de.jallalio.vaadin.component.client.api.types.Link;

public interface EdgeFunction {

    /**
     * Returns an edge function used as an enter function as part of a
     * selections enter-update-exit pattern.
     *
     * @return LinkFunction
     */
    public LinkFunction<String, Link> getLinkEnterFunction(double centerX, double centerY);

    /**
     * Returns an edge function used as an exit function as part of a
     * selections enter-update-exit pattern.
     *
     * @return LinkFunction
     */
    public LinkFunction<String, Link> getLinkExitFunction(double centerX, double centerY);
}
