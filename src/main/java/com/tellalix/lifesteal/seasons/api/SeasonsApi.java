package com.tellalix.lifesteal.seasons.api;

import java.util.List;

/**
 * Provides the API that the Lifesteal plugin exposes to SkySeasons.
 */
public interface SeasonsApi {

    /**
     * Registers a new integration with the plugin. Returns {@code true} when the integration was registered successfully.
     */
    boolean registerIntegration(SeasonsIntegration integration);

    /**
     * Unregisters a previously registered integration.
     */
    void unregisterIntegration(SeasonsIntegration integration);

    /**
     * Returns all registered integrations.
     */
    List<SeasonsIntegration> getIntegrations();

    /**
     * Triggers a season reset. Returns {@code true} when the reset was started successfully.
     */
    boolean triggerSeasonReset(String reason);
}
