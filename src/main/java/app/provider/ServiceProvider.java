package app.provider;

/** A service that a ServiceHolder hands on. */
public interface ServiceProvider {
}
