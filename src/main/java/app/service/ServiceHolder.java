/*
 * Keeps one ServiceProvider, set once at construction, in a public field.
 */
package app.service;

import app.provider.ServiceProvider;

public class ServiceHolder {

    public final ServiceProvider settings;

    public ServiceHolder(ServiceProvider settings) {
        this.settings = settings;
    }
}
