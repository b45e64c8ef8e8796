/*
 * Abstract registry whose subclasses return the logger, clock, config, scheduler, storage, network
 * and metrics components; its constructor only passes 0 to ComponentBase.
 */
package app.ads.internal;

public abstract class AppComponentRegistry extends ComponentBase
{
	public AppComponentRegistry()
	{
		super(0);
	}

	public abstract LoggerComponent getLogger();
	public abstract ClockComponent getClock();
	public abstract ConfigComponent getConfig();
	public abstract SchedulerComponent getScheduler();
	public abstract StorageComponent getStorage();
	public abstract NetworkComponent getNetwork();
	public abstract MetricsComponent getMetrics();
}
